/*
 * Turns a list of NaslovnaMyClass news items into cards for a RecyclerView section listing, with
 * two layouts chosen by the subsection name given at construction. onCreateViewHolder picks the
 * layout, and onBindViewHolder fills in the title, date, bitmap and gallery marker. It shows the
 * footer block only on items whose section name is "FOOTER". The adapter handles no clicks itself:
 * card taps, the refresh button and each footer link are passed to the RVAdapterItemInterface
 * given to the constructor, and footer links carry a fixed address and a localized title.
 */
package ba.blicnet.glassrpske.adapter;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ba.blicnet.glassrpske.R;
import ba.blicnet.glassrpske.model.response.NaslovnaMyClass;

import java.util.ArrayList;

public class RVAdapterNaslovnaRubrike extends RecyclerView.Adapter<RVAdapterNaslovnaRubrike.StavkaViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's list
     * directly; it must not be null, and the caller must notify the adapter after changing it.
     */
    ArrayList<NaslovnaMyClass> naslovnaMyClass;
    private RVAdapterItemInterface interfaceListener;
    /**
     * nazivRubrike is overwritten on every bind with the current item's section name, so it is a
     * scratch value and not per-item state.
     */
    String nazivRubrike,staraRubrika;
    /**
     * Sets both the inflated layout and the date format, compared to "novo" ignoring case; a null
     * value throws on the first onCreateViewHolder.
     */
    String nazivPodRubrike;
    int displayDensity, displayWidth;

    public RVAdapterNaslovnaRubrike(ArrayList<NaslovnaMyClass> naslovnaMyClass, RVAdapterItemInterface interfaceListener, int displayWidth, int displayDensity, String nazivPodRubrike) {
        this.naslovnaMyClass = naslovnaMyClass;
        this.interfaceListener = interfaceListener;
        this.displayDensity = displayDensity;
        this.displayWidth = displayWidth;
        this.nazivPodRubrike = nazivPodRubrike;
    }


    /**
     * Caches view lookups so binding does not search the tree each time. Both layouts are searched
     * for the same ids, and an id absent from the inflated layout leaves its field null until bind
     * touches it.
     */
    public static class StavkaViewHolder extends RecyclerView.ViewHolder {

        CardView cvItem;
        TextView tvNaslovMali, tvDatumMali;
        ImageView ivSlikaVijesti,ivGallery;
        ConstraintLayout constraintLayout;
        Button btnOsvjeziVijesti;
        /**
         * Container for the footer links; every item view has it, and bind either expands it or
         * shrinks it to one pixel.
         */
        ConstraintLayout cl3;
        TextView footerLinkElektronskoIzdanje,footerLinkArhiva,footerImpresum,footerOglasavajteSeKodNas,footerKontaktirajteNas,footerUsloviKoristenja,footerPravilaOPrivatnosti;

        StavkaViewHolder(View itemView) {
            super(itemView);
            cvItem = itemView.findViewById(R.id.cvItem);
            tvNaslovMali = itemView.findViewById(R.id.tvNaslovMali);
            ivSlikaVijesti = itemView.findViewById(R.id.ivSlikaVijesti);
            ivGallery = itemView.findViewById(R.id.ivGallery);
            tvDatumMali = itemView.findViewById(R.id.tvDatumMali);
            constraintLayout = itemView.findViewById(R.id.clGlavni);

            btnOsvjeziVijesti = itemView.findViewById(R.id.btnOsvjeziVijesti);

            cl3 = itemView.findViewById(R.id.cl3);
            footerLinkElektronskoIzdanje = itemView.findViewById(R.id.footerLinkElektronskoIzdanje);
            footerLinkArhiva = itemView.findViewById(R.id.footerLinkArhiva);
            footerImpresum = itemView.findViewById(R.id.footerImpresum);
            footerOglasavajteSeKodNas = itemView.findViewById(R.id.footerOglasavajteSeKodNas);
            footerKontaktirajteNas = itemView.findViewById(R.id.footerKontaktirajteNas);
            footerUsloviKoristenja = itemView.findViewById(R.id.footerUsloviKoristenja);
            footerPravilaOPrivatnosti = itemView.findViewById(R.id.footerPravilaOPrivatnosti);
        }
    }

    @Override
    public int getItemCount() {
        return naslovnaMyClass.size();
    }


    @Override
    public RVAdapterNaslovnaRubrike.StavkaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The choice depends only on the constructor argument and not on viewType or the item, so
        // one adapter instance always inflates the same layout.
        if (nazivPodRubrike.equalsIgnoreCase("novo"))
            view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_main_recycler_items_rubrike_novo, viewGroup, false);
        else
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.activity_main_recycler_items_rubrike, viewGroup, false);
        return new StavkaViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RVAdapterNaslovnaRubrike.StavkaViewHolder stavkaViewHolder, int position) {
        // The bitmap comes already decoded on the model; a null bitmap simply clears the image
        // view.
        Bitmap bitmap = naslovnaMyClass.get(position).getSlikaBitmap();

        // "D" marks a gallery item. INVISIBLE keeps the icon's space so the card does not shift,
        // and both branches set visibility because a recycled holder may still show the icon from
        // an earlier item.
        if (naslovnaMyClass.get(position).getVijestiGalerija().equalsIgnoreCase("D"))
            stavkaViewHolder.ivGallery.setVisibility(View.VISIBLE);
        else
            stavkaViewHolder.ivGallery.setVisibility(View.INVISIBLE);

        nazivRubrike = naslovnaMyClass.get(position).getImeRubrike();
        // A footer item gets cl3 at full width and wrap-content height. Any other item gets a
        // hidden cl3 only 1 pixel tall, so the footer takes almost no room. Both branches set the
        // params because holders are recycled between footer and non-footer items.
        if (nazivRubrike.equalsIgnoreCase("FOOTER")) {
            stavkaViewHolder.cl3.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) stavkaViewHolder.cl3.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            stavkaViewHolder.cl3.setLayoutParams(params);

        } else {
            stavkaViewHolder.cl3.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) stavkaViewHolder.cl3.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = 1;
            stavkaViewHolder.cl3.setLayoutParams(params);
        }

        stavkaViewHolder.tvNaslovMali.setText(naslovnaMyClass.get(position).getVijestiNaslov());
        // In "novo" mode only characters 11 to 15 of the display date are shown, five characters
        // in total. A string shorter than 16 characters throws StringIndexOutOfBoundsException,
        // which is caught so the full string is shown instead.
        if (nazivPodRubrike.equalsIgnoreCase("novo")) {
            try {
                // show only the time part of the date
                stavkaViewHolder.tvDatumMali.setText(naslovnaMyClass.get(position).getVijestiDatumPrikazi().substring(11, 16));
            } catch (Exception e) {
                stavkaViewHolder.tvDatumMali.setText(naslovnaMyClass.get(position).getVijestiDatumPrikazi());
            }
            // The title is 18sp in both modes, while the date is 26sp in "novo" mode to stand out
            // as a time and 15sp otherwise.
            stavkaViewHolder.tvNaslovMali.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            stavkaViewHolder.tvDatumMali.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        }
        else
        {
            stavkaViewHolder.tvDatumMali.setText(naslovnaMyClass.get(position).getVijestiDatumPrikazi());
            stavkaViewHolder.tvNaslovMali.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            stavkaViewHolder.tvDatumMali.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        // The margins on the image and the date are reset to zero on every bind, overriding
        // whatever margins the layout XML declares.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) stavkaViewHolder.ivSlikaVijesti.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        stavkaViewHolder.ivSlikaVijesti.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) stavkaViewHolder.tvDatumMali.getLayoutParams();
        layoutParams2.setMargins(0, 0, 0, 0);
        stavkaViewHolder.tvDatumMali.setLayoutParams(layoutParams2);
        stavkaViewHolder.ivSlikaVijesti.setImageBitmap(bitmap);

        stavkaViewHolder.cvItem.getLayoutParams();

        // The listener reads the list at click time through the captured position. Footer cards
        // ignore taps, and every other card passes its item to onNaslovnaClick.
        stavkaViewHolder.cvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!naslovnaMyClass.get(position).getImeRubrike().equalsIgnoreCase("FOOTER"))
                    interfaceListener.onNaslovnaClick(naslovnaMyClass.get(position));
            }
        });

        // Every item view has this button, and a tap always calls onUcitajJosVijestiClick whatever
        // item the row shows.
        stavkaViewHolder.btnOsvjeziVijesti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListener.onUcitajJosVijestiClick();
            }
        });

        // All footer links call the same footerLinkElektronskoIzdanjeClick callback; only the
        // fixed address and the title read from string resources differ between them.
        stavkaViewHolder.footerLinkElektronskoIzdanje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListener.footerLinkElektronskoIzdanjeClick("https://pdf.dnevnik.example/", stavkaViewHolder.itemView.getContext().getString(R.string.elektronsko_izdanje));
            }
        });

        stavkaViewHolder.footerLinkArhiva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.dnevnik.example/arhiva", stavkaViewHolder.itemView.getContext().getString(R.string.arhiva_digitalnih_novina));
            }
        });
        stavkaViewHolder.footerImpresum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.dnevnik.example/cir/info/impresum", stavkaViewHolder.itemView.getContext().getString(R.string.impresum));
            }
        });
        stavkaViewHolder.footerOglasavajteSeKodNas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.dnevnik.example/cir/info/marketing", stavkaViewHolder.itemView.getContext().getString(R.string.oglasavajte_se_kod_nas));
            }
        });
        stavkaViewHolder.footerKontaktirajteNas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.dnevnik.example/cir/info/kontakt", stavkaViewHolder.itemView.getContext().getString(R.string.kontaktirajte_nas));
            }
        });
        stavkaViewHolder.footerUsloviKoristenja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.dnevnik.example/cir/info/pravila-koristenja", stavkaViewHolder.itemView.getContext().getString(R.string.uslovi_koristenja));
            }
        });
        stavkaViewHolder.footerPravilaOPrivatnosti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.dnevnik.example/cir/info/politika-privatnosti", stavkaViewHolder.itemView.getContext().getString(R.string.pravila_o_privatnosti));
            }
        });



    }

    /**
     * Implemented by the screen that owns the list. The adapter only reports the clicked item, a
     * request for more news, or a footer address with its title, and leaves navigation to that
     * screen.
     */
    public interface RVAdapterItemInterface {
        void onNaslovnaClick(NaslovnaMyClass naslovnaMyClass);
        void onUcitajJosVijestiClick();
        void footerLinkElektronskoIzdanjeClick(String url, String Title);

    }


}

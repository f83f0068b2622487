/*
 * Fills a list of related news shown with an article. Each NaslovnaMyClass becomes a card with its
 * title, display date, decoded bitmap and a gallery marker. Every row uses the same layout, and a
 * card tap hands the item to RVAdapterItemInterface.onVijestClick.
 */
package ba.blicnet.glassrpske.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ba.blicnet.glassrpske.R;
import ba.blicnet.glassrpske.model.response.NaslovnaMyClass;

import java.util.ArrayList;

public class RVAdapterProcitajteJos extends RecyclerView.Adapter<RVAdapterProcitajteJos.StavkaViewHolder> {

    /**
     * Held by reference, not copied; the caller must keep it non-null and notify the adapter after
     * changes.
     */
    ArrayList<NaslovnaMyClass> naslovnaMyClass;
    private RVAdapterItemInterface interfaceListener;
    String nazivRubrike,staraRubrika;
    int displayDensity, displayWidth;

    public RVAdapterProcitajteJos(ArrayList<NaslovnaMyClass> naslovnaMyClass, RVAdapterItemInterface interfaceListener,int displayWidth, int displayDensity) {
        this.naslovnaMyClass = naslovnaMyClass;
        this.interfaceListener = interfaceListener;
        this.displayDensity = displayDensity;
        this.displayWidth = displayWidth;
    }


    /**
     * Holds the four views that binding updates, looked up once when the holder is created.
     */
    public static class StavkaViewHolder extends RecyclerView.ViewHolder {

        CardView cvItem;
        TextView tvNaslovMali, tvDatumMali;
        ImageView ivSlikaVijesti,ivGallery;
        ConstraintLayout constraintLayout;

        StavkaViewHolder(View itemView) {
            super(itemView);
            cvItem = itemView.findViewById(R.id.cvItem);
            tvNaslovMali = itemView.findViewById(R.id.tvNaslovMali);
            ivSlikaVijesti = itemView.findViewById(R.id.ivSlikaVijesti);
            ivGallery = itemView.findViewById(R.id.ivGallery);
            tvDatumMali = itemView.findViewById(R.id.tvDatumMali);
            constraintLayout = itemView.findViewById(R.id.clGlavni);
        }
    }

    @Override
    public int getItemCount() {
        return naslovnaMyClass.size();
    }


    @Override
    public RVAdapterProcitajteJos.StavkaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.activity_vijest_prikaz_recycler_items, viewGroup, false);
        return new RVAdapterProcitajteJos.StavkaViewHolder(view);
    }

    /**
     * The only callback: it receives the tapped item, and the host decides how to open it.
     */
    public interface RVAdapterItemInterface {
        void onVijestClick(NaslovnaMyClass naslovnaMyClass);
    }

    @Override
    public void onBindViewHolder(RVAdapterProcitajteJos.StavkaViewHolder stavkaViewHolder, int position) {
        Bitmap bitmap = naslovnaMyClass.get(position).getSlikaBitmap();

        // A value of "D" shows the gallery icon. INVISIBLE keeps its space, and both branches run
        // so that a recycled holder drops an icon shown for an earlier item.
        if (naslovnaMyClass.get(position).getVijestiGalerija().equalsIgnoreCase("D"))
            stavkaViewHolder.ivGallery.setVisibility(View.VISIBLE);
        else
            stavkaViewHolder.ivGallery.setVisibility(View.INVISIBLE);


        stavkaViewHolder.tvNaslovMali.setText(naslovnaMyClass.get(position).getVijestiNaslov());
        // The date string is shown unchanged here, with no trimming to the time.
        stavkaViewHolder.tvDatumMali.setText(naslovnaMyClass.get(position).getVijestiDatumPrikazi());
        stavkaViewHolder.ivSlikaVijesti.setImageBitmap(bitmap);

        // The item is read from the list when the click happens, using the position captured at
        // bind time.
        stavkaViewHolder.cvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListener.onVijestClick(naslovnaMyClass.get(position));
            }
        });


    }
}

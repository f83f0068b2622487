/*
 * Turns a flat list of news items into a sectioned feed for a RecyclerView. A header row goes in
 * wherever an item's section name differs from the previous item's. Within a section the first
 * item is a featured card, the second a medium card and the rest plain list rows, and one footer
 * ends the list. getItemCount, getItemViewType and onBindViewHolder each rebuild this layout by
 * walking the whole list from the start, so they must keep identical rules to agree on positions.
 * Row taps and footer links go to the RVAdapterItemInterface passed to the constructor.
 */
package ba.blicnet.glassrpske.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ba.blicnet.glassrpske.MainActivity;
import ba.blicnet.glassrpske.R;
import ba.blicnet.glassrpske.model.response.NaslovnaMyClass;

import java.util.ArrayList;

public class RVAdapterNaslovna extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private RVAdapterItemInterface interfaceListener;
	/**
	 * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
	 */
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_FEATURED = 1;
	private static final int TYPE_MEDIUM = 2;
	private static final int TYPE_LIST = 3;
	private static final int TYPE_FOOTER = 4;

	private Context context;
	private ArrayList<NaslovnaMyClass> vijesti;

	public RVAdapterNaslovna(Context context, ArrayList<NaslovnaMyClass> vijesti, RVAdapterItemInterface interfaceListener) {
		this.context = context;
		this.vijesti = vijesti;
		this.interfaceListener = interfaceListener;
	}

	/**
	 * Counts one header per section change, one row per item and one footer. Example: section
	 * names A, A, A, B give 2 headers + 4 items + 1 footer = 7. Sections are found only by
	 * comparing with the previous item, so items of one section must be adjacent. A, B, A gives
	 * three headers.
	 */
	@Override
	public int getItemCount() {
		int count = 0;
		try{
			String rubrika = "";
			for (NaslovnaMyClass nmc : vijesti){
				if (!nmc.getImeRubrike().equals(rubrika)){
					count++; // dodaj header
					rubrika = nmc.getImeRubrike();
				}
				count++; // dodaj vijest
			}
		}catch (Exception e){

		}

		// Reached even when the walk throws, so the footer is always counted. For example, a null
		// list gives a count of 1.
		count++;
		return count;
	}

	/**
	 * Repeats the counting walk. pozicija follows the adapter position and brojac the index inside
	 * the current section. With A, A, A, B the types are: 0 header, 1 featured, 2 medium, 3 list,
	 * 4 header, 5 featured, 6 footer.
	 */
	public int getItemViewType(int position) {

		try{
			String rubrika = "";
			int pozicija = 0;
			int brojac = 0;
			for (NaslovnaMyClass nmc : vijesti){
				if (!nmc.getImeRubrike().equals(rubrika)){
					// The header is tested before the section's first item is counted, so each
					// header sits just ahead of its featured row.
					if (position == pozicija) {
						return TYPE_HEADER;
					}
					rubrika = nmc.getImeRubrike();
					pozicija++;
					brojac = 0;
				}
				if (position == pozicija) {
					if (brojac == 0) {
						return TYPE_FEATURED;
					} else if (brojac == 1) {
						return TYPE_MEDIUM;
					}else {
						return TYPE_LIST;
					}
				}
				brojac++;
				pozicija++;
			}
		}catch (Exception e){

		}
		// Any position past the last item, or a walk that threw, is treated as the footer.
		return TYPE_FOOTER;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case TYPE_HEADER:
				view = layoutInflater.inflate(R.layout.item_section_header, parent, false);
				return new HeaderViewHolder(view);
			case TYPE_FEATURED:
				view = layoutInflater.inflate(R.layout.item_featured_news, parent, false);
				return new FeaturedViewHolder(view);
			case TYPE_MEDIUM:
				view = layoutInflater.inflate(R.layout.item_medium_news, parent, false);
				return new MediumViewHolder(view);
				case TYPE_FOOTER:
					view = layoutInflater.inflate(R.layout.item_footer, parent, false);
					return new FooterViewHolder(view);
			case TYPE_LIST:
			// Any view type not listed above gets the list row layout.
			default:
				view = layoutInflater.inflate(R.layout.item_list_news, parent, false);
				return new ListViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The footer is found by being the last position. Every other position repeats the walk
		// and binds only if the holder's class matches the slot it finds.
		if (position == getItemCount()-1 && holder instanceof FooterViewHolder){
			((FooterViewHolder) holder).bind();
		}else {
			String rubrika = "";
			int pozicija = 0;
			int brojac = 0;
			for (NaslovnaMyClass nmc : vijesti) {
				if (!nmc.getImeRubrike().equals(rubrika)) {
					if (position == pozicija) {
						if (holder instanceof HeaderViewHolder) {
							((HeaderViewHolder) holder).bind(nmc.getImeRubrike(), nmc);
							// Stops at the header slot. Without this break the walk would go on
							// and bind nothing, since the position counter moves past it.
							break;
						}
					}
					rubrika = nmc.getImeRubrike();
					brojac = 0;
					pozicija++;
				}
				if (position == pozicija) {
					if (brojac == 0) {
						if (holder instanceof FeaturedViewHolder) {
							((FeaturedViewHolder) holder).bind(nmc);
						}
					} else if (brojac == 1) {
						if (holder instanceof MediumViewHolder) {
							((MediumViewHolder) holder).bind(nmc);
						}
					} else {
						if (holder instanceof ListViewHolder) {
							((ListViewHolder) holder).bind(nmc);
						}
					}
					// Ends the walk once the position is found, whether or not the holder's class
					// matched.
					break;
				}
				brojac++;
				pozicija++;
			}
		}
	}

	class HeaderViewHolder extends RecyclerView.ViewHolder {
		TextView sectionTitle;
		TextView view_all;
		HeaderViewHolder(@NonNull View itemView) {
			super(itemView);
			sectionTitle = itemView.findViewById(R.id.section_title);
			view_all = itemView.findViewById(R.id.view_all);
		}

		/**
		 * nmc is the item that opened this section. Tapping anywhere on the header row reports it
		 * through onVidiSveClick.
		 */
		void bind(String rubrika, NaslovnaMyClass nmc){
			sectionTitle.setText(rubrika);
			itemView.setOnClickListener(view -> {
				interfaceListener.onVidiSveClick(nmc);
			});
		}
	}

	/**
	 * Featured and medium holders bind the same fields. They differ only in the layout inflated
	 * for them.
	 */
	class FeaturedViewHolder extends RecyclerView.ViewHolder{
		ImageView image;
		TextView title, date, kategorija;
		FeaturedViewHolder(@NonNull View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.image);
			title = itemView.findViewById(R.id.title);
			date = itemView.findViewById(R.id.date);
			kategorija = itemView.findViewById(R.id.kategorija);
		}

		void bind(NaslovnaMyClass nmc){
			title.setText(nmc.getVijestiNaslov());
			date.setText(nmc.getVijestiDatumPrikazi());
			kategorija.setText(nmc.getMeniIme());
			image.setImageBitmap(nmc.getSlikaBitmap());
			// Each bind replaces the click listener, so a recycled row reports the item it now
			// shows, not the one it showed before.
			itemView.setOnClickListener(view -> {
				interfaceListener.onNaslovnaClick(nmc);
			});
		}
	}

	class MediumViewHolder extends RecyclerView.ViewHolder{
		ImageView image;
		TextView title, date, kategorija;
		MediumViewHolder(@NonNull View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.image);
			title = itemView.findViewById(R.id.title);
			date = itemView.findViewById(R.id.date);
			kategorija = itemView.findViewById(R.id.kategorija);
		}

		void bind(NaslovnaMyClass nmc){
			title.setText(nmc.getVijestiNaslov());
			date.setText(nmc.getVijestiDatumPrikazi());
			kategorija.setText(nmc.getMeniIme());
			image.setImageBitmap(nmc.getSlikaBitmap());
			itemView.setOnClickListener(view -> {
				interfaceListener.onNaslovnaClick(nmc);
			});
		}
	}

	class FooterViewHolder extends RecyclerView.ViewHolder{
		TextView link1, link2, link3, link4, link5, link6;
		FooterViewHolder(@NonNull View itemView) {
			super(itemView);
			link1 = itemView.findViewById(R.id.footerLinkElektronskoIzdanje);
			link2 = itemView.findViewById(R.id.footerLinkArhiva);
			link3 = itemView.findViewById(R.id.footerImpresum);
			link4 = itemView.findViewById(R.id.footerOglasavajteSeKodNas);
			link5 = itemView.findViewById(R.id.footerKontaktirajteNas);
			link6 = itemView.findViewById(R.id.footerUsloviKoristenja);
		}

		void bind(){
			// The script setting in MainActivity.izabranoPismo picks which set of page addresses
			// the footer links open. The value is matched case-insensitively against "lat", and
			// any other value takes the second set. The first two addresses are the same in both
			// sets. Each link passes its address and a localized title to
			// footerLinkElektronskoIzdanjeClick.
			if (MainActivity.izabranoPismo.equalsIgnoreCase("lat")){
				link1.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://pdf.news-portal.example/", link1.getContext().getString(R.string.elektronsko_izdanje)));
				link2.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/arhiva", link2.getContext().getString(R.string.arhiva_digitalnih_novina)));
				link3.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/lat/info/impresum", link3.getContext().getString(R.string.impresum)));
				link4.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/lat/info/marketing", link4.getContext().getString(R.string.oglasavajte_se_kod_nas)));
				link5.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/lat/info/kontakt", link5.getContext().getString(R.string.kontaktirajte_nas)));
				link6.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/lat/info/pravila-koristenja", link6.getContext().getString(R.string.uslovi_koristenja)));
			}else {
				link1.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://pdf.news-portal.example/", link1.getContext().getString(R.string.elektronsko_izdanje)));
				link2.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/arhiva", link2.getContext().getString(R.string.arhiva_digitalnih_novina)));
				link3.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/cir/info/impresum", link3.getContext().getString(R.string.impresum)));
				link4.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/cir/info/marketing", link4.getContext().getString(R.string.oglasavajte_se_kod_nas)));
				link5.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/cir/info/kontakt", link5.getContext().getString(R.string.kontaktirajte_nas)));
				link6.setOnClickListener(view -> interfaceListener.footerLinkElektronskoIzdanjeClick("https://www.news-portal.example/cir/info/pravila-koristenja", link6.getContext().getString(R.string.uslovi_koristenja)));
			}
		}

	}

	/**
	 * Binds the same data as the card holders, but into the compact list row layout used from a
	 * section's third item onward.
	 */
	class ListViewHolder extends RecyclerView.ViewHolder{
		ImageView image;
		TextView title, datum, kategorija;
		ListViewHolder(@NonNull View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.image);
			title = itemView.findViewById(R.id.title);
			datum = itemView.findViewById(R.id.date);
			kategorija = itemView.findViewById(R.id.kategorija);
		}

		void bind(NaslovnaMyClass nmc){
			title.setText(nmc.getVijestiNaslov());
			datum.setText(nmc.getVijestiDatumPrikazi());
			image.setImageBitmap(nmc.getSlikaBitmap());
			kategorija.setText(nmc.getMeniIme());
			itemView.setOnClickListener(view -> {
				interfaceListener.onNaslovnaClick(nmc);
			});
		}
	}
	/**
	 * Callbacks supplied by the hosting screen. The holders above call onNaslovnaClick,
	 * onVidiSveClick and footerLinkElektronskoIzdanjeClick from their click listeners.
	 */
	public interface RVAdapterItemInterface{
		void onNaslovnaClick(NaslovnaMyClass nmc);
		void onVidiSveClick(NaslovnaMyClass nmc);
		void footerLinkElektronskoIzdanjeClick(String link, String naslov);
		void onUcitajJosVijestiClick();
	}
}

/*
 * Backs a two-level expandable menu. Group rows come from a list of ExpandedMenuModel headers, and
 * each header is the key to a list of child title strings in a map. getGroupView and getChildView
 * inflate a row or reuse one, then fill it from those two collections. One child can be
 * highlighted: setSelected stores its positions and getChildView compares against them on every
 * redraw.
 */
package ba.blicnet.glassrpske.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import ba.blicnet.glassrpske.R;
import ba.blicnet.glassrpske.model.ExpandedMenuModel;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private List<ExpandedMenuModel> mListDataHeader; // header titles
	// child data in format of header, child titles
	private HashMap<ExpandedMenuModel, List<String>> mListDataChild;
	/**
	 * Positions of the highlighted child. -1 matches no real position, so nothing is highlighted
	 * until setSelected is called.
	 */
	private int selectedGroup = -1, selectedChild = -1;
	ExpandableListView expandList ;

	public ExpandableListAdapter(Context mContext, List<ExpandedMenuModel> mListDataHeader, HashMap<ExpandedMenuModel, List<String>> mListDataChild , ExpandableListView expandList) {
		this.mContext = mContext;
		this.mListDataHeader = mListDataHeader;
		this.mListDataChild = mListDataChild;
		this.expandList = expandList;
	}

	@Override public int getGroupCount() {
		return this.mListDataHeader.size();
	}

	@Override public int getChildrenCount(int groupPosition) {
		int ret = 0;
		// A header with no map entry gets null from the HashMap, so size() throws and the count
		// stays 0. Any other failure, such as a bad group index, also gives 0.
		try{
			ret = this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).size();
		}catch (Exception e){

		}
		return ret;
	}

	@Override public Object getGroup(int groupPosition) {
		return this.mListDataHeader.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Unlike getChildrenCount, this has no guard, so only positions that getChildrenCount
		// reported may be asked for.
		return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).get(childPosition);
	}

	/**
	 * Ids are plain positions and hasStableIds is false, so an id moves with its position when
	 * items are inserted or removed.
	 */
	@Override public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override public boolean hasStableIds() {
		return false;
	}

	@Override public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
		ExpandedMenuModel headerTitle = (ExpandedMenuModel) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.listheader, null);
		}
		TextView group = convertView.findViewById(R.id.submenu);
		ImageView imageView = convertView.findViewById(R.id.iconimage);
		// A header without children shows no arrow, because resource 0 clears the image. Otherwise
		// the arrow points up while expanded and down while collapsed.
		if (getChildrenCount(groupPosition) == 0) {
			imageView.setImageResource(0);
		}else {
			if (isExpanded) {
				imageView.setImageResource(R.drawable.ic_up);
			} else {
				imageView.setImageResource(R.drawable.ic_down);
			}
		}
		group.setText(headerTitle.getIconName());
		return convertView;
	}
	
	@Override
	public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
		String childTitle = (String) getChild(groupPosition, childPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_submenu, null);
		}
		TextView submenu1 = convertView.findViewById(R.id.submenu1);
		TextView submenu2 = convertView.findViewById(R.id.submenu2);
		submenu1.setText(childTitle);

		// Resolves the theme's colorZaChildove attribute and reads it as a color. If no color is
		// found it falls back to -1, which is opaque white as ARGB.
		TypedValue typedValue = new TypedValue();
		mContext.getTheme().resolveAttribute(R.attr.colorZaChildove, typedValue, true);
		int[] attribute = new int[] { R.attr.colorZaChildove };
		TypedArray array = mContext.obtainStyledAttributes(typedValue.data, attribute);
		int colorPrimary = array.getColor(0, -1);
		// The highlighted child gets the status bar color and bold text. Every other row gets the
		// theme color and normal weight, which also resets a reused view that was highlighted
		// before.
		if ((groupPosition == selectedGroup) & (childPosition == selectedChild)){
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.statusBarColor));
			submenu1.setTypeface(submenu2.getTypeface(), Typeface.BOLD);
			submenu1.setTextColor(mContext.getResources().getColor(R.color.white));

		}else {
			convertView.setBackgroundColor(colorPrimary);

			submenu1.setTypeface(submenu2.getTypeface(), Typeface.NORMAL);
			submenu1.setTextColor(mContext.getResources().getColor(R.color.white));
			submenu1.setTextColor(mContext.getResources().getColor(R.color.colorTamnoSiva1));
			submenu1.setTextColor(mContext.getResources().getColor(R.color.colorDarkMode));

		}
		array.recycle();
		return convertView;
	}

	/**
	 * Only stores the positions. A row's look changes the next time getChildView runs for it, so
	 * the caller must make the list redraw.
	 */
	public void setSelected(int groupPosition, int childPosition ) {
		selectedGroup = groupPosition;
		selectedChild = childPosition;
	}

	@Override public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

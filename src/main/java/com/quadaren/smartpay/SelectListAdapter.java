/*
 * Single-selection list adapter that renders SelectItems in TwoLineSingleLineTextView rows. A row
 * can have a left icon, a right-side check icon and an arrow, and its second line shows only for a
 * non-empty summary. selectedPosition marks the one selected row, or -1 for none.
 * setSelectedPosition redraws the list, and the constructor that takes icons picks the initial
 * selection from the items' checked flags.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.a1328pay.R;

import com.quadaren.ui.component.TwoLineSingleLineTextView;

import java.util.ArrayList;

public class SelectListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SelectItem> items = new ArrayList<SelectItem>();
    private ArrayList<Integer> iconIds = new ArrayList<Integer>();
    private int rightIconRes = 0;
    private boolean showArrow = false;
    private boolean showRightIcon = false;
    private boolean hideUnselectedIcon = false;
    /**
     * -1 matches no position, so no row gets the selected icon.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * This form shows no right icons or arrow and ignores the checked flags. It leaves iconIds
     * empty, so no left icons are set.
     */
    public SelectListAdapter(Context context, ArrayList<SelectItem> items) {
        this.context = context;
        this.items = items;
        showArrow = false;
        showRightIcon = false;
    }

    public SelectListAdapter(Context context, ArrayList<SelectItem> items, ArrayList<Integer> iconIds, boolean hasArrow, boolean hasChecked, boolean canHide) {
        // Delegates with rightIconRes 0, which makes getView use the default done and cancel
        // drawables.
        this(context, items, iconIds, 0, hasArrow, hasChecked, canHide);
    }

    public SelectListAdapter(Context context, ArrayList<SelectItem> items, ArrayList<Integer> iconIds, int rightIconRes, boolean hasArrow, boolean hasChecked, boolean canHide) {
        this.context = context;
        this.items = items;
        this.iconIds = iconIds;
        this.rightIconRes = rightIconRes;
        this.showRightIcon = hasChecked;
        this.hideUnselectedIcon = canHide;
        this.showArrow = hasArrow;

        // Later checked items win, so if several are checked the last one becomes selected. Each
        // hit also calls notifyDataSetChanged.
        if (SelectListAdapter.this.items != null) {
            for (int i = 0; i < SelectListAdapter.this.items.size(); i++) {
                if (this.items.get(i).getChecked())
                    setSelectedPosition(i);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the SelectItem, so callers index the items list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row stores its view lookup in a ViewHolder tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.ui_common_select_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.lineTextView = (TwoLineSingleLineTextView) convertView.findViewById(R.id.id_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A non-empty iconIds needs an entry for every position, since each row reads its own
        // index.
        if (this.iconIds != null && this.iconIds.size() > 0) {
            viewHolder.lineTextView.setLeftIconDrawable(context.getResources().getDrawable(iconIds.get(position).intValue()));
        }

        viewHolder.lineTextView.setId(position);
        viewHolder.lineTextView.setFirstLineText(items.get(position).getTitle());

        // An empty summary hides the second line. The text is still set below, so a recycled row
        // never keeps an old summary.
        if (items.get(position).getSummary().equals(""))
            viewHolder.lineTextView.setSecondLineVisibility(View.GONE);
        else
            viewHolder.lineTextView.setSecondLineVisibility(View.VISIBLE);

        viewHolder.lineTextView.setSecondLineText(items.get(position).getSummary());
        viewHolder.lineTextView.setSecondLineTextColor(context.getResources().getColor(R.color.l_gray));
        viewHolder.lineTextView.setRightText(items.get(position).getRightText());
        viewHolder.lineTextView.setCenterText(items.get(position).getCenterText());

        // The selected row gets rightIconRes, or the default ui_choose_done. Other rows get no
        // icon when hideUnselectedIcon is set or a custom icon is given, and ui_choose_cancel
        // otherwise. For example, rightIconRes 0 with canHide false shows cancel marks on every
        // unselected row.
        if (showRightIcon) {
            viewHolder.lineTextView.setRightIconVisibility(View.VISIBLE);
            if (position == selectedPosition) {
                if (rightIconRes != 0) {
                    viewHolder.lineTextView.setRightIconDrawable(context.getResources().getDrawable(rightIconRes));
                } else {
                    viewHolder.lineTextView.setRightIconDrawable(context.getResources().getDrawable(R.drawable.ui_choose_done));
                }
            } else if (hideUnselectedIcon) {
                viewHolder.lineTextView.setRightIconDrawable(null);
        	} else if (rightIconRes != 0) {
        		viewHolder.lineTextView.setRightIconDrawable(null);
            } else {
                viewHolder.lineTextView.setRightIconDrawable(context.getResources().getDrawable(R.drawable.ui_choose_cancel));
            }
        } else {
            viewHolder.lineTextView.setRightIconVisibility(View.GONE);
        }
        if (showArrow) {
            viewHolder.lineTextView.setRightArrowVisibility(View.VISIBLE);
        } else {
            viewHolder.lineTextView.setRightArrowVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        private TwoLineSingleLineTextView lineTextView;
    }

}

/*
 * List adapter that shows SelectItems as rows with a title, a summary and a checkbox, holding each
 * row's checked state in a map keyed by position. The constructor seeds the map from the items'
 * checked flags. getView only reads the map, so callers change the selection through getCheckedMap
 * or setCheckedMap.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.a1328pay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MultiSelectAdapter extends BaseAdapter {
	private ArrayList<SelectItem> items = new ArrayList<SelectItem>();
	LayoutInflater inflater;
	/**
	 * Every position from 0 to getCount() - 1 needs an entry, since getView unboxes the value it
	 * looks up.
	 */
	Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();

	public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }
    
    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

	public MultiSelectAdapter(Context context, ArrayList<SelectItem> items) {
		this.inflater = LayoutInflater.from(context);
		// For a null or empty list the adapter keeps its own empty list and map, so getCount
		// returns 0.
		if(items != null && items.size() > 0) {
			this.items = items;
			for (int i = 0; i < items.size(); i++)
				this.checkedMap.put(i, false);
			
			for (int i = 0; i < items.size(); i++) {
	            if (items.get(i).getChecked()) {
	            	this.checkedMap.put(i,  true);
	            }
	        }
		}
	}

	@Override
	public int getCount() {
		if(items == null) {
			return 0;
		}else {
			return items.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the SelectItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are refilled, but no holder is kept, so each call looks up the three views
		// again.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.ui_muti_select_item, null);

		TextView textViewTitle = (TextView)convertView.findViewById(R.id.multiple_title);
		textViewTitle.setText(this.items.get(position).getTitle());

		TextView textViewSummary = (TextView)convertView.findViewById(R.id.multiple_summary);
		textViewSummary.setText(this.items.get(position).getSummary());

		CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.multiple_checkbox);
		checkBox.setChecked(checkedMap.get(position));
		
		return convertView;
	}
}

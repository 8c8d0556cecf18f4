/*
 * Adapts an item list to a ListView-style AdapterView. The count and item lookups read the list,
 * and getView gets a holder from the subclass's createItemView the first time and reuses it
 * through the view tag after that. Each ItemList edit changes the list and then calls
 * notifyDataSetChanged. The selectable flag is only passed on to each holder's bind.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * AdapterView Adapter
 */

public abstract class BaseDataAdapter extends BaseAdapter implements ItemList {
    /**
     * Starts empty and non-null. setItems and appendItems take the caller's list as it is only
     * when this field is null; otherwise they copy its elements into this list.
     */
    List items = new ArrayList();

    Context context;
    boolean selectable;

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public BaseDataAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever an item before it is
        // added or removed.
        return items == null ? 0 : position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A new view stores its holder as the tag. A recycled view must carry the tag set here,
        // because the cast reads it back without a check.
        if (convertView == null) {
            //  创建item view
            holder = createItemView(context, getItemViewType(position));
            convertView = holder.view;
            convertView.setTag(holder);
        } else {
            //  复用item view
            holder = (ItemViewHolder) convertView.getTag();
        }
        //  绑定数据
        holder.bind(context, items.get(position), position, position == getCount() - 1, selectable, items, this);
        return convertView;
    }

    protected abstract ItemViewHolder createItemView(Context context, int viewType);


    @Override
    public void setItems(List items) {
        // A null list empties the current items instead of replacing the field, so getItems keeps
        // returning the same list object.
        if (items == null) {
            this.items.clear();
            notifyDataSetChanged();
        } else {
            if (this.items == null) {
                this.items = items;
                notifyDataSetChanged();
            } else {
                // Because of clear and addAll, later changes to the caller's list do not reach the
                // adapter.
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public void appendItems(List appendItems) {
        if (appendItems == null) {
            return;
        }
        if (this.items == null) {
            this.items = appendItems;
            notifyDataSetChanged();
        } else {
            this.items.addAll(appendItems);
            notifyDataSetChanged();
        }
    }


    @Override
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public void removeItem(int item) {
        if (items != null && item < getCount()) {
            items.remove(item);
            notifyDataSetChanged();
        }
    }


    public List getItems() {
        return items;
    }

    @Override
    public void addItem(Object item) {
        if (item == null) {
            return;
        }
        // Any exception from add is swallowed, for example from a list that does not support
        // adding, and then no refresh is sent.
        try {
            items.add(item);
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }

    }
}

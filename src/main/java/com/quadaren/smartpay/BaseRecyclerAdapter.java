/*
 * Adapts a list to a RecyclerView through ItemRecyclerHolder. onCreateViewHolder goes through
 * createHolder to the subclass's createItemHolder. onBindViewHolder casts the holder back and
 * binds the item at that position, passing the activity, the list and this adapter. The ItemList
 * edits match the ListView adapter, except that removeItem and addItem send notifications for one
 * item instead of a full refresh.
 */
package com.quadaren.smartpay;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter
 */

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter implements ItemList {

    private List items = new ArrayList();
    private Activity activity;
    boolean selectable;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from createItemHolder.
        bindViewHolder((ItemRecyclerHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public BaseRecyclerAdapter(Activity context) {
        this.activity = context;
    }


    /**
     * The view is inflated with no parent, so the layout parameters on the layout's root are not
     * applied.
     */
    public View inflateView(@LayoutRes int layoutId) {
        return View.inflate(activity, layoutId, null);
    }


    /**
     * The parent is not passed on, so subclasses see only the view type.
     */
    public ItemRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        return createItemHolder(viewType);
    }

    protected abstract ItemRecyclerHolder createItemHolder(int viewType);


    public void bindViewHolder(ItemRecyclerHolder holder, int position) {
        // isLast is true only for the final position, e.g. position 4 when there are 5 items.
        holder.bind(activity, items.get(position), position, position == getItemCount() - 1, selectable, items, this);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void setItems(List items) {
        if (items == null) {
            this.items.clear();
            notifyDataSetChanged();
        } else {
            if (this.items == null) {
                this.items = items;
                notifyDataSetChanged();
            } else {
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
        if (items != null && item < getItemCount()) {
            items.remove(item);
            // Only the removed position is notified. The items after it each move down one
            // position.
            notifyItemRemoved(item);
        }
    }


    @Override
    public void addItem(Object item) {
        if (item == null) {
            return;
        }
        items.add(item);
        // The new item always goes at the end, e.g. with 3 items it is inserted at position 3.
        notifyItemInserted(items.size() - 1);
    }

    public List getItems() {
        return items;
    }
}

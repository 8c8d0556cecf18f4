package com.quadaren.smartpay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quadaren.smartpay.adapter.model.Node;

import java.util.List;

/**
 * 分组列表适配器：数据是一张平铺的列表，非叶子节点（分组标题）用第一个布局，叶子节点用第二个布局。
 */
public abstract class GroupedRecyclerAdapter<T extends Node> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_LEAF = 2;

    protected final Context mContext;
    private final int layoutOne;
    private final int layoutTwo;
    protected final List<T> mDatas;

    public GroupedRecyclerAdapter(Context context, int layoutOne, int layoutTwo, List<T> datas) {
        this.mContext = context;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).isLeaf ? TYPE_LEAF : TYPE_GROUP;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_LEAF ? layoutTwo : layoutOne;
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        T item = mDatas.get(position);
        if (item.isLeaf) {
            convertTwo(holder, item, position);
        } else {
            convertOne(holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Binds a group title row. */
    protected abstract void convertOne(RecyclerViewHolder holder, T item, int position);

    /** Binds a leaf row. */
    protected abstract void convertTwo(RecyclerViewHolder holder, T item, int position);
}

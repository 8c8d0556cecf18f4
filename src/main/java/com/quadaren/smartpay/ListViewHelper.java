/*
 * Computes a ListView height from its adapter's rows and applies it as LinearLayout params with
 * match-parent width. The height either covers every row or is capped at a given count, with the
 * last row cut in half. A list without an adapter is left alone.
 */
package com.quadaren.smartpay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 当条目数超过指定数量时，限制ListView的高度，最后一个条目只显示一半。
 */
public class ListViewHelper {

    public static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        // Tall enough for every row, with a divider each as in setListViewHeightForCount.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is inflated fresh and measured with unspecified specs, so it reports its
            // natural height whatever the list's width.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        totalHeight += listAdapter.getCount() * listView.getDividerHeight();
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        listView.setLayoutParams(params);
    }

    public static void setListViewHeightForCount(ListView listView, int count) {
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        // With count rows or fewer, the list keeps its current height.
        if (listAdapter.getCount() <= count) {
            return;
        }

        View listItem = listAdapter.getView(0, null, listView);
        listItem.measure(0, 0);
        int listItemheight = listItem.getMeasuredHeight();

        //获取Item分割线的高度
        int dividerHeight = listView.getDividerHeight();

        // Only the first row is measured, so all rows are taken to share its height. For example,
        // count 4, a row of 100 and a divider of 2 give 300 + 50 + 8 = 358.
        int totalHeight = (count - 1) * listItemheight + listItemheight / 2 + count * dividerHeight;
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        listView.setLayoutParams(params);
    }

}

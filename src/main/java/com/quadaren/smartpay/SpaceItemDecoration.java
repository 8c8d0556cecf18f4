package com.quadaren.smartpay;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 列表/网格间距：按条目的 view type 取间距配置，没有配置的类型不加间距。
 * <p>
 * Columns come from a GridLayoutManager (one column otherwise); gaps are shared so every column
 * keeps the same width.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static class SpacingConfig {
        final int horizontalSpace;
        final int verticalSpace;
        final boolean includeSideEdges;
        final boolean includeTopBottomEdges;

        /**
         * @param horizontalSpace       gap between columns, px
         * @param verticalSpace         gap between rows, px
         * @param includeSideEdges      also put horizontalSpace at the left and right edges
         * @param includeTopBottomEdges also put verticalSpace above the first and below the last row
         */
        public SpacingConfig(int horizontalSpace, int verticalSpace, boolean includeSideEdges, boolean includeTopBottomEdges) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
            this.includeSideEdges = includeSideEdges;
            this.includeTopBottomEdges = includeTopBottomEdges;
        }
    }

    private final SparseArray<SpacingConfig> configs;

    public SpaceItemDecoration(SparseArray<SpacingConfig> configs) {
        this.configs = configs;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        SpacingConfig config = configs.get(adapter.getItemViewType(position));
        if (config == null) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        int h = config.horizontalSpace;
        if (config.includeSideEdges) {
            outRect.left = h - column * h / spanCount;
            outRect.right = (column + 1) * h / spanCount;
        } else {
            outRect.left = column * h / spanCount;
            outRect.right = h - (column + 1) * h / spanCount;
        }
        int v = config.verticalSpace;
        boolean firstRow = position < spanCount;
        if (config.includeTopBottomEdges) {
            outRect.top = firstRow ? v : 0;
            outRect.bottom = v;
        } else {
            outRect.top = firstRow ? 0 : v;
        }
    }
}

package com.quadaren.ui.component.refreshlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的 ListView。
 * <p>
 * Pulling down while the list is at its top opens a header; letting go once it is taller than
 * the threshold calls onRefresh and keeps the header open until stopRefresh. With load-more on,
 * a footer at the end calls onLoadMore when tapped or when the list comes to rest at its end.
 */
public class RefreshListView extends ListView {

    public interface OnRefreshListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float DRAG_RATE = 0.5f;

    private final TextView header;
    private final TextView footer;
    private final int threshold;
    private OnRefreshListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private float lastY = -1;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        header = newText(context);
        setHeaderHeight(0);
        addHeaderView(header, null, false);
        footer = newText(context);
        footer.setText("点击加载更多");
        footer.setMinHeight(threshold * 2 / 3);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(android.widget.AbsListView view, int first, int visible, int total) {
            }
        });
    }

    private TextView newText(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        return tv;
    }

    private void setHeaderHeight(int height) {
        header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(height, 0)));
        header.setVisibility(height > 0 ? VISIBLE : GONE);
        if (!refreshing) {
            header.setText(height >= threshold ? "松开刷新" : "下拉刷新");
        }
    }

    public void setOnRefreshListViewListener(OnRefreshListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            stopRefresh();
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Closes the refresh header.
     */
    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    private void startLoadMore() {
        if (pullLoadEnable && listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullRefreshEnable || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int current = header.getLayoutParams().height;
                if (getFirstVisiblePosition() == 0 && (dy > 0 || current > 0)) {
                    setHeaderHeight(current + (int) (dy * DRAG_RATE));
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (header.getLayoutParams().height >= threshold && listener != null) {
                    refreshing = true;
                    header.setText("正在刷新...");
                    setHeaderHeight(threshold);
                    listener.onRefresh();
                } else {
                    setHeaderHeight(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}

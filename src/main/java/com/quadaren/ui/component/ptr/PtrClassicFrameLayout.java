package com.quadaren.ui.component.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新的 FrameLayout。
 * <p>
 * Its content is the child given in XML. When the handler allows it, pulling down moves the
 * content down and shows a header above it; letting go once the header is fully out starts the
 * refresh (onRefreshBegin) and keeps the header open until {@link #refreshComplete()}.
 */
public class PtrClassicFrameLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int DURATION = 200;

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private PtrHandler ptrHandler;
    private boolean refreshing;
    private boolean dragging;
    private float downX;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setTranslationY(-headerHeight);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Opens the header and starts a refresh as if the user had pulled.
     */
    public void autoRefresh() {
        if (!refreshing) {
            startRefresh();
        }
    }

    /**
     * Ends the refresh and closes the header.
     */
    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            header.setText("刷新完成");
            animateOffset(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        return true;
    }

    private boolean trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && !refreshing && dy > touchSlop && dy > Math.abs(ev.getX() - downX)
                        && ptrHandler != null && ptrHandler.checkCanDoRefresh(this, getContent(), header)) {
                    dragging = true;
                    downY += touchSlop;
                }
                if (dragging) {
                    setOffset(Math.max(0, (ev.getY() - downY) * DRAG_RATE));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight) {
                        startRefresh();
                    } else {
                        animateOffset(0);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startRefresh() {
        refreshing = true;
        header.setText("正在刷新...");
        animateOffset(headerHeight);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private View getContent() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void setOffset(float value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value - headerHeight);
        if (!refreshing && dragging) {
            header.setText(value >= headerHeight ? "松开刷新" : "下拉刷新");
        }
    }

    private void animateOffset(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}

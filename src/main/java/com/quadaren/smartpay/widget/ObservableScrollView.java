/*
 * A ScrollView that adds three behaviours on top of normal scrolling. Drags past an edge move the
 * first child by 0.35 of the finger travel and spring back on release. Scrolling over the
 * content's first child, the banner, becomes an alpha of 0 to 255 for the slide listener. Landing
 * exactly at the bottom starts loadMore while the footer shows its idle text. mState links these:
 * while a load runs, bounce handling and further loads are skipped until isLoadingComplite resets
 * it.
 */
package com.quadaren.smartpay.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public class ObservableScrollView extends ScrollView {
    private ObservableScrollViewListener scrollViewListener;
    private ScrollViewLoadMore scrollViewLoadMore;
    private int lastTranslationY;
    private int deltaTranslationY;
    /**
     * Banner height, updated on every global layout; it stays 0 until the first layout pass.
     */
    private int range;
    private final float MAX_ALPHA = 255;
    private final int STATE_LOADING_MORE = 1;
    private final int STATE_LOADED = 2;
    private int mState = STATE_LOADED;
    private TextView footerTv;
    private ProgressBar progressBar;
    private int mAlpha = 0;
    private View banner = null;
    private boolean mLoadMoreEnable = true;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }


    /**
     * Content position from the last layout pass; drag offsets and the snap-back are measured from
     * it.
     */
    private Rect mOriginalRect = new Rect();
    private boolean mCanPullDown = false;
    private boolean mCanPullUp = false;
    private boolean mIsMoved = false;

    /**
     * 回弹效果的移动系数
     */
    private static final float MOVE_FACTOR = 0.35f;
    /**
     * 定义回弹动画持续的时间
     */
    private static final int ANIM_TIME = 300;
    private float mStartY;
    private ViewGroup mContentView;
    private OnTouchEventMoveListenre mOnTouchEventMoveListenre;

    public void setOnTouchEventMoveListenre(OnTouchEventMoveListenre onTouchEventMoveListenre) {
        this.mOnTouchEventMoveListenre = onTouchEventMoveListenre;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //判断一次当前View 的子元素是否已经存在
        this.mContentView = (ViewGroup) getChildAt(0);
        // The banner is taken once, as the content's first child; the layout listener is never
        // removed, so range follows the banner height after each layout.
        if (banner == null && mContentView != null) {
            this.banner = mContentView.getChildAt(0);
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    range = banner.getHeight();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mContentView == null) {
            return;
        }
        mOriginalRect.set(mContentView.getLeft(), mContentView.getTop(), mContentView.getRight(),
                mContentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        //如果是加载中的话不处理事件
        if (mState == STATE_LOADING_MORE) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCanPullDown = isCanPullDown();
                mCanPullUp = isCanPullUp();
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Not at an edge yet: restart from here, so a drag that reaches the top or bottom
                // mid-gesture bounces from that point instead of jumping by the whole distance
                // travelled.
                if (!mCanPullDown && !mCanPullUp) {
                    mStartY = ev.getY();
                    mCanPullDown = isCanPullDown();
                    mCanPullUp = isCanPullUp();
                    break;
                }
                int deltaY = (int) (ev.getY() - mStartY);
                boolean shouldMove = (mCanPullDown && deltaY > 0)// 可以下拉，并且手指向下移动
                        || (mCanPullUp && deltaY < 0)// 可以上拉，并且手指向上移动
                        || (mCanPullUp && mCanPullDown);// 既可以上拉也可以下拉（内容不足以滚动时）

                if (shouldMove) {
                    // Example: a 100 px drag gives a 35 px offset, applied to both top and bottom,
                    // so the content keeps its height.
                    int offset = (int) (deltaY * MOVE_FACTOR);
                    mContentView.layout(
                            mOriginalRect.left, mOriginalRect.top + offset,
                            mOriginalRect.right,
                            mOriginalRect.bottom + offset);
                    mIsMoved = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // The animation runs from the dragged top to the home top over 300 ms while the
                // layout itself snaps back at once; the flags are cleared so the next gesture
                // samples the edges afresh.
                if (mIsMoved) {
                    // 开启动画
                    TranslateAnimation anim = new TranslateAnimation(0, 0,
                            mContentView.getTop(), mOriginalRect.top);
                    anim.setInterpolator(new DecelerateInterpolator(3f));
                    anim.setDuration(ANIM_TIME);
                    mContentView.startAnimation(anim);
                    // 设置回到正常的布局位置
                    mContentView.layout(mOriginalRect.left,
                            mOriginalRect.top,
                            mOriginalRect.right,
                            mOriginalRect.bottom);

                    mCanPullDown = false;
                    mCanPullUp = false;
                    mIsMoved = false;
                }
                break;
            default:
                break;
        }
        // The event always continues into normal ScrollView handling, so regular scrolling still
        // happens alongside the bounce.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isCanPullDown() {
        return getScrollY() == 0 || mContentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * With content shorter than the view, this and isCanPullDown both hold, so a drag in either
     * direction bounces.
     */
    private boolean isCanPullUp() {
        boolean result = false;
        result = mContentView.getHeight() <= getHeight()
                + getScrollY();
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
        // The alpha follows the scroll only over the banner; the load-more check runs at any
        // depth.
        if (t <= range || oldt <= range) {
            // Testing oldt too lets the scroll that leaves the banner post one last update, capped
            // at full alpha.
            float offsetRatio = animateScroll(t);
            deltaTranslationY = t - lastTranslationY;
            lastTranslationY = t;
            scrollListen(offsetRatio);
        }
        if (mState == STATE_LOADED) {

            if (scrollViewLoadMore != null && mLoadMoreEnable) {
                boolean isLoad = false; // 判断是否需要加载下一页数据
                // Exact match: only a scroll that lands precisely where content height equals
                // scrollY plus view height counts as the bottom.
                isLoad = mContentView.getHeight() == t + getHeight();
                // The footer's idle text acts as a gate. footerTv and progressBar are read here,
                // so setListViewFooter must run before a load-more listener is set.
                if ("上拉加载更多".equals(footerTv.getText().toString()) && isLoad) {
                    mState = STATE_LOADING_MORE;
                    progressBar.setVisibility(View.VISIBLE);
                    footerTv.setText("加载中...");
                    scrollViewLoadMore.loadMore();
                }
            } else if (scrollViewLoadMore != null && !mLoadMoreEnable) {
                progressBar.setVisibility(View.GONE);
                footerTv.setVisibility(View.GONE);
            }
        }
    }

    public void setLoadMoreEnable(boolean enable){
        this.mLoadMoreEnable = enable;
    }

    /**
     * After 100 ms on the footer's queue, the view returns to the loaded state, hides the spinner
     * and restores the idle text, so the next bottom hit passes the gate.
     */
    public void isLoadingComplite() {
        footerTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mState = STATE_LOADED;
                progressBar.setVisibility(View.GONE);
                footerTv.setText("上拉加载更多");
            }
        }, 100);
    }

    /**
     * With range 200, t = 100 gives 0.5 and t = 300 is capped to 1. While range is still 0, t = 0
     * yields NaN and any positive t yields 1.
     */
    private float animateScroll(int t) {
        float offsetRatio = ((float) t) / range;
        if (offsetRatio > 1) {
            offsetRatio = 1;
        }
        return offsetRatio;
    }

    /**
     * A ratio of 0.5 gives 127 after the int cast; NaN casts to 0. Nothing is computed when no
     * slide listener is set.
     */
    private void scrollListen(float offset) {
        if (mOnTouchEventMoveListenre != null) {
            mAlpha = (int) (offset * MAX_ALPHA);
            if (mAlpha > 255) {
                mAlpha = 255;
            }
            if (mAlpha < 0) {
                mAlpha = 0;
            }
            mOnTouchEventMoveListenre.onSlide(mAlpha);
        }
    }

    public void setScrollViewLoadMore(ScrollViewLoadMore scrollViewLoadMore) {
        this.scrollViewLoadMore = scrollViewLoadMore;
    }


    public void setListViewFooter(ProgressBar progressBar, TextView footerTv) {
        this.progressBar = progressBar;
        this.footerTv = footerTv;
    }

    public void setScrollViewListener(ObservableScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewLoadMore {
        public void loadMore();
    }


    /**
     * 接口做监听scrollView scrollY
     *
     */
    public interface ObservableScrollViewListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnTouchEventMoveListenre {
        public void onSlide(int alpha);

        public void onDrag(boolean dragging);

    }
}

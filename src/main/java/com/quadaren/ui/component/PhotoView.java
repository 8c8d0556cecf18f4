package com.quadaren.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * 可缩放的图片控件：双指缩放、双击放大/还原、放大后拖动，单击触发 OnClickListener。
 * <p>
 * The picture is always fitted inside the view and centred; the zoom and pan sit on top of that
 * fit in a second matrix. Zoom is off until {@link #enable()}; while off the view is a plain
 * ImageView. {@link #animateFrom} grows the picture out of a thumbnail's place ({@link #toInfo}),
 * {@link #animateTo} shrinks it back there.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private static final int ANIMA_DURATION = 300;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private boolean zoomEnabled;
    private boolean hasPendingFrom;
    private Info pendingFrom;
    private ValueAnimator animator;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                suppMatrix.postScale(target / scale, target / scale,
                        detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                fixBounds();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE,
                            e.getX() - getPaddingLeft(), e.getY() - getPaddingTop());
                }
                fixBounds();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1f || scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }
        });
    }

    /**
     * 开启缩放
     */
    public void enable() {
        zoomEnabled = true;
    }

    /**
     * Where the picture of {@code imageView} is drawn on screen.
     */
    public static Info toInfo(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        float left = location[0] + imageView.getPaddingLeft();
        float top = location[1] + imageView.getPaddingTop();
        RectF imgRect = new RectF(left, top, location[0] + imageView.getWidth() - imageView.getPaddingRight(),
                location[1] + imageView.getHeight() - imageView.getPaddingBottom());
        Drawable d = imageView.getDrawable();
        // FIT_XY stretches the drawable over the whole content area, without a matrix.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && imageView.getScaleType() != ScaleType.FIT_XY) {
            imgRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            imageView.getImageMatrix().mapRect(imgRect);
            imgRect.offset(left, top);
        }
        return new Info(imgRect);
    }

    /**
     * Shows the picture fitted, growing it out of {@code info}'s place; without an info it just
     * shows it. Before the next layout (e.g. just made visible) it waits for that layout.
     */
    public void animateFrom(Info info) {
        if (getWidth() == 0 || getHeight() == 0 || isLayoutRequested()) {
            pendingFrom = info;
            hasPendingFrom = true;
            return;
        }
        startFrom(info);
    }

    /**
     * Shrinks the picture into {@code info}'s place, then runs {@code completion}.
     */
    public void animateTo(Info info, final Runnable completion) {
        hasPendingFrom = false;
        RectF start = displayRect();
        if (info == null || start == null) {
            if (completion != null) {
                completion.run();
            }
            return;
        }
        animate(start, toLocal(info.imgRect), completion);
    }

    private void startFrom(Info info) {
        reset();
        RectF end = displayRect();
        if (info != null && end != null) {
            animate(toLocal(info.imgRect), end, null);
        }
    }

    private void animate(final RectF start, final RectF end, final Runnable completion) {
        if (animator != null) {
            animator.cancel();
        }
        final RectF baseRect = drawableRect();
        baseMatrix.mapRect(baseRect);
        final RectF current = new RectF();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMA_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                current.set(start.left + (end.left - start.left) * f, start.top + (end.top - start.top) * f,
                        start.right + (end.right - start.right) * f, start.bottom + (end.bottom - start.bottom) * f);
                suppMatrix.setRectToRect(baseRect, current, Matrix.ScaleToFit.FILL);
                applyMatrix();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (completion != null) {
                    completion.run();
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        if (animator != null) {
            return true;
        }
        // A zoomed picture keeps the drag for itself instead of letting a pager turn the page.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Ignored: the picture is always fitted and centred (FIT_CENTER); zooming needs the matrix.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        reset();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        reset();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            reset();
        }
        if (hasPendingFrom) {
            hasPendingFrom = false;
            startFrom(pendingFrom);
        }
    }

    private void reset() {
        // Called by ImageView's constructor for android:src, before this class's fields exist.
        if (suppMatrix == null) {
            return;
        }
        suppMatrix.reset();
        RectF content = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        RectF src = drawableRect();
        if (src == null || content.width() <= 0 || content.height() <= 0) {
            baseMatrix.reset();
        } else {
            baseMatrix.setRectToRect(src, content, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Centres a picture smaller than the view and keeps a larger one from leaving a gap at an edge.
     */
    private void fixBounds() {
        RectF r = displayRect();
        if (r != null) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            suppMatrix.postTranslate(offsetInto(r.left, r.right, width), offsetInto(r.top, r.bottom, height));
        }
        applyMatrix();
    }

    private static float offsetInto(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF drawableRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        return new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    }

    /**
     * The drawn picture in the matrix's coordinates (inside the padding), or null without one.
     */
    private RectF displayRect() {
        RectF r = drawableRect();
        if (r == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(r);
        return r;
    }

    private RectF toLocal(RectF screenRect) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        RectF r = new RectF(screenRect);
        r.offset(-location[0] - getPaddingLeft(), -location[1] - getPaddingTop());
        return r;
    }
}

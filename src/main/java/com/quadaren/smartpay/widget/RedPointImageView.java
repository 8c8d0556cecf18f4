/*
 * Draws an optional filled circle on top of the image the ImageView already renders, positioned
 * near the top-left area of the view. Each constructor passes attributes to init, which reads
 * radius, color, gravity and visibility once and builds the paint. onDraw places the circle, and
 * setShowRedPoint toggles it and forces a redraw.
 */
package com.quadaren.smartpay.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.a1328pay.R;

public class RedPointImageView extends ImageView {
    private boolean mShowRedPoint;
    private int mRadius;
    private Paint mPaint;
    private int mColor;
    /**
     * Stays CENTER only when the view is built without attributes; init replaces it otherwise.
     */
    private int mGravity = Gravity.CENTER;

    public RedPointImageView(Context context) {
        super(context);
        init(context, null);
    }


    public RedPointImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RedPointImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RedPointImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Without attributes, radius and color stay 0, so a shown point has zero size and transparent
     * color until those fields change.
     */
    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RedPointImageView);
            mRadius = ta.getDimensionPixelSize(1, 0);
            mColor = ta.getColor(2, 0xffff0000);
            // When gravity is absent from the XML, it defaults to RIGHT, not the field's CENTER.
            mGravity = ta.getInt(7, Gravity.RIGHT);
            mShowRedPoint = ta.getBoolean(0, false);
            ta.recycle();
        }
        // Created after the attributes are read, so the paint picks up the parsed color.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(mColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowRedPoint) {
            // the point sits around (20, 20), shifted by its radius towards the chosen gravity
            int x = 20, y = 20;
            // Gravity is matched by its full bit pattern, so CENTER matches neither side and
            // leaves (20, 20) unchanged. For example, RIGHT|TOP with radius 8 gives x = 28 and y =
            // 12.
            if ((mGravity & Gravity.LEFT) == Gravity.LEFT) {
                x = x - mRadius;
            } else if ((mGravity & Gravity.RIGHT) == Gravity.RIGHT) {
                x = x + mRadius;
            }
            if ((mGravity & Gravity.TOP) == Gravity.TOP) {
                y = y - mRadius;
            } else if ((mGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                y = y + mRadius;
            }
            // Drawn after super.onDraw, so the circle covers the image.
            canvas.drawCircle(x, y, mRadius, mPaint);
        }
    }

    /**
     * invalidate schedules onDraw so the change shows without another trigger.
     */
    public void setShowRedPoint(boolean showRedPoint) {
        this.mShowRedPoint = showRedPoint;
        invalidate();
    }
}

package com.quadaren.smartpay.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A red badge with a count drawn over a target view group (the unread count of a message row).
 * 0 hides it, a negative number shows a dot, more than 99 shows "99+".
 */
public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dp(10));
        setVisibility(GONE);
    }

    /** Draws the badge over target, which must be a ViewGroup; returns this badge. */
    public QBadgeView bindTarget(View target) {
        if (getParent() != target) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            ((ViewGroup) target).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        setVisibility(badgeNumber == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    /** Where in the target the badge sits, e.g. Gravity.TOP | Gravity.START. */
    public QBadgeView setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
        return this;
    }

    /** Moves the badge inwards from the gravity's edges, in dp when isDpValue is true. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float height = badgeNumber < 0 ? dp(8) : dp(16);
        float width = Math.max(height, textBounds.width() + dp(8));
        int gravity = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection());
        float left = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? offsetX : getWidth() - width - offsetX;
        float top = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? offsetY : getHeight() - height - offsetY;
        canvas.drawRoundRect(left, top, left + width, top + height, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, left + (width - textBounds.width()) / 2 - textBounds.left, top + (height + textBounds.height()) / 2, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

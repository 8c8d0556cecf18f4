package com.quadaren.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择列表条目：左图标，两行文字（标题和说明），中间文字，右侧文字、图标和箭头。
 */
public class TwoLineSingleLineTextView extends LinearLayout {

    private final ImageView leftIcon;
    private final TextView firstLine;
    private final TextView secondLine;
    private final TextView centerText;
    private final TextView rightText;
    private final ImageView rightIcon;
    private final TextView rightArrow;

    public TwoLineSingleLineTextView(Context context) {
        this(context, null);
    }

    public TwoLineSingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int px = dp(10);
        setPadding(px * 3 / 2, px, px * 3 / 2, px);

        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = px;
        addView(leftIcon, iconParams);

        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(VERTICAL);
        firstLine = newText(context, 15, Color.parseColor("#333333"));
        secondLine = newText(context, 12, Color.parseColor("#999999"));
        lines.addView(firstLine);
        lines.addView(secondLine);
        addView(lines, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        centerText = newText(context, 14, Color.parseColor("#666666"));
        addView(centerText);
        rightText = newText(context, 14, Color.parseColor("#999999"));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.leftMargin = px;
        addView(rightText, rightParams);

        rightIcon = new ImageView(context);
        rightIcon.setVisibility(GONE);
        LayoutParams rightIconParams = new LayoutParams(dp(20), dp(20));
        rightIconParams.leftMargin = px;
        addView(rightIcon, rightIconParams);

        rightArrow = newText(context, 20, Color.parseColor("#C2C2C2"));
        rightArrow.setText("\u203A");
        rightArrow.setVisibility(GONE);
        addView(rightArrow);
    }

    private TextView newText(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setSingleLine(true);
        return tv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLeftIconDrawable(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        leftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setFirstLineText(String text) {
        firstLine.setText(text);
    }

    public void setSecondLineText(String text) {
        secondLine.setText(text);
    }

    public void setSecondLineTextColor(int color) {
        secondLine.setTextColor(color);
    }

    public void setSecondLineVisibility(int visibility) {
        secondLine.setVisibility(visibility);
    }

    public void setCenterText(String text) {
        centerText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightIconDrawable(Drawable drawable) {
        rightIcon.setImageDrawable(drawable);
    }

    public void setRightIconVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    public void setRightArrowVisibility(int visibility) {
        rightArrow.setVisibility(visibility);
    }
}

package com.quadaren.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;

/**
 * 列表条目：左图标、标题、右侧文字和右箭头，构建于代码中，不依赖布局资源。
 * <p>
 * From XML, {@code android:src} sets the left icon, {@code android:text} the title and {@code app:right_text}
 * the right text.
 * A tap on the right text reports {@link ClickArea#RightText}, a tap anywhere else on the row
 * {@link ClickArea#Item}; an OnClickListener set on the row still fires for row taps.
 */
public class IconItemView extends LinearLayout {

    /** Which part of the row was tapped. */
    public enum ClickArea {
        Item, RightText
    }

    public interface OnClickItemListener {
        void onClickItem(View view, ClickArea area);
    }

    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, R.attr.right_text};

    protected final ImageView leftIcon;
    protected final TextView titleText;
    protected final TextView rightText;
    protected final TextView rightArrow;
    private OnClickItemListener onClickItemListener;

    public IconItemView(Context context) {
        this(context, null);
    }

    public IconItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), 0, dp(15), 0);
        }

        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = dp(10);
        addView(leftIcon, iconParams);

        titleText = newText(context, 15, Color.parseColor("#333333"));
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightText = newText(context, 14, Color.parseColor("#999999"));
        rightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.rightMargin = dp(9);
        addView(rightText, rightParams);
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clickable only while an item listener is set; otherwise taps reach the row.
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(IconItemView.this, ClickArea.RightText);
                }
            }
        });
        rightText.setClickable(false);

        rightArrow = newText(context, 20, Color.parseColor("#C2C2C2"));
        rightArrow.setText("\u203A");
        addView(rightArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            if (ta.hasValue(0)) {
                leftIcon.setImageDrawable(ta.getDrawable(0));
                leftIcon.setVisibility(VISIBLE);
            }
            titleText.setText(ta.getText(1));
            rightText.setText(ta.getText(2));
        } finally {
            ta.recycle();
        }
    }

    private TextView newText(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        return tv;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
        rightText.setClickable(listener != null);
        if (listener != null) {
            setClickable(true);
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onClickItemListener != null && isEnabled()) {
            onClickItemListener.onClickItem(this, ClickArea.Item);
            return true;
        }
        return handled;
    }

    /**
     * A disabled row also stops its right text from taking taps.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        rightText.setEnabled(enabled);
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public void setRightText(int resId) {
        rightText.setText(resId);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextMarginRight(int px) {
        LayoutParams params = (LayoutParams) rightText.getLayoutParams();
        params.rightMargin = px;
        rightText.setLayoutParams(params);
    }

    public void setRightArrowVisibility(int visibility) {
        rightArrow.setVisibility(visibility);
    }
}

/*
 * A title bar view that inflates its own layout into itself, reads its look from XML attributes
 * and offers setters plus a three-callback click listener. Setup is split into two steps. The
 * attribute constructors inflate the child layout and read every attribute into fields. Then
 * onFinishInflate runs init, which looks up the children, routes their clicks to this view and
 * applies the stored values. The setters and getters act on those looked-up children, so they work
 * only after init.
 */
package com.quadaren.service.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.a1328pay.R;
import com.quadaren.smartpay.TextViewUtil;

/**
 * 标题栏
 */

public class NavigationBar extends LinearLayout implements View.OnClickListener {
    /**
     * These hold the values read from XML until init applies them. rightIcon stays 0 when no right
     * icon was given, and showDividerLine holds a View visibility constant.
     */
    private int rightIcon, leftIcon, backgroundColor, centerIcon, showDividerLine;
    private boolean showLeftIcon, showCenterIcon;
    private String title, rightText;
    private int titleColor, rightTextColor;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvBack, mIvRight, mIvCenter;
    private LinearLayout ll_title_text;
    private RelativeLayout mBackgroundView;
    /**
     * view is the inflated root, which is this bar itself because the layout is attached during
     * inflation.
     */
    private View view, divider_line;
    private OnNavBarClickListener onClickListener;

    /**
     * Only the attribute constructors inflate the layout, so with this one, view and every child
     * field stay null.
     */
    public NavigationBar(Context context) {
        super(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrValue(context, attrs);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrValue(context, attrs);
    }

    /**
     * This runs after the constructor and after the XML children are added, so the fields filled
     * by getAttrValue are ready for init.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void getAttrValue(Context context, AttributeSet attrs) {
        // With attachToRoot set to true, inflate returns the root it was given, so view refers to
        // this bar and the layout's children are added directly under it.
        view = LayoutInflater.from(context).inflate(R.layout.layout_navibar, this, true);

        // Any attribute not set in XML falls back to the default passed on its own line. recycle
        // returns the array, so no reads may follow it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationBar);
        if (ta != null) {
            leftIcon = ta.getResourceId(R.styleable.NavigationBar_left_icon, R.drawable.ic_arrow_left);
            showLeftIcon = ta.getBoolean(R.styleable.NavigationBar_show_left_icon, true);
            title = ta.getString(R.styleable.NavigationBar_title);
            titleColor = ta.getColor(R.styleable.NavigationBar_title_color, ContextCompat.getColor(getContext(), R.color.black));
            rightText = ta.getString(R.styleable.NavigationBar_right_text);
            rightIcon = ta.getResourceId(R.styleable.NavigationBar_right_icon, 0);
            rightTextColor = ta.getColor(R.styleable.NavigationBar_right_text_color, ContextCompat.getColor(getContext(), R.color.font_blue));
            backgroundColor = ta.getColor(R.styleable.NavigationBar_background_color, Color.WHITE);
            centerIcon = ta.getResourceId(R.styleable.NavigationBar_center_icon, R.drawable.ic_arrow_down);
            showCenterIcon = ta.getBoolean(R.styleable.NavigationBar_show_center_icon, false);
            // This is read as a plain int and passed straight to setVisibility, so the attribute
            // must hold VISIBLE, INVISIBLE or GONE (0, 4 or 8).
            showDividerLine = ta.getInt(R.styleable.NavigationBar_dividerLineVisibility, View.VISIBLE);
            ta.recycle();
        }
    }

    private void init() {
        mTvTitle = (TextView) view.findViewById(R.id.nv_title_text);
        mBackgroundView = (RelativeLayout) view.findViewById(R.id.rl_nb);

        mIvBack = (ImageView) view.findViewById(R.id.nv_left_back);
        mIvCenter = (ImageView) view.findViewById(R.id.nv_center_icon);
        // The back icon, right text, right icon and title container all use this view as their
        // click listener, and onClick tells them apart by id.
        mIvBack.setOnClickListener(this);

        mTvRight = (TextView) view.findViewById(R.id.nv_right_text);
        mTvRight.setOnClickListener(this);

        mIvRight = (ImageView) view.findViewById(R.id.nv_right_icon);
        mIvRight.setOnClickListener(this);

        divider_line = view.findViewById(R.id.divider_line);

        ll_title_text = (LinearLayout) view.findViewById(R.id.ll_title_text);
        ll_title_text.setOnClickListener(this);

        mTvTitle.setText(title);
        mTvTitle.setTextColor(titleColor);
        mTvRight.setText(rightText);
        mTvRight.setTextColor(rightTextColor);
        mBackgroundView.setBackgroundColor(backgroundColor);
        mIvCenter.setImageResource(centerIcon);
        // The resource id is kept as the tag because ImageView cannot report which resource it
        // shows; getCenterIconResourceId reads it back.
        mIvCenter.setTag(centerIcon);
        mIvCenter.setVisibility(showCenterIcon ? View.VISIBLE : View.GONE);
        mIvBack.setImageResource(leftIcon);
        mIvBack.setVisibility(showLeftIcon ? View.VISIBLE : View.GONE);
        divider_line.setVisibility(showDividerLine);

        // A value of 0 means no right_icon attribute was given, so the layout's own image is left
        // in place.
        if (rightIcon != 0) {
            mIvRight.setImageResource(rightIcon);
        }
    }

    public void hide() {
        // Since view is this bar, hiding it hides the whole bar. The null check covers the
        // one-argument constructor, where nothing was inflated.
        if (view != null)
            view.setVisibility(GONE);
    }

    public void show() {
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String text) {
        TextViewUtil.setTextEllipsized(mTvTitle, text);
    }

    public void setTitleText(int resId) {
        TextViewUtil.setTextEllipsized(mTvTitle, this.getResources().getString(resId));
    }

    public void setTitleTextColor(int color) {
        mTvTitle.setTextColor(color);
    }

    public void setRightTextColor(@ColorInt int color) {
        mTvRight.setTextColor(color);
    }

    public void setRightIcon(int resId) {
        mIvRight.setImageResource(resId);
    }

    public void setNaviBarBackground(int color) {
        mBackgroundView.setBackgroundColor(color);
    }

    /**
     * Sets the back icon and the title together. The overloads below also set the right text,
     * either from a string or from resource ids.
     */
    public void setNavigationController(int leftResId, String titleText) {
        mIvBack.setImageResource(leftResId);
        TextViewUtil.setTextEllipsized(mTvTitle, titleText);
    }

    public void setNavigationController(int leftResId, int titleTextId) {
        mIvBack.setImageResource(leftResId);
        TextViewUtil.setTextEllipsized(mTvTitle, this.getResources().getString(titleTextId));
    }

    public void setNavigationController(int leftResId, String titleText, String rightText) {
        mIvBack.setImageResource(leftResId);
        mTvRight.setText("" + rightText);
        TextViewUtil.setTextEllipsized(mTvTitle, titleText);
    }

    public void setNavigationController(int leftResId, int titleTextId, int rightTextId) {
        mIvBack.setImageResource(leftResId);
        mTvRight.setText(this.getResources().getString(rightTextId));
        TextViewUtil.setTextEllipsized(mTvTitle, this.getResources().getString(titleTextId));
    }

    public void setBackIcon(int leftResId) {
        mIvBack.setImageResource(leftResId);
    }

    public void hideBackIcon() {
        // Unlike the other setters, this one can be called before init without failing.
        if (mIvBack != null) {
            mIvBack.setVisibility(View.GONE);
        }
    }

    public void setTitleMaxWidth(int width) {
        mTvTitle.setMaxWidth(width);
    }

    public void setRightText(int resId) {
        mTvRight.setText(resId);
    }

    public String getRightText() {
        // Returns the right text with leading and trailing whitespace removed.
        return mTvRight.getText().toString().trim();
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public int getCenterIconResourceId() {
        // Unboxes the Integer stored as the tag. The tag is written only in init and
        // setCenterIconResource, so it matches the shown icon only if the icon is changed through
        // setCenterIconResource.
        return (int) mIvCenter.getTag();
    }

    public void setCenterIconVisibility(int state) {
        mIvCenter.setVisibility(state);
    }

    public void setRightIconVisibility(int state) {
        mIvRight.setVisibility(state);
    }

    public void setDividerLineVisibility(int state){
        divider_line.setVisibility(state);
    }

    public void setCenterIconResource(int resourceId) {
        mIvCenter.setImageResource(resourceId);
        mIvCenter.setTag(resourceId);
    }

    /**
     * Disabled views receive no clicks, so onRightClick does not fire from either right view while
     * the flag is false.
     */
    public void setRightEnabled(boolean flag) {
        mTvRight.setEnabled(flag);
        mIvRight.setEnabled(flag);
    }

    public void setOnNavBarClickListener(OnNavBarClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before dispatch, even when no listener is set.
        VdsAgent.onClick(this, v);
        // Without a listener, clicks are ignored. The right text and the right icon both lead to
        // onRightClick.
        if (onClickListener != null) {
            int id = v.getId();
            if (id == R.id.nv_left_back) {
                onClickListener.onBackClick();

            } else if (id == R.id.ll_title_text) {
                onClickListener.onTitleClick();

            } else if (id == R.id.nv_right_text
                    || id == R.id.nv_right_icon) {
                onClickListener.onRightClick();

            }
        }
    }

    /**
     * Callbacks for the three clickable regions; an implementation must provide all three.
     */
    public interface OnNavBarClickListener {
        void onBackClick();

        void onTitleClick();

        void onRightClick();
    }

    /**
     * These expose the child views directly, so callers can change them beyond what the setters
     * cover.
     */
    public TextView getTvRight() {
        return mTvRight;
    }

    public ImageView getIvRight() {
        return mIvRight;
    }

    public RelativeLayout getBackgroundView() {
        return mBackgroundView;
    }
}

/*
 * A tab item that inflates an icon, a label and a badge into itself and switches between a normal
 * and a selected look. Attributes are read into fields in the constructor and applied to the child
 * views by init once XML inflation ends. requestFocus swaps between the two sets of values, and a
 * click selects the tab before passing the event to the menu listener.
 */
package com.quadaren.smartpay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MenuTabView extends RelativeLayout implements View.OnClickListener {

    private View parent;
    private ImageView imageView;
    private TextView textView;
    private TextView msgView;

    //default attr
    private Drawable drawable;
    private Drawable drawable_focus;
    private String text;
    private int text_color;
    private int text_color_focus;
    private String msg_count;
    private int msg_color;
    private boolean msg_show;

    private static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    private static final int DEFAULT_MSG_COLOR = Color.RED;
    private OnClickListener onMenuClickListener;

    public MenuTabView(Context context) {
        super(context);
    }

    public MenuTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrValue(context, attrs);
    }

    public MenuTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrValue(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void getAttrValue(Context context, AttributeSet attrs) {

        // With attachToRoot true, inflate returns the root, so parent is this view itself and the
        // layout's children become its own.
        parent = LayoutInflater.from(context).inflate(R.layout.widget_menu_tab, this, true);
        // Absent attributes fall back to null drawables, black text in both states, a red badge
        // colour and a hidden badge; with no selected text colour, selection leaves the label
        // colour unchanged.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MenuTabView);
        if (ta != null) {
            drawable = ta.getDrawable(0);
            drawable_focus = ta.getDrawable(6);
            text = ta.getString(1);
            text_color = ta.getColor(5, DEFAULT_TEXT_COLOR);
            text_color_focus = ta.getColor(7, DEFAULT_TEXT_COLOR);
            msg_count = ta.getString(2);
            msg_color = ta.getColor(3, DEFAULT_MSG_COLOR);
            msg_show = ta.getBoolean(4, false);
            ta.recycle();
        }
    }

    /**
     * Only stored; it shows up the next time requestFocus(true) runs.
     */
    public void setDrawable_focus(Drawable drawable_focus) {
        this.drawable_focus = drawable_focus;
    }

    public void setText_color_focus(int text_color_focus) {
        this.text_color_focus = text_color_focus;
    }

    /**
     * Runs from onFinishInflate, after the constructor has inflated the layout, so the child
     * lookups below find their views.
     */
    private void init() {

        imageView = (ImageView) parent.findViewById(R.id.img_image);
        textView = (TextView) parent.findViewById(R.id.tv_text);
        msgView = (TextView) parent.findViewById(R.id.tv_msg);

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        // setMsgCount picks the badge visibility from the text, but the next lines override it
        // with msg_show, so a count given in XML stays hidden unless msg_show is true.
        setMsgCount(msg_count);
        msgView.setTextColor(msg_color);
        msgView.setVisibility(msg_show ? View.VISIBLE : View.INVISIBLE);

        requestFocus(false);

        // Because parent is this view, a tap anywhere on the tab reaches onClick.
        parent.setOnClickListener(this);
    }

    /**
     * Null or empty hides the badge with INVISIBLE, which keeps its space in the layout; any other
     * text is shown as given. msgView is set in init, so this needs init to have run.
     */
    public void setMsgCount(String msg_count) {
        if (TextUtils.isEmpty(msg_count)) {
            msgView.setVisibility(View.INVISIBLE);
        } else {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(msg_count);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
            // Selection is one-way here: only requestFocus(false) brings back the normal icon and
            // colour.
            requestFocus(true);
        if(onMenuClickListener != null)
            onMenuClickListener.onClick(v);
    }

    public void setOnMenuClickListener(OnClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Does not touch Android input focus; it only swaps icon and text colour. A null drawable for
     * the chosen state leaves the current image in place.
     */
    public void requestFocus(boolean focus) {
        if (focus) {
            if (drawable_focus != null)
                imageView.setImageDrawable(drawable_focus);
            textView.setTextColor(text_color_focus);
        } else {
            if (drawable != null)
                imageView.setImageDrawable(drawable);
            textView.setTextColor(text_color);
        }
        invalidate();
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Replaces only the reference requestFocus draws into; the image view in the layout is not
     * changed.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}

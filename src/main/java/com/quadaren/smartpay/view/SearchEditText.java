package com.quadaren.smartpay.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * 搜索输入框：单行，前端显示搜索图标，输入法回车键为“搜索”，带清除按钮。
 */
public class SearchEditText extends AutoClearEditText {

    private Drawable searchIcon;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setCompoundDrawablePadding((int) (getTextSize() / 2));
    }

    @Override
    protected Drawable startIcon() {
        // Called from the parent constructor too, before this class's fields are set.
        if (searchIcon == null) {
            searchIcon = sized(ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_search));
        }
        return searchIcon;
    }
}

/*
 * Keeps an activity's content view above the soft keyboard. install builds an instance that its
 * own global-layout listener keeps alive. On each layout pass it reads the visible window height
 * and, when that has changed, resizes the content view and requests a relayout. Call it after
 * setContentView, and give the content child FrameLayout layout params.
 */
package com.quadaren.smartpay;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightObserver {

    public static void install(Activity activity) {
        new KeyboardHeightObserver(activity);
    }

    private int lastVisibleHeight;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;

    private KeyboardHeightObserver(Activity activity) {

        // 获取activity的根视图
        FrameLayout root = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = root.getChildAt(0);

        // 监听视图树中全局布局情况改变
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustForKeyboard();
            }
        });
        this.contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustForKeyboard() {
        int visibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first pass always applies. The check also stops
        // the relayout it triggers from looping.
        if (visibleHeight != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootHeight - visibleHeight;  //键盘高度

            //修改可见区域大小
            if (keyboardHeight>rootHeight/4) {  //键盘高度超过四分之一中开启软键盘
                // Example: a root of 1920 with 1100 visible gives a keyboard of 820, which is
                // above 480, so the height becomes 1100. With 1850 visible the keyboard is only
                // 70, so the full 1920 is kept.
                contentParams.height = rootHeight - keyboardHeight;
            } else {
                contentParams.height = rootHeight;
            }
            contentView.requestLayout(); //修改
            lastVisibleHeight = visibleHeight;
        }
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}

package com.quadaren.ui.component.ptr;

import android.view.View;

/**
 * 下拉刷新回调
 */
public interface PtrHandler {

    /**
     * Whether a pull down may start now, typically when the content is scrolled to its top.
     */
    boolean checkCanDoRefresh(PtrClassicFrameLayout frame, View content, View header);

    /**
     * The refresh started; call {@link PtrClassicFrameLayout#refreshComplete()} when it is done.
     */
    void onRefreshBegin(PtrClassicFrameLayout frame);
}

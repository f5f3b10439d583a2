package com.fenlator.ui.popup;

import android.view.View;

/**
 * 弹窗回调，持有锚点视图。
 */
public final class ViewAttachCallback {

    /**
     * 锚点视图。
     */
    public final View view;

    /**
     * 构造函数，绑定锚点视图。
     *
     * @param view 锚点视图
     */
    public ViewAttachCallback(View view) {
        // May be null when createPopupBuilder receives no anchor.
        this.view = view;
    }
}

package com.fenlator.ui.payment;

import android.view.ViewTreeObserver;

/**
 * WindowFocusListener：窗口焦点变更监听器。
 * 在窗口获得焦点时触发回调。
 */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    /**
     * callback：焦点获取回调。
     */
    public final FocusCallback callback;

    /**
     * 构造函数，绑定焦点回调。
     *
     * @param callback 焦点获取回调
     */
    public WindowFocusListener(FocusCallback callback) {
        this.callback = callback;
    }

    /**
     * 窗口焦点变更时处理。
     *
     * @param hasFocus true 获取焦点 false 失去焦点
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Focus loss is ignored. The callback runs on every focus gain, so it can fire more
            // than once.
            callback.invoke();
        }
    }
}

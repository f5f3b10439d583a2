/*
 * Re-aligns the popup's title bar after layout by calling adjustTopMargin for the popup view and
 * title bar from a layout-change listener.
 */
package com.fenlator.ui.popup

import android.view.View
import com.lxj.xpopup.core.BasePopupView

/**
 * 布局变化时重新调整弹窗标题栏。
 */
internal class PopupLayoutListener(
    private val popupView: BasePopupView,
    private val titleBar: View
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // All bound arguments are ignored; every callback re-runs the adjustment regardless of
        // what moved.
        PopupLayoutUtilsKt.adjustTopMargin(popupView, titleBar)
    }
}

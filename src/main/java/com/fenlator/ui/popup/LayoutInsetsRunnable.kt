/*
 * Runs as posted work that applies the root's current window insets to the popup layout, then asks
 * for insets to be dispatched again.
 */
package com.fenlator.ui.popup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

/**
 * 按根布局当前的窗口边距调整布局，并重新请求分发边距。
 */
internal class LayoutInsetsRunnable(
    private val root: ConstraintLayout,
    private val popup: PlayMediaBuyPopup,
    private val marginTop: Int,
    private val marginBottom: Int
) : Runnable {
    override fun run() {
        val root = this.root
        val popup = this.popup
        val topMargin = this.marginTop
        val bottomMargin = this.marginBottom
        // getRootWindowInsets gives null while the root is detached, and that null is passed on to
        // applyInsets unchanged.
        val insets = ViewCompat.getRootWindowInsets(root)
        popup.applyInsets(root, topMargin, bottomMargin, insets)
        ViewCompat.requestApplyInsets(root)
    }
}

/*
 * Routes scroll events by kind. With kind 0 the target is a chapter fragment, which saves its
 * scroll progress and updates touch input. Any other kind passes the new vertical offset to a
 * title layout.
 */
package com.fenlator.mvc.novel.player

import android.view.View
import top.wangchenyan.common.widget.TitleLayout

class ScrollChangeDispatcher(val kind: Int, val target: Any) : View.OnScrollChangeListener {
    override fun onScrollChange(
        scrollView: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when (kind) {
            0 -> {
                val fragment = target as NovelPlayerChapterFragment;
                fragment.saveScrollProgress();
                fragment.updateTouchInput()
            }
            else -> {
                // A target whose type does not match its kind throws ClassCastException on the
                // first scroll.
                val titleLayout = target as TitleLayout;
                titleLayout.d(scrollY)
            }
        }
    }
}

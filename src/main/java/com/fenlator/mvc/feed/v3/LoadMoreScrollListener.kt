/*
 * Tells the host through onNearEnd when a horizontal scroll reaches within 48dp of the end of the
 * container's content.
 */
package com.fenlator.mvc.feed.v3

import android.view.View
import android.widget.LinearLayout

/**
 * 横向滚动监听器
 */
class LoadMoreScrollListener(
    private val container: LinearLayout,
    private val density: Float,
    private val adapter: FeedV3ItemBinder,
    private val item: FeedV3ItemBean,
    private val position: Int
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val total = container.width
        val viewport = v.width
        // Content no wider than the viewport cannot scroll, so it never signals.
        if (total <= viewport) return
        val threshold = (48 * density).toInt()
        // At density 2 the threshold is 96px, so with total 1000 and viewport 400 it fires once
        // scrollX reaches 504. It fires again on each later scroll event in that zone.
        if (scrollX + viewport >= total - threshold) {
            adapter.listener.host.onNearEnd(position, item)
        }
    }
}

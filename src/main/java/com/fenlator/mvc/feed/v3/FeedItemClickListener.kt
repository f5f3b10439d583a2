/*
 * Routes a card click: a primary click goes through the host, which records a guide action for
 * business type 1, tracks the click and opens the detail page, while any other click goes to the
 * listener's item callback.
 */
package com.fenlator.mvc.feed.v3

import android.view.View
import com.fenlator.common.guide.FeatureGuideManager

/**
 * 卡片点击事件监听器
 */
class FeedItemClickListener(
    private val isPrimary: Boolean,
    private val adapter: FeedV3ItemBinder,
    private val item: FeedV3ItemBean,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = adapter.listener
        if (isPrimary) {
            val host = listener.host
            if (item.businessType == 1) {
                // The guide action is recorded only when the host's view is non-null.
                host.view?.let { FeatureGuideManager.recordAction(it, host.guideKey, 0L, "card_click") }
            }
            host.trackItemClick(item, "detail_click")
            host.openDetail(item)
        } else {
            listener.onItemClick(position, item)
        }
    }
}

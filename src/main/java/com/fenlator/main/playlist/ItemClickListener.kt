package com.fenlator.main.playlist

import android.view.View
import com.fenlator.mvc.feed.v3.FeedV3ItemBean
import com.fenlator.mvc.feed.v3.FeedV3ItemBinder
import androidx.media3.common.MediaItem

/** 列表项内的点击：0 为播放列表离线下载，其余为 v3 信息流条目 */
class ItemClickListener(private val target: Any, private val item: Any, private val position: Int, private val kind: Int) : View.OnClickListener {
    /**
     * The argument order differs by kind. Kind 0 takes a PlaylistItemBinder target and a MediaItem
     * item. Other kinds take a FeedV3ItemBean target and a FeedV3ItemBinder item.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as PlaylistItemBinder).downloadAction.invoke(item as MediaItem, position)
            else -> {
                // Items whose unlockState is "locked" go to the locked-item handler.
                val bean = target as FeedV3ItemBean
                (item as FeedV3ItemBinder).host.let { if (bean.unlockState == "locked") it.onLockedItemClick(position, bean) else it.onItemClick(position, bean) }
            }
        }
    }
}

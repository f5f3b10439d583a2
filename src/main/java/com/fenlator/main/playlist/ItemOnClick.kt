/*
 * Sends a row click to the owner of the binder that built the row, and kind picks the branch: 0
 * playlist, 1 feed, 2 locked v3 item, 3 local song, any other value purchase record. Each branch
 * casts binder and target to the types that its kind expects, so a mismatched pair throws
 * ClassCastException. Every branch except the purchase record one only forwards the item and
 * position to a callback or host.
 */
package com.fenlator.main.playlist

import android.view.View
import app.adapter3.PurchaseRecordViewBinder
import com.fenlator.FmApp
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.feed.home.itembinder.FeedItemBinder
import com.fenlator.mvc.feed.v3.FeedV3ItemBean
import com.fenlator.mvc.feed.v3.FeedV3ItemBinder
import com.fenlator.mvc.mine.local.LocalSongItemBinder
import com.fenlator.utils.BusinessRouter
import com.fenlator.utils.songToMediaItem
import androidx.media3.common.MediaItem
import app.model2.MediaBean
import app.offline.SongEntity
import order.bean.BasicOrderInfoBean

/** 通用 ItemBinder 点击 -> View.OnClickListener */
class ItemOnClick(private val binder: recycler.ItemBinder<*, *>, private val target: Any, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (binder as PlaylistItemBinder).playlistCallback(target as MediaItem)
            1 -> (binder as FeedItemBinder).let {
                val bean = target as MediaBean
                if (!it.mediaList.isNullOrEmpty()) {
                    // The binder's callback gets the click first; only when it returns false is
                    // the whole mediaList converted to MediaItems and the music service queue
                    // replaced, starting at the first item at position 0.
                    if (!it.callback.onItemClick(position, bean) && !it.mediaList.isNullOrEmpty()) {
                        it.mediaList?.lastOrNull()
                        val mediaItems = it.mediaList?.map { item -> item.songToMediaItem() } ?: emptyList()
                        (it.context.applicationContext as FmApp).musicService.replaceAll(mediaItems, mediaItems[0], 0L)
                    }
                }
            }
            2 -> (binder as FeedV3ItemBinder).host.onLockedItemClick(position, target as FeedV3ItemBean)
            3 -> (binder as LocalSongItemBinder).listener.onItemClick(position, target as SongEntity)
            else -> (binder as PurchaseRecordViewBinder).callback.let {
                val order = target as BasicOrderInfoBean
                val host = it.host
                order.toString()
                checkTagDebug(host.logTag)
                val context = host.requireContext()
                // 订单未带业务类型时，退回到页面当前类型（1~3），再退回到 1
                val type = order.businessType.takeIf { type -> type > 0 }
                    ?: host.currentType.takeIf { type -> type in 1..3 }
                    ?: 1
                // For example, businessType 0 with currentType 5 opens type 1, while businessType
                // 0 with currentType 2 opens type 2.
                BusinessRouter.open(context, type, order.businessId)
            }
        }
    }
}

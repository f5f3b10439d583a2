/*
 * Handles clicks on secondary controls of list rows. The type code decides what listener and
 * bundle hold and which classes they are cast to. Code 0 opens a song menu for an episode, 3
 * toggles a like on a comment and watches the store for the result, and 4 and 6 pass the row's
 * position and data to the binder's listener. Any other code does nothing. A listener or bundle of
 * the wrong class for its code throws on the cast.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenlator.common.dialog.songmenu.SongMenuDialog
import com.fenlator.common.dialog.songmenu.SongMenuCallback
import com.fenlator.common.dialog.songmenu.items.AddToPlaylistItem
import com.fenlator.common.dialog.songmenu.items.DividerItem
import com.fenlator.common.dialog.songmenu.items.DownloadItem
import com.fenlator.common.dialog.songmenu.items.RemoveFromPlaylistItem
import com.fenlator.common.dialog.songmenu.items.ShareItem
import com.fenlator.main.playlist.PlaylistItemBinder
import com.fenlator.mvc.discover.playlist.detail.PlaylistRemoveCallback
import com.fenlator.mvc.drama.detail.item.CommentListItemBinder
import com.fenlator.mvc.drama.detail.item.HomeListItemBinder
import com.fenlator.mvc.drama.detail.item.ResultHandlerWithNotify
import com.fenlator.mvc.drama.detail.item.ResultHandlerWithNotifyAlt
import com.youth.banner.adapter.BannerAdapter
import comment.CommentBean
import app.model4.HomeInfoBean
import app.model2.Episode
import binder.NoticeItemBinder
import app.notice.NoticeBean
import app.privilege.Privilege

class ActionClickListener : View.OnClickListener {
    val listener: Any
    val position: Int
    val bundle: Any?
    val type: Int

    /**
     * Arguments come in the order listener, bundle, position, type, the same order as
     * ItemClickListener's ItemBinder constructor.
     */
    constructor(listener: Any, bundle: Any?, position: Int, type: Int) {
        this.listener = listener
        this.position = position
        this.bundle = bundle
        this.type = type
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = (listener as PlaylistSongBinder).fragment.host
                val data = bundle as Episode
                val menuItems = mutableListOf<SongMenuCallback>(
                    AddToPlaylistItem(fragment.lifecycleScope, data),
                    DividerItem(),
                    ShareItem(data),
                    DownloadItem(data)
                )
                // Only the playlist's owner may remove songs from it
                val playlist = fragment.playlistViewModel.playlist.value
                // If no playlist is loaded yet, the remove entry is left out.
                if (playlist != null && playlist.ownerId == fragment.userService.getUserId()) {
                    menuItems.add(RemoveFromPlaylistItem(playlist, data, PlaylistRemoveCallback(fragment)))
                }
                val dialog = SongMenuDialog(fragment.requireActivity(), data)
                // The dialog's own items are cleared so it shows exactly the list built above, in
                // that order.
                dialog.items.clear()
                dialog.items.addAll(menuItems)
                dialog.show2()
            }

            3 -> {
                val binder = listener as CommentListItemBinder
                val commentBean = bundle as CommentBean
                // A null hasLiked counts as not liked, so the click sends a like. commentId must
                // be non-null, or the !! throws before any request is sent.
                val isComplete = commentBean.hasLiked == true
                val store = binder.commentStore
                if (isComplete) {
                    store.v2CommentCancelLike(binder.viewType, commentBean.commentId!!)
                } else {
                    store.v2CommentLike(binder.viewType, commentBean.commentId!!)
                }

                // The request has already gone out; if the fragment's view is gone, no observer is
                // attached for its result.
                val lifecycleOwner = binder.fragment.viewLifecycleOwnerLiveData.value ?: return
                // Removing every observer this owner holds on both results stops repeated clicks
                // from stacking handlers. Only the handlers for the last clicked row's position
                // stay attached.
                store.likeResult.removeObservers(lifecycleOwner)
                store.cancelLikeResult.removeObservers(lifecycleOwner)
                store.likeResult.observe(
                    lifecycleOwner,
                    CommentListItemBinder.LiveDataObserver(ResultHandlerWithNotify(binder, position) as (Any?) -> Unit)
                )
                store.cancelLikeResult.observe(
                    lifecycleOwner,
                    CommentListItemBinder.LiveDataObserver(ResultHandlerWithNotifyAlt(binder, position) as (Any?) -> Unit)
                )
            }

            4 -> {
                val fragment = listener as HomeListItemBinder
                val data = bundle as HomeInfoBean
                fragment.itemClickListener.onItemClick(position, data)
            }

            6 -> {
                val fragment = listener as NoticeItemBinder
                val data = bundle as NoticeBean
                fragment.listener.onItemClick(position, data)
            }
        }
    }
}

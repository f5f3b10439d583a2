/*
 * Routes a tap on a recycler row to a handler chosen by kind: 0 for a category label, 1 for an
 * episode grid cell, 2 for a feed collect action, and any other value for a history record. The
 * creator passes target and payload as Any, and onClick casts them back to the types for that
 * kind, so a mismatched pair throws ClassCastException on tap. For kinds 0 to 2, target is the
 * binder or delegate and payload is the item. The last branch takes them the other way round.
 */
package app.ui.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.adapter3.HistoryRecordViewBinder
import androidx.appcompat.app.AppCompatActivity
import app.category.bean.CategoryData
import app.model2.MediaChapterBean
import app.model4.HomeInfoBean
import app.offline.SongEntity
import com.fenlator.R
import com.fenlator.common.dialog.songmenu.SongMenuDialog
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.drama.detail.item.EpisodeGridItemBinder
import com.fenlator.mvc.feed.v3.FeedV3ItemBean
import com.fenlator.mvc.feed.v3.FeedV3ItemBinder
import com.fenlator.mvc.mine.local.LocalSongItemBinder
import com.fenlator.utils.BusinessRouter
import kotlinx.coroutines.launch

class ActionClickListener(
    val target: Any,
    val payload: Any,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val delegate = target as CategoryLabelDelegate
                val category = payload as CategoryData
                delegate.fragment.onItemClick(position, category)
            }
            1 -> {
                val binder = target as EpisodeGridItemBinder
                val chapter = payload as MediaChapterBean
                binder.listener.onEpisodeClick(chapter, position)
            }
            2 -> {
                val binder = target as FeedV3ItemBinder
                val item = payload as FeedV3ItemBean
                // A non-AppCompat activity, a null collect count or a null business id ends the
                // click silently. A signed-out user is sent to login and nothing is toggled.
                binder.host.fragment.let { fragment ->
                    val activity = fragment.requireActivity() as? AppCompatActivity ?: return@let
                    val collectNum = item.collectNum ?: return@let
                    val businessId = item.businessId ?: return@let
                    if (!fragment.userService.isAuthenticated()) {
                        fragment.userService.openLogin(activity)
                        return@let
                    }
                    // Launched in the view lifecycle scope, so the toggle is cancelled if the
                    // fragment's view is destroyed while it runs.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.toggleCollect(item, position, collectNum, businessId)
                    }
                }
            }
            else -> {
                val item = target as HomeInfoBean
                val binder = payload as HistoryRecordViewBinder
                val selected = item.isSelected
                // A selected history item is handed to the callback, and an unselected one opens
                // the player directly.
                if (selected) {
                    binder.callback.onItemClick(position, item)
                } else {
                    val fragment = binder.callback.fragment
                    val logTag = fragment.logTag
                    item.toString()
                    checkTagDebug(logTag)
                    val context = fragment.requireContext()
                    // Prefer the item's own business type, then the fragment's initial one (1..3), else 1.
                    val categoryId = item.businessType.takeIf { it > 0 }
                        ?: fragment.initialId.takeIf { it in 1..3 }
                        ?: 1
                    // For example, businessType 0 with initialId 5 resolves to 1, and with
                    // initialId 2 it resolves to 2.
                    BusinessRouter.openPlayerSimple(context, categoryId, item.businessId)
                }
            }
        }
    }
}

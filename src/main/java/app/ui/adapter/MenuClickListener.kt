/*
 * Handles row and tab taps for several lists, chosen by kind: 0 opens a drama through its
 * delegate's listener, 1 switches a ranking tab, 2 builds and shows an episode action menu, and
 * any other value forwards a history record to its callback. The first constructor stores a binder
 * with an explicit kind. The second is for ranking tabs and always sets kind 1. onClick casts
 * target and payload back to the types for its kind, so the creator must pair them correctly.
 */
package app.ui.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapter3.HistoryRecordViewBinder
import app.model2.MediaBean
import app.model2.MediaChapterBean
import app.model4.HomeInfoBean
import recycler.ItemBinder
import app.ui.dialog.ViewBindingDialog
import app.ui.dialog.ViewBindingParams
import com.fenlator.R
import com.fenlator.common.dialog.dramamenu.DramaMenuCallback
import com.fenlator.common.dialog.dramamenu.EpisodeMenu
import com.fenlator.common.dialog.dramamenu.EpisodeMenuBinder
import com.fenlator.common.dialog.dramamenu.SimpleMenuItem
import com.fenlator.common.dialog.dramamenu.items.CollectMenuItem
import com.fenlator.common.dialog.dramamenu.items.DownloadMenuItem
import com.fenlator.databinding.DialogSongMoreMenuBinding
import com.fenlator.main.more.MoreRankingActivity
import com.fenlator.main.more.RankingAdapter
import com.fenlator.main.more.RankingGroup
import com.fenlator.mvc.drama.detail.fragment.EpisodeClickHandler
import com.fenlator.mvc.drama.detail.fragment.LoginGatedClickHandler
import com.fenlator.mvc.drama.detail.item.EpisodeGridItemBinder

class MenuClickListener : View.OnClickListener {
    val kind: Int
    val target: Any
    val payload: Any
    val position: Int

    constructor(binder: ItemBinder<*, *>, payload: Any, position: Int, kind: Int) {
        this.kind = kind
        this.target = binder
        this.payload = payload
        this.position = position
    }

    constructor(adapter: RankingAdapter, position: Int, group: RankingGroup) {
        this.kind = 1
        this.target = adapter
        this.position = position
        this.payload = group
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val delegate = target as DramaItemDelegate
                val drama = payload as MediaBean
                delegate.listener.onItemClick(position, drama)
            }
            1 -> {
                val adapter = target as RankingAdapter
                val listener = adapter.listener
                // Nothing happens without a listener or when the tapped tab is already selected.
                // The listener's activity must be a MoreRankingActivity, or the cast throws.
                if (listener != null && position != adapter.selectedIndex) {
                    val group = payload as RankingGroup
                    MoreRankingActivity.dispatchTabSelect(listener.activity as MoreRankingActivity,
                        position,
                        group)
                }
            }
            2 -> {
                val binder = target as EpisodeGridItemBinder
                val chapter = payload as MediaChapterBean
                val fragment = binder.listener.fragment
                val episodeMenu = EpisodeMenu(fragment.requireActivity(), chapter)
                val episodeMenuItemList = ArrayList<DramaMenuCallback>()
                // SVIP is checked before VIP, so a chapter flagged as both gets the first entry. A
                // non-VIP chapter gets a login-gated entry and a VIP one gets a download entry.
                if (chapter.isSvip()) {
                    val label = fragment.getString(R.string.back)
                    val svipClick = EpisodeClickHandler(fragment, chapter, position)
                    episodeMenuItemList.add(SimpleMenuItem(label, svipClick))
                } else if (!chapter.isVip()) {
                    val label = fragment.getString(R.string.watch_later)
                    val loginClick = LoginGatedClickHandler(fragment, chapter, position)
                    episodeMenuItemList.add(SimpleMenuItem(label, loginClick))
                } else {
                    episodeMenuItemList.add(DownloadMenuItem(fragment.lifecycleScope, chapter))
                }
                // Collect is always added last, so the menu holds exactly two entries.
                episodeMenuItemList.add(CollectMenuItem(fragment.lifecycleScope, chapter))
                // The menu's existing items are replaced, not added to.
                episodeMenu.items.clear()
                episodeMenu.items.addAll(episodeMenuItemList)
                val params = ViewBindingParams(episodeMenu.activity)
                val menuBinder = EpisodeMenuBinder(episodeMenu)
                params.bindingClass = DialogSongMoreMenuBinding::class
                // The dialog inflates DialogSongMoreMenuBinding and hands it to menuBinder, which
                // must accept the dialog and the binding for this cast to hold.
                params.bindingCallback = menuBinder as Function2<ViewBindingDialog, androidx.viewbinding.ViewBinding, Unit>
                ViewBindingDialog(params).show()
            }
            else -> {
                val binder = target as HistoryRecordViewBinder
                val item = payload as HomeInfoBean
                binder.callback.onItemClick(position, item)
            }
        }
    }
}

/*
 * Runs one of several deferred UI actions chosen by kind, using target and argument as that
 * action's captured values. Kinds 7 to 12 switch the main pager page, set a tab's text, restore a
 * comic chapter's page, refresh the novel player's chrome, launch a payment intent, or align a
 * popup with an anchor view. All other kinds do nothing here.
 */
package app.actions

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlator.databinding.ActivityMainBinding
import com.fenlator.main.MainActivity
import com.fenlator.mvc.comic.player.ChapterPagerAdapter
import com.fenlator.mvc.comic.player.ComicChapterFragment
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.ui.payment.PaymentLauncher
import com.fenlator.ui.popup.PopupLayoutUtilsKt
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import java.util.Arrays

// One Runnable shared by many call sites: [kind] selects the call site,
// [target] and [argument] carry the two values it captured.
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            7 -> {
                val activity = target as MainActivity
                val pageTag = argument as String
                // A negative index, or one at or past the size of the tab list, leaves the page
                // unchanged; false asks for a jump without smooth scrolling.
                if (activity.isBindingAvailable()) {
                    val idx = activity.indexOfPage(pageTag)
                    if (idx >= 0 && idx < activity.tabs.size) {
                        val viewBinding = activity.binding
                        viewBinding.viewPager.setCurrentItem(idx, false)
                    }
                }
            }
            8 -> {
                val title = argument as String
                val tab = target as TabLayout.Tab?
                tab?.setText(title)
            }
            9 -> {
                val self = target as ComicPlayerFragment
                val pending = argument as ComicPlayerFragment.PendingUnlockRestore
                // Nothing happens if the reader adapter is null or holds no fragment for the
                // pending chapter id.
                val adapter = self.readerCache
                if (adapter != null) {
                    val chapterFragment = adapter.fragmentsById.get(pending.chapterId) as ComicChapterFragment?
                    chapterFragment?.goToPage(pending.imageIndex)
                }
            }
            10 -> {
                val self = target as com.fenlator.mvc.novel.player.NovelPlayerFragment
                val title = argument as String
                // The chrome is refreshed only if the selected chapter title still equals the one
                // captured when this runnable was created, so a run after the selection changed
                // does nothing.
                if (self.selectedChapterTitle == title) { self.updateChrome() }
            }
            11 -> {
                val intent = argument as Intent
                PaymentLauncher.startActivitySafely(target as Activity, intent)
            }
            12 -> {
                val popupView = target as BasePopupView
                val titleBar = argument as View
                PopupLayoutUtilsKt.alignWithAnchor(popupView, titleBar)
            }
            else -> {
                // Library internal merged into this class; the library runs its own copy.
            }
        }
    }
}

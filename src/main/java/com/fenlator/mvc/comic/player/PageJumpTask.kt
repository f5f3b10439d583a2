/*
 * Deferred page jump. Action 0 scrolls a ComicChapterFragment to a clamped page and refreshes its
 * progress; any other action tells a FeedChildFragment to set the given page playing.
 */
package com.fenlator.mvc.comic.player

import com.fenlator.mvc.feed.home.fragment.FeedChildFragment
import top.wangchenyan.common.ui.fragment.BaseFragment

// Runnable for delayed page jumps.
internal class PageJumpTask(
    private val target: BaseFragment,
    private val page: Int,
    private val action: Int, // 0 = comic scroll, otherwise feed set playing
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Action 0 needs a ComicChapterFragment target; with any other target the cast
                // throws.
                val frag = target as ComicChapterFragment
                val cached = (frag.viewModel.state.flow.value as ComicPlayerState).contentCache[frag.chapterId]
                // The page count prefers the cached chapter's positive imgTotal, then its image
                // list size, then the adapter's pages, so imgTotal 0 with 12 images gives 12.
                val renderTotal = cached?.imgTotal?.takeIf { it > 0 } ?: cached?.images?.size ?: frag.imageAdapter.pages.size
                // Skips when the view is gone or nothing is bound, since the fragment may have
                // changed by run time; page 15 with a total of 12 scrolls to 11.
                if (frag.view != null && frag.imageAdapter.itemCount > 0 && renderTotal > 0) {
                    frag.readerController.scrollToPage(page.coerceIn(0, renderTotal - 1))
                    frag.updateProgress(true)
                }
            }
            else -> {
                val frag = target as FeedChildFragment
                frag.setPlaying(page, true)
            }
        }
    }
}

/*
 * Runs layout work posted by the reader fragment: type 0 resizes the pager to clear the bottom bar
 * and re-renders every attached chapter page, and any other type hands off to refreshPageLayout.
 */
package com.fenlator.mvc.novel.player

import android.view.View
import android.widget.FrameLayout
import tasks.ScrollRestoreTask

internal class PlayerLayoutTask(
    private val host: NovelPlayerFragment,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Only FrameLayout params are handled; with any other kind, nothing happens.
                val c = host.viewBinding.pager.layoutParams as? FrameLayout.LayoutParams ?: return
                // Keep the container above the bottom bar while the bar is shown
                val bm = if (host.viewBinding.bar.visibility == View.VISIBLE) {
                    val lp = host.viewBinding.bar.layoutParams as? FrameLayout.LayoutParams
                    // An unmeasured bar reports 0, so the height falls back to the layout height
                    // and then to 64dp. Example: a measured 150px bar whose params have
                    // bottomMargin 0 gives a margin of 150; the 48dp margin is used only when the
                    // bar has no FrameLayout params.
                    val h = host.viewBinding.bar.height.takeIf { it > 0 }
                        ?: lp?.height?.takeIf { it > 0 }
                        ?: host.dpToPx(64)
                    h + (lp?.bottomMargin ?: host.dpToPx(48))
                } else 0
                // The params are reassigned only on a change, which avoids a needless relayout.
                if (c.bottomMargin != bm) {
                    c.bottomMargin = bm
                    host.viewBinding.pager.layoutParams = c
                }
                // Only pages that are added and still have a view are re-rendered and get their
                // scroll restored.
                host.childFragmentManager.fragments.filterIsInstance<NovelPlayerChapterFragment>().forEach { f ->
                    if (f.isAdded && f.view != null) {
                        f.layoutKey = null
                        f.renderChapter(f.viewModel.state.value)
                        f.binding.scrollView.post(ScrollRestoreTask(11, f))
                    }
                }
            }
            else -> host.refreshPageLayout()
        }
    }
}

/*
 * Runnable whose kind 0 jumps the pager to its first page without animation while suppressPageSync
 * is set. Kind 1 requests a fresh layout, and any other kind calls updateChrome.
 */
package com.fenlator.mvc.novel.player

import androidx.recyclerview.widget.RecyclerView

class ViewRefreshRunnable(
    private val fragment: NovelPlayerFragment,
    private val actionKind: Int,
) : Runnable {
    override fun run() {
        when (actionKind) {
            0 -> {
                // The flag is raised before the jump, and ViewStateRunnable kind 1 is posted to
                // clear it on a later main-thread pass, so the flag covers the jump itself.
                fragment.suppressPageSync = true
                fragment.viewBinding.pager.setCurrentItem(0, false)
                fragment.viewBinding.pager.post(ViewStateRunnable(fragment, 1))
            }

            1 -> {
                // The pager's first child is also asked to lay out again, but only when it is a
                // RecyclerView.
                fragment.viewBinding.pager.requestLayout()
                (fragment.viewBinding.pager.getChildAt(0) as? RecyclerView)?.requestLayout()
            }

            else -> fragment.updateChrome()
        }
    }
}

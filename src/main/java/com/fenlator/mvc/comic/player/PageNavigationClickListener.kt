/*
 * Handles clicks for two actions: code 0 raises the auto-scroll speed by one, and any other code
 * reports reading progress and then smoothly scrolls the pager back to page 0.
 */
package com.fenlator.mvc.comic.player

import android.view.View

internal class PageNavigationClickListener(
    private val owner: ComicPlayerFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> owner.setAutoScrollSpeed(owner.readerSettings.autoScrollSpeed + 1)
            else -> {
                owner.reportReadingProgress()
                owner.binding.viewPager.setCurrentItem(0, true)
            }
        }
    }
}

/*
 * Handles page selection in the drama detail pager: it records the page on the view model, and on
 * the first page it reloads chapters and tags in the view's lifecycle scope.
 */
package com.fenlator.mvc.drama.detail

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.launch

internal class DramaPageChangeListener(
    private val fragment: DramaDetailFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Clamped so any page past 2 stores 2, for example position 5 gives 2.
        fragment.dramaViewModel.retryCount = position.coerceIn(0, 2)
        // The work launched here is cancelled when the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            when (position) {
                0 -> {
                    checkTagDebug(fragment.logTag)
                    fragment.dramaViewModel.loadSongsAndTags(1, 1)
                }

                1 -> checkTagDebug(fragment.logTag)
            }
        }
    }
}

/*
 * Applies a top offset to the title bar's margin and grows the top theme view by the same amount.
 */
package com.fenlator.mvc.drama.detail

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

internal class TopMarginUpdater(private val fragment: DramaDetailFragment) : (Int) -> Unit {
    override fun invoke(topMargin: Int) {
        fragment.binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = topMargin
        }
        fragment.binding.topThemeView.updateLayoutParams {
            // Base dimension plus margin, e.g. 200 px plus 60 gives 260, so repeated calls don't
            // accumulate.
            height = fragment.resources.getDimensionPixelSize(R.dimen.top_theme_view_height) + topMargin
        }
    }
}

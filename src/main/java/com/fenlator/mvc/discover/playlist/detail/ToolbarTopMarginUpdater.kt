/*
 * Shifts the title bar down by a given top margin and sizes its background to span that margin
 * plus the action bar height.
 */
package com.fenlator.mvc.discover.playlist.detail

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.fenlator.R

class ToolbarTopMarginUpdater(
    private val fragment: PlaylistDetailFragment,
) : (Int) -> Unit {
    override fun invoke(topMargin: Int) {
        // Toolbar: Top margin and layout height
        fragment.binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = topMargin
        }
        fragment.binding.titleBarBackground.updateLayoutParams {
            // E.g. a 24px margin with a 56px dimension gives 80px.
            height =
                topMargin +
                fragment.resources.getDimensionPixelSize(
                    R.dimen.fit_system_window_action_bar_height,
                )
        }
    }
}

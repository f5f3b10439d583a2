/*
 * Updates rank indicators when a snapping list settles: once scrolling goes idle it finds the
 * snapped view, takes its position and passes that page index with the captured views and data to
 * updateRankIndicators.
 */
package com.fenlator.mvc.home.v3

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class SnapPageScrollListener(
    val snapHelper: SnapHelper,
    val banners: ArrayList<HomeV3EditorialPage>,
    val adapter: HomeV3Adapter,
    val version: String,
    val container: LinearLayout,
    val context: Context,
    val sections: ArrayList<android.view.View>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Drags and flings in progress cause no updates.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val snapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
        val pageIndex = recyclerView.layoutManager?.getPosition(snapView) ?: return
        // A position beyond banners, e.g. 5 with five pages, is skipped.
        if (pageIndex >= 0 && pageIndex < banners.size) {
            adapter.updateRankIndicators(version, container, context, banners, sections, pageIndex)
        }
    }
}

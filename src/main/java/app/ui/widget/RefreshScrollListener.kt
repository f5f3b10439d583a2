/*
 * Returns the pull-to-refresh layout to its resting state once a RecyclerView scroll goes idle. It
 * marks a reset pending, narrows the header to MIN_HEADER_WIDTH, shifts the target view to match
 * and reports that distance. It then starts animateHeader(600, 0) and clears pullTriggered.
 */
package app.ui.widget

import androidx.recyclerview.widget.RecyclerView
import com.fenlator.widget.view.PullToRefreshLayout

class RefreshScrollListener(
    val layout: PullToRefreshLayout
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // An ongoing drag keeps control of the header, so an idle state during a drag changes
            // nothing.
            if (!layout.isDragging()) {
                layout.resetPending = true
                layout.targetView?.translationX = -PullToRefreshLayout.MIN_HEADER_WIDTH
                layout.headerView?.layoutParams?.width = PullToRefreshLayout.MIN_HEADER_WIDTH.toInt()
                layout.headerView?.requestLayout()
                layout.onPullDistanceChanged(PullToRefreshLayout.MIN_HEADER_WIDTH, false, false)
                layout.animateHeader(600, 0.0f, false)
                layout.pullTriggered = false
            }
        }
    }
}

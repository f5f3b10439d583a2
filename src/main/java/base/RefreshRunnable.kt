/*
 * Posted by BaseListFragment.setRefreshing, it reads the fragment's refreshLayout only when it
 * runs. If onDestroyView has cleared the layout by then, nothing happens. It changes the spinner
 * only when the state differs and swallows any exception.
 */
package base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshRunnable : Runnable {
    private var refreshing = false
    private val fragment: BaseListFragment<*, *>

    constructor(fragment: BaseListFragment<*, *>, isRefresh: Boolean) {
        this.fragment = fragment
        refreshing = isRefresh
    }

    override fun run() {
        var refreshLayout: SwipeRefreshLayout? = null
        try {
            refreshLayout = fragment.refreshLayout
        } catch (ignored: Exception) {
            return
        }
        try {
            // 只在状态变化时更新
            if (refreshLayout != null && refreshLayout.isRefreshing != refreshing) {
                refreshLayout.isRefreshing = refreshing
            }
        } catch (ignored: Exception) {
        }
    }
}

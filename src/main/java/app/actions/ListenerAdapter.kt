package app.actions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlator.mvc.mine.home.ListenFragment

// Listener shared by many call sites; [kind] selects the call site and
// [target] is the value it captured.
class ListenerAdapter(
    val kind: Int,
    val target: Any?,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        ListenFragment.onRefresh(target as ListenFragment)
    }
}

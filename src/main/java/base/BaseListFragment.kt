/*
 * Builds a list fragment on top of BaseMvpFragment. It looks up a status view, a
 * SwipeRefreshLayout and a RecyclerView by fixed ids, then wires pull-to-refresh to loadData and
 * the start of a drag to onLoadMore. The shared flags loadingMore and isRefreshing hold the
 * loading state: the scroll listener sets loadingMore before calling onLoadMore, and the presenter
 * callbacks showContent and showError clear it and stop the spinner. Every spinner change goes
 * through setRefreshing, which posts a RefreshRunnable. The refreshing flag survives in the saved
 * state, and onDestroyView releases every view reference.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.converter.LoadMoreView
import app.update.decoration.ListDividerItemDecoration
import com.fenlator.ext.showToast

/**
 * 带上拉加载、下拉刷新的列表fragment基类
 */
abstract class BaseListFragment<V : BaseView, P : BasePresenter2<in V>> :
    BaseMvpFragment<V, P>() {
    var layoutManager: LinearLayoutManager? = null
    /**
     * Kept so that the previous decoration can be removed before a new one is added, and again
     * when the view is destroyed.
     */
    private var divider: ListDividerItemDecoration? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    /**
     * Holds the last scroll state seen, so the listener can detect the change from idle to
     * dragging.
     */
    var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * The JvmName keeps the generated setter from clashing with the setRefreshing(Boolean) method
     * on the JVM.
     */
    @set:JvmName("setIsRefreshing") var isRefreshing = false
    /**
     * Stays true from the moment onLoadMore is triggered until showContent, showError or reaching
     * the top of the list clears it, and blocks repeat triggers in between.
     */
    var loadingMore = false
    val pageSize = 15
    val firstPage = 1
    override fun showContent() {
        if (statusView != null) {
            statusView!!.showContent()
        }
        loadingMore = false
        stopRefresh()
    }

    override fun showError(s: String?) {
        showToast(s)
        if (statusView != null) statusView!!.showError()
        loadingMore = false
        stopRefresh()
    }

    /**
     * Detaches the layout manager, animator and divider from the RecyclerView before dropping the
     * references, because the fragment can outlive its view. super runs last, so the presenter is
     * detached only after these references are cleared.
     */
    override fun onDestroyView() {
        if (recyclerView != null) {
            recyclerView!!.layoutManager = null
            recyclerView!!.itemAnimator = null
            if (divider != null) {
                recyclerView!!.removeItemDecoration(divider!!)
                divider = null
            }
        }
        layoutManager = null
        recyclerView = null
        refreshLayout = null
        statusView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (isAdded && view != null && !isDetached && !isRemoving) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isRefreshing", isRefreshing)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle, as on first creation, gives false.
        isRefreshing = savedInstanceState?.getBoolean("isRefreshing", false) ?: false
        // initView has already assigned refreshLayout by this point, because onViewCreated runs
        // before onViewStateRestored, so the posted runnable finds the layout.
        if (isRefreshing) setRefreshing(true)
    }

    override fun initView(root: View) {
        // super attaches the presenter before any views are looked up.
        super.initView(root)
        statusView = root.findViewById(R.id.common_msv)
        refreshLayout = root.findViewById(R.id.common_refresh_layout)
        recyclerView = root.findViewById(R.id.common_rv)
        if (refreshLayout != null) {

            LoadMoreView.setupRefreshLayout(refreshLayout!!)

            refreshLayout!!.setOnRefreshListener(refreshListener)
        }
        //创建默认的线性LayoutManager
        layoutManager = LinearLayoutManager(requireContext())
        if (recyclerView != null) {
            //给RecyclerView设置LayoutManager
            recyclerView!!.layoutManager = layoutManager
            layoutManager?.findFirstVisibleItemPosition()
            recyclerView!!.itemAnimator = DefaultItemAnimator()
            // Prevents two dividers from stacking if initView runs again while an old decoration
            // is still recorded.
            if (divider != null) {
                recyclerView!!.removeItemDecoration(divider!!)
            }
            val context = requireContext()
            val decoration = ListDividerItemDecoration()
            decoration.enabled = true
            // 使用主题中的 listDivider 作为分割线
            val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            decoration.drawable = array.getDrawable(0)
            // The TypedArray is recycled only after its drawable has been read.
            array.recycle()
            recyclerView!!.addItemDecoration(decoration)
            divider = decoration
            //监听滑动的状态,从静止开始拖动时加载更多
            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a drag that starts from rest triggers a load, whatever the scroll
                    // position or direction. For example, idle then dragging triggers onLoadMore;
                    // dragging, settling, idle and then dragging again triggers it again only if
                    // loadingMore was cleared in between.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (!loadingMore) {
                            loadingMore = true
                            onLoadMore()
                        }
                    }
                    // Recorded after the check, so the next call compares against the previous
                    // state.
                    scrollState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //  已经到达列表顶部 无法向上滚动
                    if (!recyclerView.canScrollVertically(-1)) {
                        // loadingMore is also cleared here, once the list can no longer scroll up.
                        // showContent and showError clear it when a load finishes.
                        loadingMore = false
                    }
                }
            })
        }
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { loadData() }

    /**
     * Clears the saved flag as well as the visible spinner, so a later state save does not bring
     * the spinner back.
     */
    fun stopRefresh() {
        isRefreshing = false
        setRefreshing(false)
    }

    /**
     * An override should end with showContent or showError, because those calls clear loadingMore
     * and allow the next load.
     */
    open fun onLoadMore() {}

    /**
     * Does nothing unless the fragment is added and attached and has a refresh layout. Posting
     * runs the change on the layout's message queue instead of inside the current call.
     */
    open fun setRefreshing(isRefresh: Boolean) {
        if (isAdded && !isDetached) {
            if (refreshLayout != null) {
                refreshLayout!!.post(RefreshRunnable(this, isRefresh))
            }
        }
    }

    protected abstract fun loadData()
}

package com.fenlator.common

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui2.ErrorCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import common.result.CommonResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import recycler.ItemAdapter
import top.wangchenyan.common.ui.fragment.BaseFragment
import ui.loadstate.EmptyDataCallback
import ui.loadstate.RetryCallback

/**
 * A paged list: the subclass loads page n in [getData] and registers the item binders in
 * [setupAdapter]. The list pulls to refresh and loads the next page near its end; until the first
 * page shows, LoadSir shows the loading, empty or error state in the list's place.
 */
abstract class LoadSirFragment<T> : BaseFragment() {

    lateinit var adapter: ItemAdapter<T>
    lateinit var recyclerView: RecyclerView
    var loadService: LoadService? = null

    /** Told of a failed load (code, message) instead of the error state, when set. */
    var loadErrorHandler: ((Int, String?) -> Unit)? = null

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private var nextPage = 1
    private var hasMorePages = true
    private var pageLoaded = false
    private var loadJob: Job? = null

    abstract suspend fun getData(page: Int): CommonResult<List<T>>

    abstract fun setupAdapter(adapter: ItemAdapter<T>)

    open fun isRefreshEnabled(): Boolean = true

    open fun isLoadMoreEnabled(): Boolean = true

    /** Whether an empty first page shows the empty state. */
    open fun isEmptyEnabled(): Boolean = true

    open fun isDividerEnabled(): Boolean = false

    /** Whether the next page loads a few rows before the end rather than at the last row. */
    open fun isPreloadEnabled(): Boolean = true

    open fun isLoaded(): Boolean = pageLoaded

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    open fun setupRecyclerView(recyclerView: RecyclerView) {}

    /** The state shown while the first page loads. */
    open fun createStatusCallback(): Callback = RetryCallback()

    open fun buildErrorState(errorText: String, isEmptyState: Boolean): Callback =
        ErrorCallback(errorText, !isEmptyState)

    open fun showModeCallback(itemType: String) {
        loadService?.showCallback(createStatusCallback().javaClass)
    }

    /**
     * Runs on first show: puts the list under its states and loads the first page. The states are
     * made here, after a subclass has read its arguments, since its status callback may depend on them.
     */
    open fun initStatusView() {
        states()
        loadData(true)
    }

    private fun states(): LoadService = loadService ?: LoadSir.beginBuilder()
        .addCallback(createStatusCallback())
        .addCallback(EmptyDataCallback())
        .addCallback(buildErrorState(ErrorCallback().errorText, false))
        .build()
        .register(swipeRefreshLayout) { loadData(true) }
        .also { loadService = it }

    fun activityIntent(): Intent = requireActivity().intent

    override fun createContentView(): View {
        recyclerView = RecyclerView(requireContext())
        swipeRefreshLayout = SwipeRefreshLayout(requireContext()).apply {
            addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            isEnabled = isRefreshEnabled()
            setOnRefreshListener { refresh(true) }
        }
        // A column, so that a subclass can put a header (a sort bar) above the list.
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        root.addView(swipeRefreshLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        recyclerView.layoutManager = createLayoutManager()
        if (isDividerEnabled()) {
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        adapter = ItemAdapter()
        setupAdapter(adapter)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (nearEnd()) loadMore()
            }
        })
        setupRecyclerView(recyclerView)
        return root
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        initStatusView()
    }

    /** Reloads from the first page; [showLoading] puts the loading state in the list's place first. */
    fun loadData(showLoading: Boolean) {
        if (showLoading || !isLoaded()) showModeCallback("loading")
        refresh(true)
    }

    /** Loads the first page again; [clean] empties the list before the page arrives. */
    fun refresh(clean: Boolean = false) {
        if (clean && pageLoaded) adapter.refresh(emptyList())
        nextPage = 1
        hasMorePages = true
        loadJob?.cancel()
        loadPage()
    }

    /** Reloads from the first page with the refresh spinner showing, as a pull on the list does. */
    fun pullToRefresh() {
        swipeRefreshLayout.isRefreshing = true
        refresh()
    }

    fun showEmptyState() {
        states().showCallback(EmptyDataCallback::class.java)
    }

    private fun nearEnd(): Boolean {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return !recyclerView.canScrollVertically(1)
        val margin = if (isPreloadEnabled()) 3 else 1
        return manager.findLastVisibleItemPosition() >= adapter.itemCount - margin
    }

    private fun loadMore() {
        if (!isLoadMoreEnabled() || !hasMorePages || loadJob?.isActive == true || !pageLoaded) return
        loadPage()
    }

    private fun loadPage() {
        val page = nextPage
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val result = getData(page)
            swipeRefreshLayout.isRefreshing = false
            if (!result.isSuccess()) {
                val handler = loadErrorHandler
                when {
                    handler != null -> handler(result.code, result.msg)
                    page == 1 -> showError(result.msg)
                }
                return@launch
            }
            val rows = result.data.orEmpty()
            adapter.refresh(if (page == 1) rows else adapter.items + rows)
            pageLoaded = true
            nextPage = page + 1
            hasMorePages = rows.isNotEmpty() && isLoadMoreEnabled()
            if (page == 1 && rows.isEmpty() && isEmptyEnabled()) showEmptyState() else loadService?.showSuccess()
        }
    }

    private fun showError(message: String?) {
        loadService?.showCallback(ErrorCallback::class.java)
        if (!message.isNullOrBlank()) {
            loadService?.setCallBack(ErrorCallback::class.java, ErrorCallback.MessageTransport(message))
        }
    }
}

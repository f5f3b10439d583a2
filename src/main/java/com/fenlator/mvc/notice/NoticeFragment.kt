/*
 * Shows a paged list of notices fetched from NoticeApi, with a back icon, a header padded below
 * the status bar and an empty-state view. setupViews wires the RecyclerView, its scroll listener
 * and its item binder, then loads the first page. loadData owns the paging state (page, isLoading,
 * hasMore) that loadNotices and the scroll listener drive. Read state reaches a row in two ways:
 * item clicks call markItemRead directly, and NoticeReadEvent posts handled on the main thread
 * call the same method, which updates only the matching row.
 */
package com.fenlator.mvc.notice

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.notice.NoticeBean
import binder.NoticeItemBinder
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.databinding.FragmentNoticeBinding
import com.fenlator.databinding.ItemNoticeBinding
import com.gyf.immersionbar.ktx.immersionBar
import event.NoticeReadEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recycler.ItemAdapter
import top.wangchenyan.common.ext.viewBindings

class NoticeFragment : HiltNoticeFragment() {

    private val binding by viewBindings<FragmentNoticeBinding>()
    private val adapter by lazy { ItemAdapter<NoticeBean>() }
    /**
     * Next page to request. It starts at DEFAULT_PAGE and moves on only after a successful load
     * that returned rows.
     */
    private var page = DEFAULT_PAGE
    private val pageSize = 20
    /**
     * Set while a request is in flight, so a loadData call made meanwhile returns at once. It is
     * cleared on both success and failure.
     */
    var isLoading = false
    /**
     * Becomes false once a page comes back shorter than pageSize, e.g. 7 rows with pageSize 20. A
     * reset sets it back to true.
     */
    var hasMore = true

    companion object {
        const val DEFAULT_PAGE = 1
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeReadEvent(event: NoticeReadEvent) {
        markItemRead(event.noticeId)
    }

    /**
     * Finds the first row with this id and marks it read in place, redrawing only that row. An id
     * not in the list, or a row already read, leaves the adapter untouched.
     */
    fun markItemRead(noticeId: Long) {
        val index = adapter.items.indexOfFirst { it.noticeId == noticeId }
        if (index < 0) {
            return
        }
        val item = adapter.items[index]
        if (item.isRead.toBoolean()) {
            return
        }
        item.markRead()
        adapter.updateItem(index, item)
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun setupViews() {
        super.setupViews()
        immersionBar {
            // Dark status-bar icons are used unless the device is in night mode.
            statusBarDarkFont((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES)
        }
        // Keep the bar clear of the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.footerContainer) { _, insets ->
            binding.footerContainer.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        // Asks for insets now, so the padding is applied for the current window instead of waiting
        // for the next inset change.
        ViewCompat.requestApplyInsets(binding.footerContainer)
        binding.icon.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        val manager = LinearLayoutManager(requireContext())
        binding.noticeList.layoutManager = manager
        binding.noticeList.adapter = adapter
        binding.noticeList.addOnScrollListener(
            LoadMoreScrollListener(this, manager)
        )

        // Rows of NoticeBean use this binder. Clicks go to NoticeItemClickListener, which needs
        // this fragment for markItemRead and lifecycleScope.
        adapter.bind(NoticeItemBinder(NoticeItemClickListener(this)), ItemNoticeBinding::class, NoticeBean::class)

        // Load data
        loadData(true)
    }

    /** Ends a load that showed the list: the loading dialog goes. */
    private fun showContent() = dismissLoading()

    /** Ends a failed load: the loading dialog goes and [message], when given, is toasted. */
    private fun showError(message: String?) {
        dismissLoading()
        if (!message.isNullOrBlank()) ToastUtils.showShort(message)
    }

    /** The list's adapter, as the scroll listener names it. */
    val noticeAdapter: ItemAdapter<NoticeBean> get() = adapter

    /** Loads the first page again ([isRefresh]) or the next one. */
    fun loadNotices(isRefresh: Boolean) = loadData(isRefresh)

    /**
     * Fetches one page and either replaces the list (reset) or appends to it. Only a reset resets
     * paging and shows the loading dialog.
     */
    fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            if (isLoading) return@launch
            if (reset) {
                page = DEFAULT_PAGE
                hasMore = true
                showLoading()
            }
            isLoading = true
            // runCatching turns a thrown request error into the failure branch. A null response or
            // a code other than 200 also goes there.
            val result = runCatching { NoticeApi.INSTANCE.getNoticeList(page, pageSize) }
            val r = result.getOrNull()
            if (r != null && r.code == 200) {
                val data = r.data?.rows ?: emptyList()
                if (reset) {
                    adapter.setItems(data)
                } else {
                    adapter.items.addAll(data)
                    adapter.notifyDataSetChanged()
                }
                // Example: page 1 returns 20 rows, so hasMore is true and page becomes 2. Page 2
                // returns 7 rows, so hasMore is false and page becomes 3. An empty page leaves
                // page unchanged.
                hasMore = data.size >= pageSize
                if (data.isNotEmpty()) page++
                binding.contentContainer.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
                if (adapter.items.isEmpty()) {
                    binding.root.findViewById<TextView>(R.id.empt_text)!!.text = getString(R.string.empty)
                    binding.root.findViewById<View>(R.id.empt)?.visibility = View.VISIBLE
                }
                isLoading = false
                showContent()
            } else {
                // A failed refresh shows the container and hides the empty view. A failed append
                // keeps the current list as it is.
                if (reset) {
                    binding.contentContainer.visibility = View.VISIBLE
                    binding.root.findViewById<View>(R.id.empt)?.visibility = View.GONE
                }
                // The thrown exception's message is preferred over the server's msg. If both are
                // null or blank, nothing is toasted.
                showError(result.exceptionOrNull()?.message ?: r?.msg)
                isLoading = false
            }
        }
    }
}

/*
 * Shows a paged list of media items for one category and opens a player when an item is tapped.
 * Once the view exists, a category query is built from the arguments, and each page request sends
 * that query with the page number and a page size of ten, turning the API result into a
 * CommonResult. Calls to loadCategory or reload made before the view exists are stored in pending
 * fields and replayed in onViewCreated. Scroll deltas go to an optional handler, and a clean
 * refresh runs when the shared view model's business type equals this tab's type.
 */
package com.fenlator.mvc.category.fragment

import recycler.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.databinding.ItemDramaBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.category.CategoryApi
import com.fenlator.mvc.category.ScrollOffsetHandler
import com.fenlator.mvc.category.viewmodel.CategoryViewModel
import com.fenlator.utils.BusinessRouter
import app.ui.adapter.DramaItemDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listener.ItemClickListener
import app.model2.MediaBean
import common.result.CommonResult
import app.category.bean.CategoryQueryBo
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.apiCall

class DramaItemFragment : HiltFragmentBase<MediaBean>() {

    internal val logTag = this::class.java.simpleName

    private var categoryId: Long = 0
    private val viewModel by activityViewModels<CategoryViewModel>()
    lateinit var categoryQueryBo: CategoryQueryBo

    /**
     * Set in onViewCreated; before that, loadCategory and reload only record their request in the
     * pending fields below.
     */
    private var isViewReady = false
    private var pendingCategoryId = 0L
    private var pendingRefresh = false
    var scrollListener: ScrollOffsetHandler? = null

    /**
     * Read once from the arguments, falling back to 1 when the key or the whole bundle is missing.
     */
    val tabType by lazy { arguments?.getInt("tabType", 1) ?: 1 }

    override fun setupAdapter(adapter: ItemAdapter<MediaBean>) {
        adapter.register<MediaBean, ItemDramaBinding>(
            DramaItemDelegate(object : ItemClickListener<MediaBean> {
                override fun onItemClick(position: Int, item: MediaBean) {
                    item.toString()
                    logTag.checkTagDebug()
                    BusinessRouter.openPlayerSimple(
                        requireContext(),
                        item.businessType?.takeIf { it > 0 } ?: tabType,
                        item.businessId
                    )
                }
            }, tabType)
        )
    }

    override suspend fun getData(page: Int): CommonResult<List<MediaBean>> {
        logTag.checkTagDebug()
        val result = apiCall {
            CategoryApi.api.listByCategoryId(
                categoryQueryBo,
                pageNum = page,
                pageSize = 10
            )
        }
        return if (result.isSuccess) {
            val code = CommonConfig.get().apiConfig.successCode
            // On success the response rows become the page data, which is null when the response
            // carries no data.
            CommonResult(code, result.data?.rows, null)
        } else {
            CommonResult(
                if (result.code == CommonConfig.get().apiConfig.successCode) {
                    Int.MIN_VALUE
                } else {
                    result.code
                },
                null,
                result.msg
            )
        }
    }

    override fun isRefreshEnabled(): Boolean = true

    override fun isLoadMoreEnabled(): Boolean = true

    override fun isDividerEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A categoryId of 0 means none was supplied, so no initial refresh starts below unless a
        // pending request exists.
        categoryId = arguments?.getLong("categoryId", 0) ?: 0L
        categoryQueryBo = CategoryQueryBo(
            businessType = tabType,
            categoryIdList = listOf(categoryId),
            permission = null,
            updateStatus = null,
            orderByColumn = ""
        )
        isViewReady = true
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollListener?.onScrolled(dy)
            }
        })
        // A reload made before the view existed takes precedence over any pending category: the
        // category filter is cleared and the list refreshes.
        if (pendingRefresh) {
            pendingRefresh = false
            categoryQueryBo.categoryIdList = emptyList()
            categoryId = 0L
            refresh(clean = true)
        } else {
            val pId = pendingCategoryId
            // Otherwise a category passed early to loadCategory replaces the one from the
            // arguments; with neither, nothing loads here.
            if (pId > 0) {
                loadCategory(pId)
                pendingCategoryId = 0L
            } else if (categoryId > 0) {
                refresh(clean = true)
            }
        }
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        lifecycleScope.launch {
            // Only values equal to this tab's type cause a clean refresh.
            viewModel.businessType.collectLatest { businessType ->
                if (businessType == tabType) {
                    logTag.checkTagDebug()
                    refresh(clean = true)
                }
            }
        }
    }

    fun loadCategory(id: Long) {
        // Defer until the view has been created
        if (!isViewReady) {
            pendingCategoryId = id
            return
        }
        // Only the category list is passed, but updateQuery still resets updateStatus to null.
        updateQuery(listOf(id))
        categoryId = id
        refresh(clean = true)
    }

    fun updateQuery(
        categoryIdList: List<Long>? = null,
        permission: Long? = null,
        updateStatus: Int? = null,
        orderByColumn: String? = null,
    ) {
        categoryIdList?.let {
            categoryQueryBo.categoryIdList = it
        }
        permission?.let {
            categoryQueryBo.permission = it
        }
        // Unlike the other fields, updateStatus is assigned even when null, so any call without it
        // clears the current value.
        categoryQueryBo.updateStatus = updateStatus
        orderByColumn?.let {
            categoryQueryBo.orderByColumn = it
        }
    }

    fun reload() {
        val isAdded = isAdded()
        logTag.checkTagDebug()
        categoryId = 0L
        if (!isViewReady) {
            pendingRefresh = true
            pendingCategoryId = 0L
            return
        }
        categoryQueryBo.categoryIdList = emptyList()
        // The refresh runs only while the fragment is added and not detached.
        if (isAdded && !isDetached) {
            refresh(true)
        }
    }
}

/*
 * Shows one tab's category grid: page 1 builds the full list once and later pages are sliced from
 * it in memory. getData hands page 1 to loadAllData, which first tries viewModel.pageCache keyed
 * by tabType. On a cache miss it merges server rows, one full-width header marker (totalCount -2)
 * and tag entries (totalCount -1) from viewModel.getCategories into a single list.
 * createLayoutManager reads those totalCount markers to size grid spans, and LabelClickListener
 * reads and mutates the same items. onLazyCreate reloads the grid whenever businessType emits this
 * fragment's tabType.
 */
package com.fenlator.mvc.category.fragment

import recycler.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.bean.CategoryData
import com.fenlator.R
import com.fenlator.databinding.ItemCategoryLabelBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.category.CategoryApi
import com.fenlator.mvc.category.viewmodel.CategoryViewModel
import app.update.decoration.GridSpacingItemDecoration
import app.ui.adapter.CategoryLabelDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import common.result.CommonResult
import app.ui2.ErrorCallback
import top.wangchenyan.common.net.apiCall

class CategoryItemFragment : CategoryItemFragmentBase<CategoryData>() {
    
    val TAG = CategoryItemFragment::class.simpleName.orEmpty()

    /**
     * Both arguments are ignored, so every error state shows the same category-load message with
     * the flag set to true.
     */
    override fun buildErrorState(errorText: String, isEmptyState: Boolean): ErrorCallback {
        return ErrorCallback(getString(R.string.error_category_load_failed), true)
    }
    
    /**
     * Holds the whole merged list, not just the visible page. Pages after 1 slice it, so it must
     * be filled by a page-1 load first.
     */
    var items: List<CategoryData> = emptyList()
    private val pageSize = 30
    
    val viewModel: CategoryViewModel by activityViewModels()
    
    /**
     * Read once; falls back to 1 when arguments are null or lack the key. It keys pageCache and
     * picks which viewModel list is filled.
     */
    private val tabType: Int by lazy {
        arguments?.getInt("tabType", 1) ?: 1
    }
    
    override suspend fun getData(page: Int): CommonResult<List<CategoryData>> {
        TAG.checkTagDebug()
        
        if (page == 1) {
            return loadAllData()
        } else {
            if (items.isEmpty()) {
                return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, emptyList(), null)
            }
            // With pageSize 30 and 75 items, page 3 gives startIndex 60 and endIndex 75, so 15
            // items come back. Page 4 gives startIndex 90, which returns an empty list.
            val startIndex = (page - 1) * pageSize
            if (startIndex >= items.size) {
                return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, emptyList(), null)
            }
            val endIndex = minOf(startIndex + pageSize, items.size)
            // subList is a view backed by items, not a copy.
            val itemsToAdd = items.subList(startIndex, endIndex)
            return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, itemsToAdd, null)
        }
    }
    
    suspend fun loadAllData(): CommonResult<List<CategoryData>> {
        // A cache hit skips both the network call and the tag fetch. The cached list is reused
        // until this tabType's entry is replaced.
        val cachedItems = viewModel.pageCache[tabType]

        if (cachedItems != null) {
            TAG.checkTagDebug()
            
            items = cachedItems
            val firstPageItems = getFirstPageItems()
            return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, firstPageItems, null)
        }
        
        val params = HashMap<String, String>()
        params["businessType"] = tabType.toString()
        params["pageNum"] = "1"
        params["pageSize"] = pageSize.toString()
        val responseOne = apiCall { CategoryApi.api.allCategories(params) }
        TAG.checkTagDebug()
        if (responseOne.f()) {
            val result = responseOne.c()
            val newItems = ArrayList<CategoryData>()
            newItems.addAll(result.rows)
            
            // Header row that spans the whole grid width
            val headerItem = CategoryData().apply {
                classId = -99L
                className = ""
                totalCount = -2L
            }
            newItems.add(headerItem)
            
            // A failed tag fetch is ignored, so the list then ends with the header row and no
            // tags.
            val tagResult = viewModel.getCategories()
            if (tagResult.isSuccess()) {
                val tagData = tagResult.data
                tagData?.forEach { group ->
                    group.children?.forEach { child ->
                        val tagItem = CategoryData().apply {
                            classId = child.categoryId?:0L
                            className = child.categoryName
                            parentName = group.categoryName
                            parentId = group.categoryId?: 0L
                            // totalCount -1 marks a tag entry; LabelClickListener branches on this
                            // value.
                            totalCount = -1L
                        }
                        newItems.add(tagItem)
                    }
                }
            }
            
            TAG.checkTagDebug()
            
            items = newItems
            
            // The cache and the items field hold the same list object, so later isSelect changes
            // show up on cache hits. A tabType other than 1, 2 or 3 is cached but fills no
            // viewModel list.
            viewModel.pageCache.put(tabType, newItems)
            when (tabType) {
                1 -> viewModel.firstTypeList.value = newItems
                2 -> viewModel.secondTypeList.value = newItems
                3 -> viewModel.thirdTypeList.value = newItems
            }
            
            val firstPageItems = getFirstPageItems()
            return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, firstPageItems, null)
        } else {
            TAG.checkTagDebug()
            val errorCode = responseOne.a()
            val errorMessage = getString(R.string.error_category_load_failed)
            // A failed result must never carry the success code
            return CommonResult<List<CategoryData>>(
                if (errorCode != top.wangchenyan.common.CommonApp.b().d.e) errorCode else Int.MIN_VALUE,
                null,
                errorMessage
            )
        }
    }
    
    /**
     * Pull-to-refresh is off; reloads come only from businessType emissions in onLazyCreate.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }

    private val labelAdapter by lazy {
        CategoryLabelDelegate(LabelClickListener(this))
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        TAG.checkTagDebug()
        
        val layoutManager = GridLayoutManager(requireContext(), 3)

        // Header rows take the full width, labels take one column
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The lookup reads the adapter's current items on every call. An out-of-range
                // position gives null and takes one column.
                val adapter = recyclerView.adapter as? ItemAdapter<*>
                val item = adapter?.items?.getOrNull(position) as CategoryData?
                return if (item?.totalCount == -2L) 3 else 1
            }
        }
        
        return layoutManager
    }
    
    override fun setupAdapter(adapter: ItemAdapter<CategoryData>) {
        adapter.register(labelAdapter, ItemCategoryLabelBinding::class, CategoryData::class)
    }
    
    override fun setupRecyclerView(recyclerView: RecyclerView) {
        val layoutManagerStr = recyclerView.layoutManager.toString()
        TAG.checkTagDebug()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val spaceSize = resources.getDimensionPixelSize(R.dimen.spacing_8dp)
        // The column count 3 must match the GridLayoutManager span count in createLayoutManager.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spaceSize, true))
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        
        lifecycleScope.launch {
            // collectLatest cancels handling of an older value when a new one arrives. Only a
            // value equal to this fragment's tabType shows loading and refreshes.
            viewModel.businessType.collectLatest { newType ->
                if (newType == tabType) {
                    TAG.checkTagDebug()
                    showModeCallback("loading")
                    refresh(true)
                }
            }
        }
    }

    /** The tab bar chose this page's tab; the list itself follows businessType (onLazyCreate). */
    fun onTabSelected() = TAG.checkTagDebug()

    /**
     * With 45 items this returns the first 30; with no items it returns an empty list.
     */
    fun getFirstPageItems(): List<CategoryData> {
        if (items.size >0 ){
            val endIndex = minOf(pageSize, items.size)
            return items.subList(0, endIndex)
        } else {
            return emptyList()
        }
    }
}

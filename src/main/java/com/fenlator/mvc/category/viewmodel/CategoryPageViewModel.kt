/*
 * Holds the category screen's state in StateFlows and fills them from CategoryApi. loadPage sends
 * a paged query and stores the returned rows in one of three lists, chosen by business type.
 * getCategories serves the filter groups from an in-memory copy for up to a day before asking the
 * server again. Both methods report through CommonResult instead of throwing, because runCatching
 * catches network errors. The class also keeps the pager Fragment currently shown and a shared
 * flow of the list's scroll offsets.
 */
package com.fenlator.mvc.category.viewmodel

import androidx.lifecycle.ViewModel
import app.category.bean.CategoryData
import app.category.bean.CategoryComBean
import com.fenlator.mvc.category.CategoryApi
import androidx.fragment.app.Fragment
import common.result.CommonResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit

class CategoryPageViewModel : ViewModel() {
    private val TAG = CategoryPageViewModel::class.simpleName
    /**
     * The business type starts at 1, and businessType exposes this same mutable flow rather than a
     * read-only view.
     */
    internal val businessTypeState = MutableStateFlow(1)
    val businessType = businessTypeState
    internal val firstTypeList = MutableStateFlow(emptyList<CategoryData>())
    val firstTypeListView = firstTypeList

    internal val secondTypeList = MutableStateFlow(emptyList<CategoryData>())
    val secondTypeListView = secondTypeList

    internal val thirdTypeList = MutableStateFlow(emptyList<CategoryData>())
    val thirdTypeListView = thirdTypeList
    /**
     * This is the wall-clock time of the last successful filter fetch. It stays 0 until then, so
     * the age check only has effect once cachedList is non-empty.
     */
    private var lastFetchTime: Long = 0
    private val cachedList = MutableStateFlow(emptyList<CategoryComBean>())
    /**
     * One day, which is 86,400,000 ms.
     */
    private val cacheDurationMillis = TimeUnit.DAYS.toMillis(1L)

    suspend fun loadPage(businessType: Int, categoryId: Long?, pageNum: Int, pageSize: Int): CommonResult<Unit> {
        val params = HashMap<String, String>().apply {
            put("businessType", businessType.toString())
            // A categoryId of -1 means no category filter, so the key is left out of the query.
            if (categoryId != -1L) {
                put("categoryId", categoryId.toString())
            }
            put("pageNum", pageNum.toString())
            put("pageSize", pageSize.toString())
        }

        val allCategories = runCatching {
            CategoryApi.api.allCategories(params)
        }

        if (allCategories.isSuccess) {
            val apiResult = allCategories.getOrThrow()
            // Types 1 to 3 need non-null rows because they are stored with !!. Any other type
            // succeeds on code 200 without storing anything.
            if (apiResult.code == 200 && (apiResult.data?.rows != null || businessType !in 1..3)) {
                val list = apiResult.data?.rows
                when (businessType) {
                    1 -> {
                        firstTypeList.value = list!!
                    }

                    2 -> {
                        secondTypeList.value = list!!
                    }

                    3 -> {
                        thirdTypeList.value = list!!
                    }

                    else -> {}
                }
                return CommonResult.success(Unit)
            }
        }
        // This is reached when the call throws or the reply is not 200 or has no rows. Only the
        // thrown case carries a message; the other cases pass null.
        return CommonResult.Factory.create(msg = allCategories.exceptionOrNull()?.message)
    }

    suspend fun getCategories(): CommonResult<List<CategoryComBean>> {
        // For example, after a fetch at time t, a call at t + 23 h reuses the cache and a call at
        // t + 25 h fetches again.
        val now = System.currentTimeMillis()
        // 检查缓存是否有效
        if (cachedList.value.isNotEmpty() && (now - lastFetchTime < cacheDurationMillis)) {
            return CommonResult.success(cachedList.value)
        }

        val response = runCatching {
            CategoryApi.api.allFilters()
        }

        if (response.isSuccess) {
            val apiResult = response.getOrThrow()
            if (apiResult.code == 200) {
                // A null body becomes an empty list. Storing it leaves the cache counting as
                // empty, so the next call fetches again.
                val categories = apiResult.data ?: emptyList()
                cachedList.value = categories
                // 更新最后获取时间
                lastFetchTime = now
                return CommonResult.success(categories)
            }
        }
        // When the fetch fails, a non-empty copy is still returned as success, however old it is.
        return if (cachedList.value.isNotEmpty()) {
            CommonResult.success(cachedList.value)
        } else {
            CommonResult.Factory.create(msg = response.exceptionOrNull()?.message)
        }
    }

    // StateFlow声明
    val cacheMap = LinkedHashMap<Int, MutableStateFlow<List<CategoryData>>>()
    private val _categoryList = MutableStateFlow(emptyList<CategoryData>())
    private val _refreshTime = MutableStateFlow(0L)
    /** The category page shown in the pager (drama, book or comic); its list's scrolling folds the filters. */
    val selectedCategoryId = MutableStateFlow<Fragment?>(null)
    /**
     * This is a read-only view of selectedCategoryId, unlike the other View fields, which share
     * their mutable flows.
     */
    val selectedCategoryIdView = selectedCategoryId.asStateFlow()

    /** How far the shown category list last scrolled (pixels, up is negative); the page shows its filters again on a long enough upward scroll. */
    val listScrollOffset = kotlinx.coroutines.flow.MutableSharedFlow<Int>(extraBufferCapacity = 8)
}

/*
 * Keeps the category lists and filter groups for the category screen in StateFlows loaded from
 * CategoryApi. loadPage builds a paged query and writes the returned rows into the list for
 * business type 1, 2 or 3. getCategories returns filter groups from categoryList while it is
 * non-empty and under a day old; otherwise it fetches them and falls back to the old copy if the
 * fetch fails. Failures come back as CommonResult values instead of exceptions.
 */
package com.fenlator.mvc.category.viewmodel

import androidx.lifecycle.ViewModel
import app.category.bean.CategoryData
import app.category.bean.CategoryComBean
import com.fenlator.mvc.category.CategoryApi
import common.result.CommonResult
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit

class CategoryViewModel : ViewModel() {
    private val TAG = CategoryViewModel::class.simpleName
    internal val businessTypeState = MutableStateFlow(1)
    val businessType = businessTypeState
    internal val firstTypeList = MutableStateFlow(emptyList<CategoryData>())
    val firstTypeListView = firstTypeList

    internal val secondTypeList = MutableStateFlow(emptyList<CategoryData>())
    val secondTypeListView = secondTypeList

    internal val thirdTypeList = MutableStateFlow(emptyList<CategoryData>())
    val thirdTypeListView = thirdTypeList
    private var lastFetchTime: Long = 0
    private val categoryList = MutableStateFlow(emptyList<CategoryComBean>())
    /**
     * One day, which is 86,400,000 ms, compared against now minus lastFetchTime.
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
            // Rows must be non-null for types 1 to 3, which are stored with !!. Any other type
            // returns success on code 200 and stores nothing.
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
        // A thrown call supplies its message here. A non-200 or row-less reply passes a null
        // message.
        return CommonResult.Factory.create(msg = allCategories.exceptionOrNull()?.message)
    }

    suspend fun getCategories(): CommonResult<List<CategoryComBean>> {
        // For example, after a fetch at time t, a call at t + 23 h returns categoryList and a call
        // at t + 25 h asks the server again.
        val now = System.currentTimeMillis()
        // 检查缓存是否有效
        if (categoryList.value.isNotEmpty() && (now - lastFetchTime < cacheDurationMillis)) {
            return CommonResult.success(categoryList.value)
        }

        val response = runCatching {
            CategoryApi.api.allFilters()
        }

        if (response.isSuccess) {
            val apiResult = response.getOrThrow()
            if (apiResult.code == 200) {
                // A null body is stored as an empty list, which the freshness check treats as no
                // cache.
                val categories = apiResult.data ?: emptyList()
                categoryList.value = categories
                // 更新最后获取时间
                lastFetchTime = now
                return CommonResult.success(categories)
            }
        }
        // When the fetch fails, any non-empty earlier copy is returned as success regardless of
        // its age.
        return if (categoryList.value.isNotEmpty()) {
            CommonResult.success(categoryList.value)
        } else {
            CommonResult.Factory.create(msg = response.exceptionOrNull()?.message)
        }
    }

    internal val pageCache = LinkedHashMap<Int, MutableList<CategoryData>>()
}

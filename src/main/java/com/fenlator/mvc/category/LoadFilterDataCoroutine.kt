/*
 * Fetches categories and binds them as filters, binding an empty list on failure or null data.
 */
package com.fenlator.mvc.category

/**
 * 加载分类标签并绑定筛选项，失败时绑定空列表
 */
internal suspend fun CategoryChildFragment.loadFilterDataAndInit() {
    val result = viewModel.getCategories()
    if (result.isSuccess()) {
        bindFilters(result.data ?: emptyList())
    }else{
        bindFilters(emptyList())
    }
}

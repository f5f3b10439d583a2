/*
 * Requests the first page of nine items for a tab type and shows the result's message on failure.
 */
package com.fenlator.mvc.category

/**
 * 加载指定分类数据
 */
internal suspend fun CategoryChildFragment.loadCategoryData(tabType: Int) {
    val result = viewModel.loadPage(tabType, 0L, pageNum = 1, pageSize = 9)
    if (!result.isSuccess()) {
        showError(result.msg)
    }
}

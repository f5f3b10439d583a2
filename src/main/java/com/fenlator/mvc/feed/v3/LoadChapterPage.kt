package com.fenlator.mvc.feed.v3

import com.fenlator.mvc.drama.DramaApi
import com.fenlator.mvc.feed.v3.FeedV3Fragment.ChapterPageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.wangchenyan.common.net.apiCall

suspend fun FeedV3Fragment.loadChapterPage(
    item: FeedV3ItemBean,
    businessId: Long,
    pageNum: Int,
): ChapterPageResult? {
    // A null businessType is sent as 1. The page size is fixed at 20, the same as in the other
    // chapter requests.
    val result = withContext(Dispatchers.IO) {
        apiCall {
            DramaApi.getService().getChapterList(
                id = businessId,
                businessType = item.businessType ?: 1,
                pageNum = pageNum,
                pageSize = 20,
                serverTime = System.currentTimeMillis(),
            )
        }
    }
    // A failed call returns null. A successful call with no chapters gives an empty list instead.
    if (!result.isSuccess) return null
    val data = result.getDataOrThrow()
    return ChapterPageResult(data.rows, ((data.total + 19) / 20).coerceAtLeast(pageNum))
}

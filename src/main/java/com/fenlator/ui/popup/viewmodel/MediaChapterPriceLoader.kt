/*
 * Keeps one chapter's ids and, on each load call, fetches that chapter's price from the DramaApi
 * service.
 */
package com.fenlator.ui.popup.viewmodel

import com.fenlator.mvc.drama.DramaApi

/**
 * 剧集单集价格数据加载
 */
internal class MediaChapterPriceLoader(
    private val businessId: Long,
    private val businessType: Int,
    private val chapterId: Long
) {

    suspend fun load() =
        DramaApi.getService().getChapterPrice(
            businessId = businessId,
            businessType = businessType,
            chapterId = chapterId
        )
}

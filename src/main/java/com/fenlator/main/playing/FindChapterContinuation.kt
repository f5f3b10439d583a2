/*
 * Finds one chapter by id, first with a narrow query and then by paging. When chapterNum is
 * positive, it fetches just that chapter number and returns it if the id matches. Otherwise it
 * scans pages of 100, returning null on a non-200 code, null data, an over flag or an empty page.
 */
package com.fenlator.main.playing

import app.model2.MediaChapterBean
import app.model2.MediaChapterPageData
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.utils.getBusinessType
import androidx.media3.common.MediaMetadata

internal suspend fun PlayingActivity.findChapter(
    metadata: MediaMetadata,
    chapterNum: Int,
    businessId: Long,
    chapterId: Long
): MediaChapterBean? {
    val api = DramaApi.ServiceHolder.getService()
    // A business type of zero or less falls back to 1.
    val businessType = metadata.getBusinessType().takeIf { it > 0 } ?: 1
    if (chapterNum > 0) {
        val response = api.getChapterList(
            id = businessId,
            businessType = businessType,
            pageNum = 1,
            pageSize = 1,
            startChapterNum = chapterNum,
            endChapterNum = chapterNum
        )
        val page = response.takeIf { it.code == 200 }?.data as MediaChapterPageData?
        val found = page?.rows?.firstOrNull { it.chapterId == chapterId }
        if (found != null) return found
    }
    var pageNum = 1
    // Caps the scan at 20 pages, which is 2000 chapters.
    while (pageNum <= 20) {
        val response = api.getChapterList(
            id = businessId,
            businessType = businessType,
            pageNum = pageNum,
            pageSize = 100
        )
        if (response.code != 200) return null
        val page = response.data as MediaChapterPageData? ?: return null
        val found = page.rows.firstOrNull { it.chapterId == chapterId }
        if (found != null) return found
        if (page.over || page.rows.isEmpty()) return null
        pageNum += 1
    }
    return null
}

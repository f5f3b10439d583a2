/*
 * Asks the drama service for one chapter's AUDIO resource in AUTO access mode, keyed by the
 * chapter's business and chapter ids.
 */
package com.fenlator.mvc.drama.detail.fragment

import com.fenlator.mvc.drama.DramaApi
import app.model2.ChapterResourceRequestBean
import app.model2.MediaChapterBean

internal class ResolvePlayableChapter(
    private val item: MediaChapterBean
) {
    /**
     * Exceptions, cancellation included, come back as a failed Result instead of propagating.
     */
    suspend operator fun invoke() = runCatching {
        DramaApi.ServiceHolder.getService().getChapterResource(
            ChapterResourceRequestBean(
                businessId = item.businessId,
                businessType = item.businessType,
                chapterId = item.chapterId,
                resourceType = "AUDIO",
                accessMode = "AUTO"
            )
        )
    }
}

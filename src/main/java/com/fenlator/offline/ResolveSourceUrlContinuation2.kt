/*
 * Looks up the source URL for an episode by requesting its chapter resource from DramaApi, and
 * yields an empty string on any failure.
 */
package com.fenlator.offline

import app.model2.ChapterResourceBean
import app.model2.ChapterResourceRequestBean
import app.model2.MediaChapterBean
import com.fenlator.mvc.drama.DramaApi
import kotlin.coroutines.cancellation.CancellationException

// Returns an empty string when the resource cannot be resolved
suspend fun resolveSourceUrl2(episodeData: MediaChapterBean): String {
    return try {
        val api = DramaApi.getService()
        // The request always asks for the AUDIO resource with FULL access, whatever kind the
        // episode is.
        val request = ChapterResourceRequestBean(
            businessId = episodeData.businessId,
            businessType = episodeData.businessType,
            chapterId = episodeData.chapterId,
            resourceType = "AUDIO",
            accessMode = "FULL",
        )
        val response = api.getChapterResource(request)
        if (response.f()) {
            val bean = response.c() as ChapterResourceBean
            bean.getAvailableResourceUrl()
        } else {
            ""
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        ""
    }
}

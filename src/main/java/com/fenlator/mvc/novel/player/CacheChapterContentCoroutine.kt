/*
 * Runs once an offline download request returns. On success it stores the chapter text under the
 * key and then adds the chapter id to the player's cached-chapter set.
 */
package com.fenlator.mvc.novel.player

import app.model2.ChapterContentBean
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineDownloadResult
import kotlinx.coroutines.flow.update

/** 入队成功后写入章节正文并记录已缓存章节 */
class CacheChapterContentCoroutine(
    private val viewModel: NovelPlayerViewModel,
    private val key: OfflineAssetKey,
    private val title: String,
    private val content: ChapterContentBean,
    private val chapterId: Long
) {
    /** 更新缓存章节集合 */
    suspend operator fun invoke(result: OfflineDownloadResult) {
        if (!result.success) {
            return
        }

        viewModel.offlineRepository.saveTextAsset(
            key = key,
            title = title,
            data = content
        )
        // The text is still saved for a non-positive id; only the cached-id set skips it.
        if (chapterId <= 0L) {
            return
        }

        // Set addition leaves the state unchanged for an id already present.
        viewModel._uiState.update {
            it.copy(cachedChapterIds = it.cachedChapterIds + chapterId)
        }
    }
}

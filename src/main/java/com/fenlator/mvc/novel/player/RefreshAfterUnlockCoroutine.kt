package com.fenlator.mvc.novel.player

import kotlinx.coroutines.flow.update

class RefreshAfterUnlockCoroutine(
    private val viewModel: NovelPlayerViewModel,
    private val chapterId: Long,
    private val preferredIndex: Int
) {
    suspend operator fun invoke() {
        // the chapter's locked preview is dropped, so the reload fetches its text
        viewModel._uiState.update { it.copy(contentCache = it.contentCache - chapterId) }
        // Refetches the chapter list aimed at chapterId, which is never null here.
        viewModel.fetchChapterList(targetChapterId = chapterId, targetChapterIndex = preferredIndex)
    }
}

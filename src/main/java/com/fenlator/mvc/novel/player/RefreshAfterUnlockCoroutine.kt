package com.fenlator.mvc.novel.player

class RefreshAfterUnlockCoroutine(
    private val viewModel: NovelPlayerViewModel,
    private val chapterId: Long,
    private val preferredIndex: Int
) {
    suspend operator fun invoke() {
        // Refetches the chapter list aimed at chapterId, which is never null here.
        viewModel.fetchChapterList(targetChapterId = chapterId, targetChapterIndex = preferredIndex)
    }
}

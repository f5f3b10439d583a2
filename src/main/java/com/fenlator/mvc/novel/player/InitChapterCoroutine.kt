/*
 * Loads the chapter list through the view model, aiming at the given chapter id or index.
 */
package com.fenlator.mvc.novel.player

class InitChapterCoroutine(
    private val viewModel: NovelPlayerViewModel,
    private val chapterId: Long?,
    private val chapterIndex: Int
) {
    suspend operator fun invoke() {
        viewModel.fetchChapterList(targetChapterId = chapterId, targetChapterIndex = chapterIndex)
    }
}

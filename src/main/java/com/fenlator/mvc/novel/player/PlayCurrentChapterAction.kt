/*
 * Finds the current chapter id and plays that chapter in the fragment's lifecycle scope, or shows
 * a short toast when no usable id exists.
 */
package com.fenlator.mvc.novel.player

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ToastUtils

internal class PlayCurrentChapterAction(
    private val fragment: NovelPlayerFragment
) {
    operator fun invoke() {
        val state = fragment.viewModel.state.value
        // Tries the current chapter's id, then the stored current id, then the chapter at the
        // fragment's index. An id of zero or below counts as missing.
        val currentChapterId = state.currentChapter?.chapterId
            ?: state.currentChapterId
            ?: state.chapters.getOrNull(fragment.chapterIndex)?.chapterId

        if (currentChapterId != null && currentChapterId > 0) {
            fragment.lifecycleScope.launch {
                fragment.playChapter(state.businessId, currentChapterId, state.businessType)
            }
        } else {
            ToastUtils.showShort(fragment.getString(2131951786))
        }
    }
}

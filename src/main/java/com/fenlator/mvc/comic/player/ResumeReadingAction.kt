/*
 * Resumes reading from the best-known current chapter through the favorite continuation, or shows
 * a no-record toast when none is found.
 */
package com.fenlator.mvc.comic.player

import app.common.CommonUtils
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ToastUtils

internal class ResumeReadingAction(private val fragment: ComicPlayerFragment) : () -> Unit {

    override fun invoke() {
        val state = fragment.getViewModel().stateFlow.value
        // Lookup order is the current chapter's id, then currentChapterId, then the chapter at
        // currentChapterIndex, where a negative index such as -1 is read as index 0.
        val resumeChapterId = state.currentChapter()?.chapterId ?: state.currentChapterId ?: state.chapters.getOrNull(if (state.currentChapterIndex >= 0) state.currentChapterIndex else 0)?.chapterId
        // Ids of zero or below count as no read record.
        if (resumeChapterId != null && resumeChapterId > 0L) {
            // Launched in the fragment's lifecycle scope because the continuation suspends.
            CommonUtils.getLifecycleScope(fragment).launch {
                FavoriteChapterContinuation(resumeChapterId, fragment).run()
            }
        } else {
            ToastUtils.showShort(fragment.getString(R.string.comic_player_no_read_record))
        }
    }
}

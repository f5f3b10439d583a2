/*
 * After a confirmed prompt, plays the given chapter with the business id and type from the current
 * state, unless the fragment is detached.
 */
package com.fenlator.mvc.novel.player

internal class ResumeChapterCallback(
    private val fragment: NovelPlayerFragment,
    private val chapterId: Long
) {
    operator fun invoke(confirmed: Boolean) {
        if (!confirmed || !fragment.isAdded) return
        val state = fragment.viewModel.state.value
        fragment.playChapter(
            (fragment.viewModel.state.value).businessId,
            chapterId,
            state.businessType
        )
    }
}

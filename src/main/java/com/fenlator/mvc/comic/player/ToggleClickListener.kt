/*
 * Handles clicks for two actions: code 0 flips auto-scroll on or off, clears the resume time,
 * refreshes the controls and then starts or stops scrolling; any other code opens the chapter
 * after the current one.
 */
package com.fenlator.mvc.comic.player

import android.view.View

internal class ToggleClickListener(
    private val owner: ComicPlayerFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                owner.autoScrollRunning = !owner.autoScrollRunning
                owner.autoScrollResumeAt = 0L
                owner.updateAutoScrollControls()
                owner.startOrStopAutoScroll()
            }
            else -> owner.openChapterAt(owner.viewModel.uiState.value.currentChapterIndex + 1)
        }
    }
}

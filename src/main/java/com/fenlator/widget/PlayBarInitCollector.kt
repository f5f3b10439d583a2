/*
 * Collects the player's position flow and writes each value into the play bar's loading progress
 * view, truncated with toInt.
 */
package com.fenlator.widget

import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.flow.collectLatest

class PlayBarInitCollector(private val playBar: PlayBar) {
    /**
     * 播放单当前播放的音频+播放时间
     */
    suspend fun collect() {
        // 获取进度 -> Flow
        PlayBar.playerControllerOf(playBar).positionFlow
            .collectLatest { progress ->
                if (playBar.skipGuide) {
                    // While skipGuide is set, every position is dropped and the progress view is
                    // not touched.
                    return@collectLatest
                }
                if (playBar.chapterMode) {
                    // 章节的播放逻辑需进行判断
                    val song = PlayBar.playerControllerOf(playBar).playbackStateLiveData.value
                    // With no last played chapter, the id falls back to 0L.
                    val chapterId = playBar.lastPlayedChapter?.lastPlayedChapterId ?: 0L
                    // In chapter mode, progress shows only when the current song's parsed id
                    // equals the last played chapter id; for example, chapter 42 playing while the
                    // last played one is 41 leaves the bar unchanged.
                    if (song != null && song.parseIdFromMediaId() == chapterId) {
                        // 更新进度
                        playBar.binding.loadingProgress.setProgress(progress.toInt())
                    }
                } else {
                    playBar.binding.loadingProgress.setProgress(progress.toInt())
                }
            }
    }
}

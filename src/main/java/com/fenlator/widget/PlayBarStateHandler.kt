/*
 * Handles each media item delivered to the play bar, as a function object taking an untyped value
 * that is cast to MediaItem. skipGuide short-circuits everything: it fires and clears the guide
 * handle and hides the bar. Items whose business id does not match a locked drama id are ignored.
 * For a non-null item the trial fields are reset, a resume position is derived from the trial
 * time, and that position is passed to the player controller as the trial end. Outside chapter
 * mode it then renders cover, title and progress, records the business id and shows the fullscreen
 * guide; a null item hides the bar instead.
 */
package com.fenlator.widget

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getCoverUrl
import com.fenlator.utils.getDuration
import com.fenlator.utils.getTryTime
import com.fenlator.utils.isAllowPlay
import com.fenlator.utils.isTrialStatus
import com.fenlator.utils.parseIdFromMediaId
import app.prefs.AppSettings
import app.util.AppUtils
import com.fenlator.utils.ImageLoader
import top.wangchenyan.common.widget.CustomSpan
import androidx.media3.common.MediaItem

/**
 * PlayBar播放状态处理器：处理歌曲切换、试听/付费判断、恢复播放
 */
internal class PlayBarStateHandler(private val playBar: PlayBar) : Function1<Any?, Unit> {

    /**
     * The cast throws ClassCastException if the value is neither null nor a MediaItem.
     */
    override fun invoke(value: Any?) {
        val song = value as MediaItem?
        val tag = playBar.logTag
        val songId = song?.parseIdFromMediaId()
        val isChapterMode = playBar.chapterMode
        tag.checkTagDebug { "playBar状态处理: songId=$songId chapterMode=$isChapterMode" }
        // Checked before the null and drama-lock checks, so it also applies when song is null.
        if (playBar.skipGuide) {
            playBar.logTag.checkTagDebug { "播放条状态回调: 跳过引导" }
            playBar.guideHandle?.fire()
            playBar.guideHandle = null
            playBar.visibility = View.GONE
            return
        }
        val lockedDramaId = playBar.lockedDramaId
        // A null song, or one without metadata, compares as 0L. With lockedDramaId 42, for
        // example, a null song is dropped; it would pass only if lockedDramaId were 0.
        if (lockedDramaId != null && (song?.mediaMetadata?.getBusinessId() ?: 0L) != lockedDramaId) {
            playBar.logTag.checkTagDebug { "播放条状态回调: 回调的歌曲不属于当前剧集，dramaId=$lockedDramaId songId=$songId chapterMode=$isChapterMode" }
            return
        }
        // 切换歌曲时重置试听相关状态
        if (song != null) {
            // All trial flags are cleared before being recomputed, so values from the previous
            // item never carry over.
            playBar.pendingSeek = false
            playBar.hasMedia = false
            playBar.popupShowing = false
            val metadata = song.mediaMetadata
            // 不允许完整播放时，从试听时长处续播
            val isAllowPlayFlag = metadata.isAllowPlay()
            // Reset to 0 so that an item allowed to play in full ends up with a trial end of 0.
            playBar.resumePosition = 0
            song.let {
                tag.checkTagDebug {
                    "PlaySongId=$songId chapterMode=$isChapterMode isAllowPlay=$isAllowPlayFlag"
                }
                if (!isAllowPlayFlag) {//记录续播位置和试听状态
                    playBar.apply {
                        val tryTime = metadata.getTryTime()
                        // Non-positive trial times are clamped. For example, a tryTime of 30000
                        // becomes resumePosition 30000, while -1 or 0 becomes 0.
                        resumePosition = if (tryTime > 0) tryTime else 0
                        val status = metadata.isTrialStatus()
                        // hasMedia mirrors isTrialStatus and is set only for items that may not be
                        // played in full.
                        hasMedia = status
                        val endPosition = resumePosition
                        val playSongId = song.parseIdFromMediaId()
                        logTag.checkTagDebug { "设置试听状态: len=$endPosition status=$status songId=$playSongId" }
                    }
                } else {
                    playBar.logTag.checkTagDebug { "选中歌曲已允许播放，维持当前试听/正常播放状态" }
                }
            }
            // Runs for every non-null song, including chapter mode and songs allowed in full,
            // whose trial end is 0.
            playBar.playerController.setTrialEnd(playBar.resumePosition)
            tag.checkTagDebug { "PlaySongId=$songId resumePosition=${playBar.resumePosition}" }
        }
        // In chapter mode the trial state above is still updated and pushed, but the bar's view is
        // left untouched.
        when (isChapterMode) {
            true -> {
                playBar.logTag.checkTagDebug { "播放条状态回调: 分集模式，不更新播放条" }
            }
            else -> {
                if (song != null) {
                    playBar.run {
                        visibility = View.VISIBLE
                        //设置播放条
                        ImageLoader.loadImage(context, binding.imageOne, song.getCoverUrl())
                        binding.titleText.run {
                            val title = song.mediaMetadata.title
                            val artist = song.mediaMetadata.artist
                            text = SpannableStringBuilder().run {
                                append(title)
                                CustomSpan.appendStyle(
                                    this,
                                    " - $artist",
                                    with(AppUtils) { playBar.resolveViewColor(2131099902) }
                                )
                                SpannedString(this)
                            }
                            // The progress maximum comes from duration and the current position
                            // comes from positionFlow, both truncated to Int.
                            binding.loadingProgress.max = song.mediaMetadata.getDuration().toInt()
                            binding.loadingProgress.progress =
                                playBar.playerController.positionFlow.value.toInt()
                            val businessIdFromMetadata = song.mediaMetadata.getBusinessId()
                            // Only positive ids are written, so an item without a business id
                            // keeps the previously stored AppSettings value.
                            if (businessIdFromMetadata > 0) {
                                AppSettings.instance
                                    .currentBusinessId = businessIdFromMetadata
                                playBar.logTag.checkTagDebug {
                                    "设置当前播放剧ID: $businessIdFromMetadata"
                                }
                            }
                            // Called on every rendered item, after the cover, title and progress
                            // are set.
                            playBar.showFullscreenGuide()
                        }
                    }
                } else {
                    // With no item, any pending guide is fired and released before the bar is
                    // hidden.
                    playBar.guideHandle?.fire()
                    playBar.guideHandle = null
                    playBar.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * Copies each change of the observed item into AppSettings: its mediaId, or an empty string when
 * there is none, plus the member who plays it.
 */
package com.fenlator.service

import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import app.prefs.AppSettings

/**
 * 同步正在播放的音源 ID 到偏好设置中。
 *
 * 如果无可播放的音源则设置为空字符串；有音源时同时记录当前播放所属的用户 ID。
 */
class MediaIdObserver : Observer<MediaItem?> {
    override fun onChanged(value: MediaItem?) {
        val mediaId = value?.mediaId ?: ""
        AppSettings.currentSongId = mediaId
        // A null item clears the song ID but keeps the recorded owner.
        if (value != null) {
            AppSettings.currentPlaybackOwnerUserId = AppSettings.currentMemberId()
        }
    }
}

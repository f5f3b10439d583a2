/*
 * A player listener that only writes a debug log under the controller's tag whenever playback
 * parameters, such as speed, change.
 */
package com.fenlator.service

import com.fenlator.ext.tagDebug
import androidx.media3.common.Player
import androidx.media3.common.PlaybackParameters

//播放参数/速度变化监听
class PlaybackParametersListener(private val controller: PlayerControllerImpl) : Player.Listener {
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        tagDebug(controller.tag)
    }
}

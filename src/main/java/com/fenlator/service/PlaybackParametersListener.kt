package com.fenlator.service

import com.fenlator.ext.tagDebug
import androidx.media3.common.Player as A_2
import androidx.media3.common.PlaybackParameters as z_2

//播放参数/速度变化监听
class PlaybackParametersListener(private val controller: PlayerControllerImpl) : A_2.Listener {
    /**
     * Only logs under the controller's tag; the parameters are ignored.
     */
    override fun onPlaybackParametersChanged(playbackParameters: z_2) {
        tagDebug(controller.tag)
    }
}

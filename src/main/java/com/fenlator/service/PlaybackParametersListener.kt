package com.fenlator.service

import com.fenlator.ext.tagDebug
import j0.A_2
import j0.z_2

//播放参数/速度变化监听
class PlaybackParametersListener(private val controller: PlayerControllerImpl) : A_2.c_2 {
    /**
     * Only logs under the controller's tag; the parameters are ignored.
     */
    override fun s(playbackParameters: z_2) {
        tagDebug(controller.tag)
    }
}

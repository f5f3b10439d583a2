/*
 * Handles clicks by actionType: 0 runs the offline cache route, and any other value opens the
 * playing screen only when the music service has a playback state.
 */
package com.fenlator.main

import android.view.View
import com.fenlator.FmApp
import com.fenlator.R
import com.blankj.utilcode.util.ToastUtils

class LoginClickListener(
    private val activity: MainActivity,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> activity.runDrawerAction(false, OfflineCacheRouteAction(activity))
            else -> {
                val service = (activity.getApplication() as FmApp).musicService
                // With no playback state yet, the playing screen stays closed and an empty-player
                // toast is shown.
                if (service.playbackStateLiveData.value == null) {
                    ToastUtils.showShort(activity.getString(R.string.mini_player_empty))
                } else {
                    activity.runDrawerAction(false, OpenPlayingAction(activity))
                }
            }
        }
    }
}

/*
 * Clears the player's queue and dismisses the sheet, then finishes every open PlayingActivity,
 * with overridePendingTransition(0, 0) turning off its exit animation.
 */
package com.fenlator.main.playlist

import com.blankj.utilcode.util.ActivityUtils
import com.fenlator.main.playing.PlayingActivity

/** 清空播放列表，关闭弹窗并关闭播放页 */
class ClosePlayingAction(private val fragment: CurrentPlaylistFragment) : () -> Unit {
    override fun invoke() {
        fragment.playerController.clearPlaylist(); fragment.dismiss()
        ActivityUtils.getActivityList().forEach { activity -> if (activity.javaClass == PlayingActivity::class.java) { activity.finish(); activity.overridePendingTransition(0, 0) } }
    }
}

/*
 * Runs one deferred action chosen by kind on target, with index used as a page position, a request
 * key or a volume direction. Kind 0 restores a DramaFragment's scroll, kind 1 reloads one
 * MineFragment child page, and kind 2 removes a pending request from a ControllerImpl. Any other
 * kind applies an AudioManager direction to a VolumeAdjuster's player. Target is cast only when
 * run, so a kind paired with the wrong target type fails with a cast error at that point.
 */
package com.fenlator.mvc.drama.home

import android.media.AudioManager
import android.util.Log
import com.fenlator.common.LoadSirFragment
import com.fenlator.mvc.mine.home.MineFragment
import session.ControllerImpl
import session.VolumeAdjuster

class DramaTask(val index: Int, val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as DramaFragment).restoreScroll(index)
            1 -> {
                val fragment = target as MineFragment
                // The fragment may have been detached or its page list changed between posting and
                // running, so this is checked first; an index past the end does nothing.
                if (fragment.isAdded && !fragment.isDetached && index < fragment.fragments.size) {
                    val child = fragment.fragments[index]
                    // Only attached LoadSirFragment pages are reloaded, and any other page type is
                    // left alone.
                    if (child is LoadSirFragment<*>) {
                        if (child.isAdded) {
                            child.loadData(false)
                        }
                    }
                }
            }
            2 -> (target as ControllerImpl).pendingRequests.remove(index)
            else -> {
                val player = (target as VolumeAdjuster).player
                // Command 34 allows the calls that take volume flags.
                if (player.isCommandAvailable(26) || player.isCommandAvailable(34)) {
                    when (index) {
                        AudioManager.ADJUST_MUTE -> {
                            if (player.isCommandAvailable(34)) {
                                player.setDeviceMuted(true, 1)
                            } else {
                                player.setDeviceMuted(true)
                            }
                        }
                        AudioManager.ADJUST_LOWER -> {
                            if (player.isCommandAvailable(34)) {
                                player.decreaseDeviceVolume(1)
                            } else {
                                player.decreaseDeviceVolume()
                            }
                        }
                        AudioManager.ADJUST_RAISE -> {
                            if (player.isCommandAvailable(34)) {
                                player.increaseDeviceVolume(1)
                            } else {
                                player.increaseDeviceVolume()
                            }
                        }
                        AudioManager.ADJUST_UNMUTE -> {
                            if (player.isCommandAvailable(34)) {
                                player.setDeviceMuted(false, 1)
                            } else {
                                player.setDeviceMuted(false)
                            }
                        }
                        AudioManager.ADJUST_TOGGLE_MUTE -> {
                            if (player.isCommandAvailable(34)) {
                                // Toggling reads the current mute state and sets its opposite, so
                                // a muted device becomes unmuted.
                                player.setDeviceMuted(!player.isDeviceMuted(), 1)
                            } else {
                                player.setDeviceMuted(!player.isDeviceMuted())
                            }
                        }
                        else -> {
                            // Any other direction ends up here; for example ADJUST_SAME, which is
                            // 0, is logged and ignored.
                            Log.w("VolumeProviderCompat", "onAdjustVolume: Ignoring unknown direction: $index")
                        }
                    }
                }
            }
        }
    }
}

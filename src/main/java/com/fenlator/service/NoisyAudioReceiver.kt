/*
 * Pauses the player when a broadcast says audio is about to become noisy, or that a Bluetooth A2DP
 * or headset connection dropped. A debug action has the same effect. Broadcasts that arrive while
 * nothing plays are ignored.
 */
package com.fenlator.service

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

private const val ACTION_AUDIO_BECOMING_NOISY = "android.media.AUDIO_BECOMING_NOISY"

/**
 * 正在播放时，音频即将外放或蓝牙耳机 / A2DP 断开时暂停播放。
 */
internal class NoisyAudioReceiver(
    private val service: MusicService,
    private val player: AudioFocusPlayer,
) : BroadcastReceiver() {

    var isRegistered = false

    /** The application context that MusicService registers this receiver on. */
    val context: Context get() = service.applicationContext

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!player.isPlaying) return
        // A missing extra counts as disconnected, so a Bluetooth state broadcast with no state
        // pauses playback. A null intent falls to the else branch instead.
        val state = intent?.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
            ?: BluetoothProfile.STATE_DISCONNECTED
        val pauseReason = when (intent?.action) {
            ACTION_AUDIO_BECOMING_NOISY -> PlaybackPauseReason.AUDIO_BECOMING_NOISY
            //调试用广播
            "com.fenlator.DEBUG_AUDIO_BECOMING_NOISY" -> PlaybackPauseReason.DEBUG_AUDIO_BECOMING_NOISY
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                // Only a change to disconnected pauses. Connecting or connected states give null.
                if (state == BluetoothProfile.STATE_DISCONNECTED) PlaybackPauseReason.BLUETOOTH_A2DP_DISCONNECTED else null
            }
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                if (state == BluetoothProfile.STATE_DISCONNECTED) PlaybackPauseReason.BLUETOOTH_HEADSET_DISCONNECTED else null
            }
            else -> null
        }

        // The reason only decides whether to pause and is not passed on.
        if (pauseReason != null) {
            player.pause()
        }
    }
}

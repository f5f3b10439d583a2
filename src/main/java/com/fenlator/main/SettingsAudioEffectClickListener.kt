/*
 * Serves two settings preference clicks, picked by mode: mode 0 opens the system audio-effect
 * control panel for this app's playback session, and any other mode navigates to the offline cache
 * page through CRouter. Both branches return true, so the click counts as handled.
 */
package com.fenlator.main

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.preference.Preference
import com.fenlator.service.PlayerControllerImpl
import me.wcy.router.CRouter
import com.blankj.utilcode.util.ToastUtils

/**
 * 音效面板与离线缓存入口回调
 */
class SettingsAudioEffectClickListener(
    val fragment: SettingsActivity.SettingsFragment,
    val mode: Int,
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (mode) {
            0 -> {
                val context = fragment.requireContext()
                val intent = Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL")
                // The resolve check decides up front whether any activity handles the panel
                // action; if none does, only a toast is shown.
                if (context.packageManager.resolveActivity(intent, 64) != null) {
                    val panelIntent = Intent()
                    val packageName = fragment.requireContext().packageName
                    panelIntent.action = "android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL"
                    panelIntent.putExtra("android.media.extra.PACKAGE_NAME", packageName)
                    panelIntent.putExtra("android.media.extra.CONTENT_TYPE", 0)
                    val exoPlayer = (fragment.playerController as? PlayerControllerImpl)?.player?.wrappedPlayer as? ExoPlayer
                    // The session id comes from the ExoPlayer behind the controller only when
                    // playerController is a PlayerControllerImpl wrapping an ExoPlayer; any other
                    // chain yields 0.
                    panelIntent.putExtra("android.media.extra.AUDIO_SESSION", exoPlayer?.audioSessionId ?: 0)
                    // The launch can still fail after a successful resolve, so a failure shows the
                    // same toast as the unresolved case.
                    try {
                        fragment.startActivity(panelIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        ToastUtils.showShort(2131952277)
                    }
                } else {
                    ToastUtils.showShort(2131952277)
                }
            }
            else -> {
                val request = CRouter.with(fragment.requireContext())
                request.path("/offline/cache")
                request.navigate()
            }
        }
        return true
    }
}

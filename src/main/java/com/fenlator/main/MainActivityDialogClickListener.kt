/*
 * Handles dialog button presses for three owners, picked by mode: the sleep-timer choice on
 * MainActivity, a settings update on ComicPlayerFragment, and a confirmation on
 * OfflineCacheFragment. For the sleep timer, the pressed index selects a minute count from an
 * integer resource array and drives the shared PlayerManager controller. The activity's timerJob
 * holds the coroutine that mirrors the timer state into the timer text.
 */
package com.fenlator.main

import android.content.DialogInterface
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.PlayerSettingsUpdate
import com.fenlator.offline.OfflineCacheFragment
import com.fenlator.service.PlayerManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils

/**
 * 对话框按钮回调
 */
class MainActivityDialogClickListener(
    val mode: Int,
    val target: Any,
) : DialogInterface.OnClickListener {
    /**
     * The target's type follows the mode: MainActivity for 0, ComicPlayerFragment for 1,
     * OfflineCacheFragment otherwise. A mismatch throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val activity = target as MainActivity
                val intArray = activity.resources.getIntArray(2130903057)
                // 选中项对应的分钟数
                val minutes = intArray[which]
                val service = PlayerManager.controller
                // Without a controller only a toast is shown, and the timer, timerJob and text
                // stay as they were.
                if (service == null) {
                    ToastUtils.showShort(2131952277)
                } else {
                    if (minutes > 0) {
                        // Minutes become milliseconds here, e.g. 30 minutes gives 60000 × 30 =
                        // 1,800,000 ms.
                        service.startSleepTimer(60000L * minutes, false, false)
                        // The previous collector is cancelled before a new one starts, so only one
                        // coroutine from this path writes into the timer text.
                        activity.timerJob?.cancel(null)
                        // launchWhenStarted suspends collection while the activity is below
                        // STARTED, so text updates pause in the background and resume on return.
                        activity.timerJob = activity.lifecycleScope
                            .launchWhenStarted { service.sleepTimerState.collect { activity.updateTimerText(it) } }
                    } else {
                        // A zero or negative entry turns the timer off, and the text is reset to 0
                        // directly because no collector is launched in this branch.
                        service.cancelSleepTimer()
                        activity.updateTimerText(0L)
                    }
                    if (minutes > 0) {
                        ToastUtils.showShort(activity.getString(2131953712, minutes.toString()))
                    } else {
                        ToastUtils.showShort(2131953711)
                    }
                }
            }
            1 -> {
                val fragment = target as ComicPlayerFragment
                fragment.updateSettings(PlayerSettingsUpdate(0))
                dialog.dismiss()
            }
            else -> {
                val fragment = target as OfflineCacheFragment
                fragment.handleConfirm()
            }
        }
    }
}

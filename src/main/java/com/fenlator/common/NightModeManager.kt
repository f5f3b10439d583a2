/*
 * Applies the dark-mode setting stored in AppSettings through AppCompatDelegate. setNightMode and
 * setAutoTimeRange write the settings and then call applyNightMode. applyNightMode maps the mode
 * to an AppCompat constant and sets it only when it changed. In auto mode it also reschedules
 * itself on the main-thread handler for the next start or end boundary. timeChangeReceiver
 * reapplies the mode in auto mode whenever it receives a broadcast.
 */
package com.fenlator.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.fenlator.common.NightModeManager.NightMode.AutoMode
import com.fenlator.common.NightModeManager.NightMode.DarkMode
import com.fenlator.common.NightModeManager.NightMode.FollowSystemMode
import com.fenlator.common.NightModeManager.NightMode.LightMode
import java.util.Calendar
import app.prefs.AppSettings

class NightModeManager {

    /**
     * A main-looper handler, so scheduled reapplies run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    val updateRunnable = Runnable { applyNightMode() }
    var receiverRegistered = false

    val timeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onTimeChanged()
        }
    }

    fun onTimeChanged() {
        // Only auto mode depends on the clock, so time changes are ignored in the other modes.
        if (getNightMode() == AutoMode.instance) {
            applyNightMode()
        }
    }

    fun applyNightMode() {
        val currentNightMode = getNightMode()
        val newNightMode = when (currentNightMode) {
            FollowSystemMode.instance -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            LightMode.instance -> AppCompatDelegate.MODE_NIGHT_NO
            DarkMode.instance -> AppCompatDelegate.MODE_NIGHT_YES
            AutoMode.instance -> if (
                TimeWindowUtil.isInTimeRange(
                    AppSettings.scheduledDarkModeStartMinutes,
                    AppSettings.scheduledDarkModeEndMinutes
                )
            ) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO

            else -> currentNightMode.priority
        }
        val oldNightMode = AppCompatDelegate.getDefaultNightMode()
        // The default is set only on a change, so an unchanged mode does not make AppCompat
        // reapply it to running activities.
        if (oldNightMode != newNightMode) {
            AppCompatDelegate.setDefaultNightMode(newNightMode)
        }
        // Any pending check is cancelled first, so at most one runnable is queued; leaving auto
        // mode also ends the schedule.
        handler.removeCallbacks(updateRunnable)
        if (currentNightMode == AutoMode.instance) {
            val startTime = AppSettings.scheduledDarkModeStartMinutes
            val endTime = AppSettings.scheduledDarkModeEndMinutes
            val now = Calendar.getInstance()
            val nextCheckInMillis = now.timeInMillis
            // The delay is the nearer of the next start and end trigger times minus now. For
            // example, boundaries 30 and 510 minutes away give 1,800,000 ms.
            val nextTriggerTime = minOf(
                TimeWindowUtil.nextTriggerTime(now, startTime),
                TimeWindowUtil.nextTriggerTime(now, endTime),
            ) - nextCheckInMillis

            // The delay is floored at 1000 ms, so a boundary at or just past now can't make the
            // runnable fire again at once in a loop.
            handler.postDelayed(updateRunnable, maxOf(nextTriggerTime, 1000L))
        }
    }

    fun setNightMode(mode: NightMode) {
        // The key is written only when it differs, but the mode is always reapplied.
        if (AppSettings.darkMode != mode.key) {
            AppSettings.darkMode = mode.key
        }
        applyNightMode()
    }

    /**
     * Values are minutes. They take effect at once only in auto mode; otherwise they are just
     * stored.
     */
    fun setAutoTimeRange(startMinute: Int, endMinute: Int) {
        AppSettings.scheduledDarkModeStartMinutes = startMinute
        AppSettings.scheduledDarkModeEndMinutes = endMinute
        if (getNightMode() == AutoMode.instance) {
            applyNightMode()
        }
    }

    /**
     * Each mode pairs its stored key with an AppCompat constant. equals and hashCode use only the
     * key, so when branches match by key.
     */
    sealed class NightMode(val key: String, val priority: Int) {

        override fun equals(other: Any?): Boolean {
            return other is NightMode && other.key == key
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }

        class FollowSystemMode private constructor() : NightMode("0", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            companion object {
                val instance = FollowSystemMode()
            }
        }

        class LightMode private constructor() : NightMode("1", AppCompatDelegate.MODE_NIGHT_NO) {
            companion object {
                val instance = LightMode()
            }
        }

        class DarkMode private constructor() : NightMode("2", AppCompatDelegate.MODE_NIGHT_YES) {
            companion object {
                val instance = DarkMode()
            }
        }

        /**
         * Its priority is MODE_NIGHT_NO, but applyNightMode and isDarkMode decide auto mode from
         * the time window instead.
         */
        class AutoMode private constructor() : NightMode(
            "3",
            AppCompatDelegate.MODE_NIGHT_NO
        ) {
            companion object {
                val instance = AutoMode()
            }
        }

    }

    companion object {

        /**
         * An unknown or missing key falls back to follow-system.
         */
        fun getNightMode(): NightMode {
            return when (AppSettings.darkMode) {
                FollowSystemMode.instance.key -> FollowSystemMode.instance
                LightMode.instance.key -> LightMode.instance
                DarkMode.instance.key -> DarkMode.instance
                AutoMode.instance.key -> AutoMode.instance
                else -> FollowSystemMode.instance
            }
        }

        @SuppressLint("NewApi")
        fun isDarkMode(activity: Activity): Boolean {
            // Follow-system reads the night bits of the activity's current configuration. Auto
            // mode checks the same time window as applyNightMode.
            return when (getNightMode()) {
                FollowSystemMode.instance -> {
                    val uiMode = activity.resources.configuration.uiMode
                    uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                }

                LightMode.instance -> false
                DarkMode.instance -> true
                AutoMode.instance -> {
                    TimeWindowUtil.isInTimeRange(
                        AppSettings.scheduledDarkModeStartMinutes,
                        AppSettings.scheduledDarkModeEndMinutes
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

    }

}

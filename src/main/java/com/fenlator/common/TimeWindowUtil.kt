package com.fenlator.common

import java.util.Calendar

/**
 * Daily time windows given in minutes of the day (0..1439), as the scheduled dark mode uses them.
 */
object TimeWindowUtil {

    /**
     * Whether the current time lies in [startMinutes, endMinutes). A window whose end is not after
     * its start runs past midnight: 19:00 to 07:00 holds 23:00 and 06:59 but not 07:00.
     */
    fun isInTimeRange(startMinutes: Int, endMinutes: Int): Boolean {
        val now = Calendar.getInstance()
        val minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        return if (startMinutes < endMinutes) {
            minutes in startMinutes until endMinutes
        } else {
            minutes >= startMinutes || minutes < endMinutes
        }
    }

    /** The next moment after [now], in epoch milliseconds, at which the clock reads [minutesOfDay]. */
    fun nextTriggerTime(now: Calendar, minutesOfDay: Int): Long {
        val next = now.clone() as Calendar
        next.set(Calendar.HOUR_OF_DAY, minutesOfDay / 60)
        next.set(Calendar.MINUTE, minutesOfDay % 60)
        next.set(Calendar.SECOND, 0)
        next.set(Calendar.MILLISECOND, 0)
        if (!next.after(now)) next.add(Calendar.DAY_OF_YEAR, 1)
        return next.timeInMillis
    }
}

package com.fenlator.common

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The scheduled dark-mode window (automatic night mode): which time is inside, and when to check next. */
class TimeWindowUtilTest {

    @Test
    fun windowMayRunPastMidnightAndTheNextCheckIsTheNextTimeTheClockReadsItsEdge() {
        val now = Calendar.getInstance()
        val minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        // Two hours either side of now; taken modulo a day, so the window may wrap at midnight.
        assertTrue(TimeWindowUtil.isInTimeRange((minutes + 1320) % 1440, (minutes + 120) % 1440))
        assertFalse(TimeWindowUtil.isInTimeRange((minutes + 120) % 1440, (minutes + 1320) % 1440))

        val evening = Calendar.getInstance().apply {
            set(2024, Calendar.JANUARY, 1, 20, 30, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val morning = Calendar.getInstance().apply { timeInMillis = TimeWindowUtil.nextTriggerTime(evening, 7 * 60) }
        assertEquals(2, morning.get(Calendar.DAY_OF_MONTH))
        assertEquals(7, morning.get(Calendar.HOUR_OF_DAY))
        val later = Calendar.getInstance().apply { timeInMillis = TimeWindowUtil.nextTriggerTime(evening, 21 * 60) }
        assertEquals(1, later.get(Calendar.DAY_OF_MONTH))
        assertEquals(21, later.get(Calendar.HOUR_OF_DAY))
    }
}

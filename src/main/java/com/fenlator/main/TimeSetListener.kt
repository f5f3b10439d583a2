package com.fenlator.main

import android.app.TimePickerDialog
import android.widget.TimePicker

class TimeSetListener(
    private val listener: (Int) -> Unit
) : TimePickerDialog.OnTimeSetListener {
    /**
     * The result ranges from 0 to 1439; for example, 13:45 gives 13 * 60 + 45 = 825.
     */
    override fun onTimeSet(picker: TimePicker?, hourOfDay: Int, minute: Int) {
        // Passes the picked time as minutes of the day
        listener.invoke(hourOfDay * 60 + minute)
    }
}

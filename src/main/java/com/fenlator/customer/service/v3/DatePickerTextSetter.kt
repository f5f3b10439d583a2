/*
 * Writes the date picked in a DatePickerDialog into an EditText as zero-padded year-month-day
 * text.
 */
package com.fenlator.customer.service.v3

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import java.util.Locale

class DatePickerTextSetter(@JvmField val target: EditText) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are 0-based, so month 0 is written as 01; Locale.ROOT keeps the digits
        // ASCII in any locale.
        target.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth))
    }
}

/*
 * Wraps a date picker for picking a birth date. On first layout it limits the range to the last
 * 120 years up to today and selects the day 18 years back. getValue returns year, month and day as
 * strings, and setValue accepts year-month-day or month-day text.
 */
package com.fenlator.common.unit;

import android.content.Context;
import android.util.AttributeSet;

import app.api.BaseBindingLayout;

import com.fenlator.databinding.UnitDateTimerBinding;

import java.util.Calendar;

public class DateTimerUnit extends BaseBindingLayout<UnitDateTimerBinding, Object> {

    public DateTimerUnit(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFirstLayout() {
        Calendar calendarNow = Calendar.getInstance();
        // Today is the latest date that can be picked.
        binding.datePicker.setMaxDate(calendarNow.getTimeInMillis());
        // The clone is needed because add mutates the Calendar, and calendarNow is shifted again
        // for the default selection.
        Calendar calendarMin = (Calendar) calendarNow.clone();
        calendarMin.add(Calendar.YEAR, -120);
        binding.datePicker.setMinDate(calendarMin.getTimeInMillis());
        // Done after the minimum is taken, so it changes only the preselected date.
        calendarNow.add(Calendar.YEAR, -18);
        binding.datePicker.updateDate(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DAY_OF_MONTH));
    }

    public String[] getValue() {
        return new String[]{
                String.valueOf(binding.datePicker.getYear()),
                String.format("%02d", binding.datePicker.getMonth() + 1),
                String.format("%02d", binding.datePicker.getDayOfMonth())
        };
    }

    public void setValue(String value) {
        if ((value == null) || value.trim().isEmpty()) {
            return;
        }
        // Parts after the third are ignored; one part leaves the picker unchanged.
        String[] date = value.split("-");

        int year, month, day;
        try {
            if (date.length >= 3) {
                year = Integer.parseInt(date[0]);
                month = Integer.parseInt(date[1]);
                day = Integer.parseInt(date[2]);
            } else if (date.length == 2) {
                // Month and day only: fall back to the year 18 years ago
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, -18);
                year = calendar.get(Calendar.YEAR);
                // With two parts they are month and day, and the year is 18 years back, the same
                // as the default.
                month = Integer.parseInt(date[0]);
                day = Integer.parseInt(date[1]);
            } else {
                return;
            }
            // Month is 1-based in the text, so 7 goes to the picker as 6.
            binding.datePicker.updateDate(year, month - 1, day);
        } catch (NumberFormatException exception) {
            return;
        }
    }

}

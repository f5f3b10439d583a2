/*
 * Bottom popup that shows one of three panels, for sex choice, calendar input or favorites
 * actions, chosen by mode. Each click is sent to the OnSimpleInputListener with the mode and the
 * clicked view's tag, then c() runs, which adds a second listener call with -1 and -2. The mode
 * and the initial calendar value are read in initViews, so they must be set before that runs.
 */
package com.fenlator.common.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.fenlator.base.v2.BaseBottomPopup;
import com.fenlator.databinding.PopupSimpleSelectBinding;

import listener.OnSimpleInputListener;

@SuppressLint("ViewConstructor")
public class SimpleSelectPopup extends BaseBottomPopup<PopupSimpleSelectBinding, Object> {

    /**
     * May stay null; clicks then only run c().
     */
    public OnSimpleInputListener listener;
    /**
     * Any value other than the three codes leaves every panel hidden.
     */
    public int mode;
    /**
     * Passed to the calendar widget unchanged; null or blank leaves its default date.
     */
    public String initialCalendarValue;

    public void setOnSimpleInputListener(OnSimpleInputListener listener) {
        this.listener = listener;
    }

    /**
     * After the superclass step, the listener gets -1 and -2 with null view and value, so every
     * click reaches it twice: first with the choice, then with this call.
     */
    @Override
    public final void c() {
        super.c();
        if (listener != null) {
            listener.onInput(this, -1, -2, null, null);
        }
    }

    public SimpleSelectPopup(Context context) {
        super(context);
    }

    @Override
    public final void onContentAttached() {

    }

    @Override
    public final void initViews() {
        // 1000000: sex selection, 1000001: calendar input, 1000002: favorites management
        if (mode == 1000000) {
            // Tags 0, 1 and 2 are the values sent as the sex choice.
            binding.showSex.setVisibility(VISIBLE);
            binding.sexMale.setTag(0);
            binding.sexMale.setOnClickListener(this);
            binding.sexGirl.setTag(1);
            binding.sexGirl.setOnClickListener(this);
            binding.sexSecret.setTag(2);
            binding.sexSecret.setOnClickListener(this);
        }
        if (mode == 1000001) {
            binding.showCalendar.setVisibility(VISIBLE);
            // Set here, so it must already be in place when the views are built.
            binding.calendarDate.setValue(initialCalendarValue);
            binding.calendarSubmit.setOnClickListener(this);
        }
        if (mode == 1000002) {
            binding.showFavorites.setVisibility(VISIBLE);
            // Tags 0 for modify and 1 for delete are sent as the favorites action.
            binding.favoritesModify.setTag(0);
            binding.favoritesModify.setOnClickListener(this);
            binding.favoritesDelete.setTag(1);
            binding.favoritesDelete.setOnClickListener(this);
        }
    }

    public void setInitialCalendarValue(String initialCalendarValue) {
        this.initialCalendarValue = initialCalendarValue;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            // The submit button always reports 1000001 and the picker's value, not the view tag.
            if (view.equals(binding.calendarSubmit)) {
                listener.onInput(this, 1000001, 0, view, binding.calendarDate.getValue());
            } else {
                // For a sex button in mode 1000000, the listener gets 1000000 and a tag from 0 to
                // 2.
                listener.onInput(this, mode, 0, view, view.getTag());
            }
        }
        // Runs even with no listener.
        c();
    }

}

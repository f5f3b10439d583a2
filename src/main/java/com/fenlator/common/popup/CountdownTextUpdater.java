/*
 * Runnable that a CountdownTimerTask posts to a TextView, setting its text to a localized string
 * built from a remaining time formatted by CommonUtils.millisecondToFormatText; it keeps the value
 * captured when it was created, so each post shows that moment's remainder.
 */
package com.fenlator.common.popup;

import android.widget.TextView;

import com.fenlator.R;

import app.common.CommonUtils;

public final class CountdownTextUpdater implements Runnable {

    public final CountdownTimerTask task;

    public final TextView view;
    public final long remainingMillis;

    public CountdownTextUpdater(CountdownTimerTask task, TextView view, long remainingMillis) {
        this.task = task;
        this.view = view;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public final void run() {
        view.setText(task.popup.getContext().getString(R.string.i18n_common_new_date_format, CommonUtils.millisecondToFormatText(remainingMillis)));
    }

}

/*
 * Runnable that writes a time label into a TextView. It formats the stored millisecond value with
 * ToastUtils2.formatTime and inserts the result into the goods_valid_date string resource.
 */
package com.fenlator.main.goods;

import android.widget.TextView;

import com.fenlator.R;

import app.common.ToastUtils2;

public final class CountdownTextUpdater implements Runnable {
    public final BuyVipActivity.CountdownTask timerTask;
    public final long timeMillis;
    public final TextView textView;

    public CountdownTextUpdater(BuyVipActivity.CountdownTask countdownTask, TextView textView, long timeMillis) {
        this.timerTask = countdownTask;
        this.textView = textView;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        BuyVipActivity.CountdownTask countdownTask = this.timerTask;
        String formatted = ToastUtils2.formatTime(this.timeMillis);
        TextView textView = this.textView;
        // The string is resolved through the countdown task's activity field, so that field must
        // be set when this runs.
        String string = countdownTask.activity.getString(R.string.goods_valid_date, formatted);
        textView.setText(string);
    }
}

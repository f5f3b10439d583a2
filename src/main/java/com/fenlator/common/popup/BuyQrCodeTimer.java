/*
 * Counts down once per second for a BuyQrCodePopup and writes the remaining time into its
 * fifthText label, reading and lowering the popup's countdownMillis field on each tick instead of
 * using the tick argument.
 */
package com.fenlator.common.popup;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.fenlator.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class BuyQrCodeTimer extends CountDownTimer {

    public final BuyQrCodePopup popup;

    public BuyQrCodeTimer(BuyQrCodePopup popup, long totalTimeInMillis) {
        super(totalTimeInMillis, 1000);
        this.popup = popup;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onTick(long millisUntilFinished) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // Without UTC the time zone offset would shift the formatted minutes; in UTC 45000 formats
        // as 00:45.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        popup.binding.fifthText.setText(popup.getContext().getString(R.string.i18n_payment_count, format.format(new Date(popup.countdownMillis))));
        // Lowered after display, so the first tick shows the full starting value.
        popup.countdownMillis -= 1000;
    }

    @Override
    public final void onFinish() {
        // Clears the popup's handle to this finished timer.
        popup.countDownTimer = null;
        popup.binding.fifthText.setText(popup.getContext().getString(R.string.i18n_payment_count, "00:00"));
    }

}

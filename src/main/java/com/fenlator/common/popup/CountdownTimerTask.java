/*
 * Timer task that computes the time left until the MemberBuyPopup's elapsedTime deadline, posts
 * the text update to the view's thread, and, once the deadline has passed, cancels the coin dialog
 * and tears down the popup's refresh timer.
 */
package com.fenlator.common.popup;

import android.widget.TextView;

import java.util.TimerTask;

public final class CountdownTimerTask extends TimerTask {

    public final MemberBuyPopup popup;
    public final TextView view;

    public CountdownTimerTask(MemberBuyPopup popup, TextView view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public final void run() {
        // elapsedTime is read as an absolute deadline in epoch milliseconds.
        long remaining = popup.elapsedTime - System.currentTimeMillis();
        // Posted before the deadline check, so the last run still shows a zero or negative
        // remainder.
        view.post(new CountdownTextUpdater(this, view, remaining));

        if (remaining <= 0) {
            popup.coinDialog.cancel();
            popup.elapsedTime = 0;
            popup.refreshTimer.cancel();
            popup.refreshTimer.purge();
            // Nulling the timer leaves the popup without one, so it needs a new Timer to start
            // counting again.
            popup.refreshTimer = null;
        }
    }

}

/*
 * When the playing screen's popup closes, this listener clears the activity's isPopupShowing flag
 * and then calls resumeAfterPopupDismiss.
 */
package com.fenlator.main.playing;

import popup.DismissListener;

public final class PlayingDismissListener implements DismissListener {
    public final PlayingActivity activity;

    public PlayingDismissListener(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.isPopupShowing = false;
        activity.resumeAfterPopupDismiss();
    }

}

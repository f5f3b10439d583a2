/*
 * Forwards a popup window's dismissal to its guide popup at most once: it flags the popup
 * dismissed, stops listening to its anchor's attach-state events and reports the stored dismiss
 * reason.
 */
package com.fenlator.common.guide;

import android.widget.PopupWindow;

public final class FeatureGuideDismissListener implements PopupWindow.OnDismissListener {
    public final FeatureGuidePopup guide;

    public FeatureGuideDismissListener(FeatureGuidePopup guide) {
        this.guide = guide;
    }

    @Override
    public final void onDismiss() {
        FeatureGuidePopup popup = this.guide;
        // Only report the first dismissal
        if (!popup.dismissed) {
            popup.dismissed = true;
            popup.anchor.removeOnAttachStateChangeListener(popup);
            popup.dismissListener.onDismissed(popup.dismissReason);
        }
    }
}

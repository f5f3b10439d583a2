package com.fenlator.common.guide

import android.view.View

/** The bubble's buttons: [kind] 0 is the primary action, 1 the close button. */
class DispatchingClickListener0(
    private val kind: Int,
    private val popup: FeatureGuidePopup,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The reason is set before the callback runs, so it is already recorded when the popup is
        // dismissed, and the finally block dismisses the bubble even when the callback throws.
        when (kind) {
            0 -> {
                popup.dismissReason = FeatureGuideDismissReason.PrimaryAction
                try {
                    popup.callback.invoke()
                } finally {
                    popup.popupWindow.dismiss()
                }
            }
            else -> {
                popup.dismissReason = FeatureGuideDismissReason.CloseButton
                try {
                    popup.onClose.invoke()
                } finally {
                    popup.popupWindow.dismiss()
                }
            }
        }
    }
}

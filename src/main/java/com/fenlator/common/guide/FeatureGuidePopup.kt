package com.fenlator.common.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

/**
 * One guide bubble over its anchor: the popup window with the guide's title, message, primary
 * action and close button. [callback] runs for the primary action, [onClose] for the close button,
 * and [dismissListener] once the window is gone, with the reason it went.
 */
class FeatureGuidePopup(
    context: View,
    val spec: FeatureGuideSpec,
    onPrimaryAction: () -> Unit,
    onDismiss: () -> Unit,
    onSilentDismiss: (FeatureGuideDismissReason) -> Unit,
) : View.OnAttachStateChangeListener {
    @JvmField val anchor: View = context

    @JvmField val callback: () -> Unit = onPrimaryAction

    @JvmField val onClose: () -> Unit = onDismiss

    @JvmField val dismissListener = DismissListener { reason -> onSilentDismiss(reason) }

    /** A dismissal that no button or caller explains came from a touch outside. */
    @JvmField var dismissReason: FeatureGuideDismissReason = FeatureGuideDismissReason.Outside

    @JvmField var dismissed = false

    var above = false
        private set

    val contentView: View = LayoutInflater.from(context.context).inflate(R.layout.popup_feature_guide_bubble, null)

    val popupWindow = PopupWindow(contentView, 0, 0, true).apply { height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT }

    fun dp(value: Int): Int = (value * anchor.resources.displayMetrics.density + 0.5f).toInt()

    fun setAbove(showAbove: Boolean) {
        above = showAbove
    }

    fun dismiss(reason: FeatureGuideDismissReason) {
        dismissReason = reason
        popupWindow.dismiss()
    }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        dismiss(FeatureGuideDismissReason.AnchorDetached)
    }

    fun interface DismissListener {
        fun onDismissed(reason: FeatureGuideDismissReason)
    }
}

/*
 * Popup action that dismisses the popup held in the shared reference, when one is set, and toasts
 * a request to enable the permission in settings manually.
 */
package com.fenlator.mvc.account.login.phone

import android.widget.PopupWindow
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ToastUtils

class PopupDismissToastAction(
    private val popupWindow: Ref.ObjectRef<PopupWindow>,
    private val fragment: PhoneLoginFragment
) : () -> Unit {
    override fun invoke() {
        popupWindow.element?.dismiss()
        ToastUtils.showShort(fragment.getString(R.string.open_permission_setting_manually))
    }
}

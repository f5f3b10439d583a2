package com.fenlator.mvc.account.login.phone

import android.widget.PopupWindow
import kotlin.jvm.internal.Ref
import app.common.ToastUtils2

class PopupDismissMessageAction(
    private val popupWindow: Ref.ObjectRef<PopupWindow>,
    private val fragment: PhoneLoginFragment
) : () -> Unit {
    /**
     * Dismisses the popup if present, then reports the authorization failure.
     */
    override fun invoke() {
        popupWindow.element?.dismiss()
        ToastUtils2.showToast(fragment.getString(R.string.authorize_loggin_fail))
    }
}

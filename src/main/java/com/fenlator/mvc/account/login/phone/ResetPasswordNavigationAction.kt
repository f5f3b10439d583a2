/*
 * Popup action that dismisses the popup held in the shared reference, when one is set, and routes
 * to the reset password page through CRouter from the fragment's activity.
 */
package com.fenlator.mvc.account.login.phone

import android.widget.PopupWindow
import kotlin.jvm.internal.Ref
import me.wcy.router.CRouter

class ResetPasswordNavigationAction(
    private val popupWindow: Ref.ObjectRef<PopupWindow>,
    private val fragment: PhoneLoginFragment
) : () -> Unit {
    override fun invoke() {
        popupWindow.element?.dismiss()
        val request = CRouter.build(fragment.requireActivity())
        request.path("/login/reset_password")
        request.navigate()
    }
}

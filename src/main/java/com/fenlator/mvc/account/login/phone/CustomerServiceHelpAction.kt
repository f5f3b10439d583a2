/*
 * Help popup action that dismisses the popup, hides the keyboard and opens customer service,
 * tagged with the account-help scene and the login-help source.
 */
package com.fenlator.mvc.account.login.phone

import android.content.Intent
import android.widget.PopupWindow
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import kotlin.jvm.internal.Ref

class CustomerServiceHelpAction(
    private val popupWindow: Ref.ObjectRef<PopupWindow>,
    private val fragment: PhoneLoginFragment
) : () -> Unit {
    override fun invoke() {
        // The popup is read from the shared reference at click time, so it may be assigned after
        // this action is built; a null one is skipped.
        popupWindow.element?.dismiss()
        fragment.hideKeyboard()
        fragment.startActivity(
            Intent(fragment.requireContext(), CustomerServiceV3Activity::class.java)
                .putExtra("entryScene", "ACCOUNT_HELP")
                .putExtra("sourcePage", "LOGIN_HELP")
        )
    }
}

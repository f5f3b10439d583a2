/*
 * Dispatches taps by action code: 0 shows the not-supported toast, 1 submits the SMS login, and
 * any other code routes to the reset password page by path.
 */
package com.fenlator.mvc.account.login.phone

import android.view.View
import me.wcy.router.CRouter

class ResetPasswordClickListener(
    val fragment: PhoneLoginFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.showNotSupportedToast()
            1 -> fragment.submitSmsLogin()
            else -> {
                val request = CRouter.build(fragment.requireActivity())
                request.path("/login/reset_password")
                request.navigate()
            }
        }
    }
}

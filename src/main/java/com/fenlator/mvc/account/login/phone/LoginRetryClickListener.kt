/*
 * Dispatches retry-area taps by action code. Code 0 shows a toast, 1 opens the region picker, and
 * 2 switches to SMS login only from password mode with phone codes enabled. Other codes switch to
 * email SMS login when email codes are enabled.
 */
package com.fenlator.mvc.account.login.phone

import android.view.View

class LoginRetryClickListener(
    val fragment: PhoneLoginFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.showNotSupportedToast()
            1 -> fragment.showRegionPicker(view)
            2 -> {
                if (fragment.passwordLoginSelected && fragment.uiConfig.phoneCodeEnabled) {
                    fragment.switchToSmsLogin(requestFocus = true)
                }
            }

            else -> if (fragment.uiConfig.emailCodeEnabled) {
                fragment.emailInput = true
                fragment.switchToSmsLogin(requestFocus = true)
            }
        }
    }
}

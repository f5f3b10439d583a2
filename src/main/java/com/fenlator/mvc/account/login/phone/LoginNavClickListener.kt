/*
 * Routes taps on the login screen's navigation and account controls by action code. The codes go
 * back, continue to the code page after checks, leave SMS mode or close the activity, and toggle
 * between email and phone input.
 */
package com.fenlator.mvc.account.login.phone

import android.view.View
import com.blankj.utilcode.util.ToastUtils

class LoginNavClickListener(
    val fragment: PhoneLoginFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.navigateBack()

            1 -> {
                val account = fragment.getTrimmedAccount()
                // No further step runs unless the agreement is accepted. After that, an invalid
                // account gives an error toast, and a valid one opens the captcha overlay set to
                // go on to the code page.
                if (fragment.ensureAgreementChecked()) {
                    if (!fragment.isValidAccount(account)) {
                        ToastUtils.showShort(fragment.getAccountErrorMessage())
                    } else {
                        fragment.showCaptchaOverlay(account = account, navigateToCodePage = true)
                    }
                }
            }

            2 -> {
                // Back from a sent-code state returns to the previous login mode instead of
                // closing the screen.
                if (fragment.smsCodeSent) {
                    fragment.switchToSmsLogin(false)
                } else {
                    fragment.activity?.finish()
                }
            }

            else -> if (fragment.uiConfig.emailCodeEnabled) {
                fragment.emailInput = !fragment.emailInput
                fragment.updateAccountInputState(resetCurrentValue = true)
                fragment.updateSmsSendButton()
                fragment.binding.editText2.requestFocus()
                fragment.showKeyboardFor(fragment.binding.editText2)
            }
        }
    }
}

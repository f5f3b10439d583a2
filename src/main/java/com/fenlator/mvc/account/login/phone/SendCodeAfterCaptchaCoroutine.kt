/*
 * Sends a verification code after the captcha under a loading indicator. On success it stores the
 * account with the dial and region codes that were sent, clears a field and can switch to the code
 * page; on failure it toasts and refreshes the send and submit buttons.
 */
package com.fenlator.mvc.account.login.phone

import android.view.View
import com.blankj.utilcode.util.ToastUtils

internal suspend fun PhoneLoginFragment.sendVerificationCodeAfterCaptcha(account: String, navigateToCodePage: Boolean) {
    setLoading(false)
    val result = try {
        val sendDialCode = if (emailInput) "86" else dialCode
        // Email input always sends dial code 86 and no region; a phone with dial code 44 sends its
        // regionCode, while one with 86 sends null.
        val sendRegionCode = if (emailInput || dialCode == "86") null else regionCode
        viewModel.sendPhoneCode(account, sendDialCode, sendRegionCode, resendSeconds)
    } finally {
        dismissLoading()
    }
    // The view may be gone after the request suspends, so nothing below touches the bindings in
    // that case.
    if (!isViewReady()) {
        return
    }
    if (result.isSuccess) {
        codeAccount = account
        accountCountryCode = if (emailInput) "86" else dialCode
        accountRegionCode = if (emailInput || dialCode == "86") null else regionCode
        binding.k.setText("")
        ToastUtils.showShort(getString(R.string.verify_code_success))
        if (navigateToCodePage) {
            if (isViewReady()) {
                codePageExpanded = true
                forceForgetPasswordTab = false
                codeAccount = account
                hideKeyboard()
                binding.W.visibility = View.GONE
                binding.b.visibility = View.GONE
                binding.w.visibility = View.GONE
                binding.O.visibility = View.GONE
                binding.N.visibility = View.VISIBLE
                scrollToBottom()
                binding.c0.text = getString(
                    R.string.phone_code_sent_to,
                    if (emailInput || accountCountryCode == "86") {
                        account
                    } else {
                        "+$accountCountryCode $account"
                    }
                )
                updateSubmitButtonState()
                binding.k.post { binding.k.requestFocus() }
            }
        } else {
            updateSubmitButtonState()
            binding.k.post { binding.k.requestFocus() }
        }
    } else {
        ToastUtils.showShort(result.msg.orEmpty().ifEmpty { getString(R.string.verify_code_fail) })
        updateSmsSendButton()
        updateSubmitButtonState()
    }
}

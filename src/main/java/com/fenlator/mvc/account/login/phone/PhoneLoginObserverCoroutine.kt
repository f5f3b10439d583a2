/*
 * Keeps the SMS send and resend labels in step with the view model's countdown while the calling
 * coroutine collects it.
 */
package com.fenlator.mvc.account.login.phone

import com.fenlator.R
import kotlinx.coroutines.flow.collectLatest

suspend fun PhoneLoginObserverCoroutine(fragment: PhoneLoginFragment) {
    fragment.viewModel.countdownState.collectLatest { remainingSeconds ->
        if (remainingSeconds > 0) {
            fragment.binding.textView15.isEnabled = false
            fragment.binding.textView15.text = fragment.getString(
                R.string.account_resend_sms_countdown_format,
                remainingSeconds,
            )
            fragment.binding.textView16.isEnabled = false
            fragment.binding.textView16.text = fragment.getString(
                R.string.account_resend_sms_code_label,
                remainingSeconds,
            )
        } else {
            fragment.binding.textView15.text = fragment.getString(R.string.login_send_sms_code)
            fragment.binding.textView16.text = fragment.getString(R.string.login_resend_code_hint)
            fragment.updateSmsSendButton()
        }
        fragment.updateSubmitButtonState()
    }
}

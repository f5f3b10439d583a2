/*
 * Sends a reset code for the given account and updates the page from the result. A loading view is
 * shown, and the finally block dismisses it even if the call throws. On success a toast is shown;
 * if navigateToResetStep is true, the page also switches to the password step, highlights the
 * account in the hint, clears both inputs and opens the keyboard. On failure the server message is
 * toasted.
 */
package com.fenlator.mvc.account.login.reset

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils

internal suspend fun ResetPasswordFragment.requestResetCodeCoroutine(account: String, navigateToResetStep: Boolean) {
    showLoading(false)
    val result = try {
        viewModel.requestResetCode(account)
    } finally {
        dismissLoading()
    }
    // The call suspends, so by now the view may be gone; binding is only touched while the
    // fragment is added and has a view.
    if (!isUiActive()) return
    if (result.isSuccess()) {
        ToastUtils.showShort(getString(R.string.send_code_success))
        if (navigateToResetStep) {
            resetStep = ResetPasswordFragment.ResetStep.RESET_PASSWORD
            currentAccount = account
            showResetStep()
            binding.accountLayout.visibility = View.GONE
            binding.codeLayout.visibility = View.GONE
            binding.passwordLayout.visibility = View.VISIBLE
            binding.focusHolder.requestFocus()

            val fullText = if (accountType == ResetPasswordFragment.AccountType.PHONE) {
                getString(R.string.reset_hint_message_phone, "+86 $account")
            } else {
                getString(R.string.reset_hint_message, account)
            }
            val spannable = SpannableString(fullText)
            // The highlight covers the first place the account appears in the formatted hint. For
            // an 11-digit phone found at index s, the span runs from s to s+11; if the account is
            // not found, the hint is shown without a highlight.
            val start = fullText.indexOf(account)
            if (start >= 0) {
                // Highlight the account with the theme color
                val context = requireContext()
                val array = context.obtainStyledAttributes(intArrayOf(R.attr.theme_color))
                val color = array.getColor(0, ContextCompat.getColor(context, R.color.theme_color))
                array.recycle()
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + account.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.hintText.text = spannable
            binding.codeInput.setText("")
            binding.passwordInput.setText("")
            // Set here because the step changed after the countdown observer last ran; the button
            // is enabled only if no countdown is still running.
            binding.sendCodeButton.isEnabled = viewModel.countdown.value <= 0
            refreshButtons()
            val codeInput = binding.codeInput
            // The keyboard is asked for 160 ms later, and only if the fragment is still added by
            // then.
            codeInput.postDelayed({
                if (!isAdded) return@postDelayed
                val imm = codeInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(codeInput, InputMethodManager.SHOW_IMPLICIT)
            }, 160)
        }
    } else {
        // A null or empty message falls back to the generic server error text.
        ToastUtils.showShort(result.msg.orEmpty().ifEmpty { getString(R.string.error_server) })
    }
}

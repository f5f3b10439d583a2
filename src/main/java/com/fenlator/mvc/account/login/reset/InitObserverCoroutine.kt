/*
 * Keeps the send-code button in step with the view model's countdown. While the countdown is above
 * zero, the button is disabled, shows the seconds left and uses a fixed grey text color. At zero
 * it gets back its plain label and the theme color.
 */
package com.fenlator.mvc.account.login.reset

import android.graphics.Color
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ResetPasswordFragment.initObserverCoroutine() {
    viewModel.countdown.collectLatest { sec ->
        if (sec > 0) {
            binding.sendCodeButton.isEnabled = false
            binding.sendCodeButton.text = getString(R.string.send_code_in_seconds, sec)
            binding.sendCodeButton.setTextColor(Color.parseColor("#CFCFCF"))
        } else {
            binding.sendCodeButton.text = getString(R.string.send_code)
            // Theme color attribute, falling back to the default color resource
            val context = requireContext()
            val array = context.obtainStyledAttributes(intArrayOf(R.attr.theme_color))
            val color = array.getColor(0, ContextCompat.getColor(context, R.color.theme_color))
            array.recycle()
            binding.sendCodeButton.setTextColor(color)
            // At zero the button is re-enabled only on the reset step. On the account step it
            // stays disabled, because there the submit button is what asks for a code.
            binding.sendCodeButton.isEnabled = resetStep == ResetPasswordFragment.ResetStep.RESET_PASSWORD
        }
    }
}

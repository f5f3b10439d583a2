package com.fenlator.mvc.account.login.reset

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

class ResetPasswordFragment : Fragment() {
    /**
     * The account step collects the address; the reset step takes the code and the new password.
     */
    internal enum class ResetStep {
        ACCOUNT,
        RESET_PASSWORD
    }

    /** Where the reset code is sent: a mailbox or a phone number. */
    enum class AccountType {
        EMAIL,
        PHONE
    }

    internal val viewModel: ResetPasswordViewModel by viewModels()
    internal var accountType = AccountType.EMAIL
        set(value) {
            field = value
        }
    internal var resetStep = ResetStep.ACCOUNT
        set(value) {
            field = value
        }
    internal var isSubmitting = false
    /**
     * The account the code was sent to; the reset request uses it, not the input field.
     */
    internal var currentAccount = ""
}

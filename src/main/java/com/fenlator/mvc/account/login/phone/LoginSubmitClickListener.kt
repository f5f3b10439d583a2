/*
 * Handles the agreement checkbox and password login taps by action code. Code 0 flips the agreed
 * flag and redraws the icons, 1 shows the not-supported toast, 2 validates and submits the account
 * and password, and other codes show an invalid-code toast.
 */
package com.fenlator.mvc.account.login.phone

import android.view.View
import com.fenlator.R
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils

class LoginSubmitClickListener(
    val fragment: PhoneLoginFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.agreed = !fragment.agreed
                fragment.updateLoginMethodIcons()
            }

            1 -> fragment.showNotSupportedToast()
            2 -> {
                val account = fragment.binding.editText2.text?.toString()
                if (fragment.ensureAgreementChecked()) {
                    // Checks run in order: agreement, then empty account, then empty password.
                    // Only the first failure's toast is shown.
                    when {
                        account.isNullOrEmpty() -> {
                            ToastUtils.showShort(fragment.getString(R.string.login_error_phone_empty))
                        }

                        fragment.binding.editText1.text?.toString().isNullOrEmpty() -> {
                            ToastUtils.showShort(fragment.getString(R.string.login_error_password_empty))
                        }

                        else -> {
                            val password = fragment.binding.editText1.text?.toString()
                            // The login suspends, so it runs in the fragment's lifecycle scope and
                            // stops if that lifecycle ends. The empty check on the same field
                            // above is what lets the password be asserted non-null.
                            fragment.lifecycleScope.launch {
                                fragment.loginWithPassword(
                                    account,
                                    password!!,
                                )
                            }
                        }
                    }
                }
            }

            else -> ToastUtils.showShort(fragment.getString(R.string.login_error_invalid_code))
        }
    }
}

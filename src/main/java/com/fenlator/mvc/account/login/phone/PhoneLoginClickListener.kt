/*
 * Handles clicks on the phone login page: each listener instance is bound to one control, and
 * typeClick picks its action. Every action reads or changes state held by the owning
 * PhoneLoginFragment, namely the agreement flag, the selected login method, the account text,
 * uiConfig and the view model's countdown.
 */
package com.fenlator.mvc.account.login.phone

import android.view.View
import com.blankj.utilcode.util.ToastUtils

class PhoneLoginClickListener(
    private val owner: PhoneLoginFragment,
    private val typeClick: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0 to 3 map to fixed actions, and any other value, for example 4, falls through to
        // the send-code branch.
        when (typeClick) {
            // 切换同意状态
            0 -> {
                owner.agreed = !owner.agreed
                owner.updateLoginMethodIcons()
            }
            1 -> {
                owner.showNotSupportedToast()
            }
            // 切换登录方式，不可切换时提示
            2 -> {
                // Switching happens only once ensureAgreementChecked returns true, and it needs
                // both SMS code and password login enabled. If only one is enabled, a toast is
                // shown instead.
                if (owner.ensureAgreementChecked()) {
                    if (owner.uiConfig.phoneCodeEnabled && owner.uiConfig.passwordEnabled) {
                        if (owner.passwordLoginSelected) owner.switchToSmsLogin(true) else owner.switchToPasswordLogin(true)
                    } else {
                        ToastUtils.showShort(owner.getString(2131952529))
                    }
                }
            }
            // 切到密码登录
            3 -> {
                if (!owner.passwordLoginSelected && owner.uiConfig.passwordEnabled) {
                    owner.switchToPasswordLogin(true)
                }
            }
            // 倒计时结束后才发送验证码
            else -> {
                // A countdown above zero means a code was sent recently, so the click does
                // nothing. A blank stored account falls back to the trimmed field text, and only a
                // valid account opens the captcha overlay.
                if (owner.viewModel.countdownState.value <= 0) {
                    var phone = owner.account
                    if (phone.isBlank()) {
                        phone = owner.getTrimmedAccount()
                    }
                    if (!owner.isValidAccount(phone)) {
                        ToastUtils.showShort(owner.getAccountErrorMessage())
                    } else {
                        owner.showCaptchaOverlay(phone, false)
                    }
                }
            }
        }
    }
}

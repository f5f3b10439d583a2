/*
 * Dispatches login option taps by action code. Code 0 opens the region picker at the tapped view,
 * 2 switches to SMS login only when phone codes are enabled, and other codes show a not-supported
 * toast.
 */
package com.fenlator.mvc.account.login.phone

import android.view.View
import com.fenlator.R
import com.blankj.utilcode.util.ToastUtils

class LoginOptionClickListener(
    val fragment: PhoneLoginFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.showRegionPicker(view)
            1 -> fragment.showNotSupportedToast()
            2 -> if (fragment.uiConfig.phoneCodeEnabled) fragment.switchToSmsLogin(requestFocus = true)
            else -> ToastUtils.showShort(fragment.getString(R.string.login_not_supported))
        }
    }
}

/*
 * Scrolls the login form's scroll view, with the action code choosing the behaviour. Code 0
 * returns to the top and requests insets again. Any other code smooth-scrolls so the field in use
 * stays above the keyboard. Both do nothing when the fragment's view is not ready.
 */
package com.fenlator.mvc.account.login.phone

import androidx.core.view.ViewCompat

class ScrollToFocusRunnable(
    val fragment: PhoneLoginFragment,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (fragment.isViewReady()) {
                    fragment.binding.nestedScrollView.scrollTo(0, 0)
                    ViewCompat.requestApplyInsets(fragment.binding.root)
                }
            }

            else -> {
                if (!fragment.isViewReady()) {
                    return
                }
                // Picks what must stay visible: the code field once a code is sent, textView3 in
                // password mode unless the account field has focus, and otherwise the account
                // field.
                val target = when {
                    fragment.smsCodeSent -> fragment.binding.editText3
                    fragment.passwordLoginSelected && fragment.binding.editText2.hasFocus() ->
                        fragment.binding.editText2
                    fragment.passwordLoginSelected && fragment.binding.editText1.hasFocus() ->
                        fragment.binding.textView3
                    fragment.passwordLoginSelected -> fragment.binding.textView3
                    else -> fragment.binding.editText2
                }
                if (target.height <= 0) {
                    return
                }
                val scrollerLocation = IntArray(2)
                val targetLocation = IntArray(2)
                fragment.binding.nestedScrollView.getLocationInWindow(scrollerLocation)
                target.getLocationInWindow(targetLocation)
                val targetY = fragment.binding.nestedScrollView.scrollY +
                    (targetLocation[1] - scrollerLocation[1])
                // Worked case: scrollY 100 and a target 300 px below the scroller top give targetY
                // 400. With height 50, scroller 800, keyboard 500, captcha 0 and 16 dp as 48 px,
                // the visible span is 252 and offsetY is 198.
                val offsetY = targetY + target.height -
                    (
                        fragment.binding.nestedScrollView.height -
                            fragment.keyboardOffset +
                            fragment.lastCaptchaHeight -
                            fragment.dpToPx(16)
                        )
                val desiredY = if (offsetY < 0) {
                    0
                } else {
                    offsetY
                }
                val protectedMinY = if (fragment.binding.linearLayout1.visibility ==
                    android.view.View.VISIBLE
                ) {
                    fragment.binding.linearLayout1.bottom + fragment.dpToPx(12)
                } else {
                    0
                }
                // A scroll that would stop short of the visible linearLayout1's bottom plus 12 dp
                // is reset to 0. When that layout is hidden, the range 1..-1 is empty and the
                // scroll is kept.
                val finalY = if (desiredY in 1..protectedMinY - 1) {
                    0
                } else {
                    desiredY
                }
                fragment.binding.nestedScrollView.smoothScrollBy(
                    0 - fragment.binding.nestedScrollView.scrollX,
                    finalY - fragment.binding.nestedScrollView.scrollY,
                )
            }
        }
    }
}

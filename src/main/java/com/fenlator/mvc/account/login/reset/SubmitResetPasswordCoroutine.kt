/*
 * Submits the new password for currentAccount. isSubmitting keeps the submit button disabled until
 * the finally block clears it. On success the activity is finished back to login; on failure a
 * toast shows the server message or a fallback.
 */
package com.fenlator.mvc.account.login.reset

import com.blankj.utilcode.util.ToastUtils

internal suspend fun ResetPasswordFragment.submitResetPasswordCoroutine(code: String, password: String) {
    isSubmitting = true
    refreshButtons()
    showLoading(false)
    val result = try {
        viewModel.resetPassword(currentAccount, code, password)
    } finally {
        dismissLoading()
        isSubmitting = false
        refreshButtons()
    }
    if (!isUiActive()) return
    if (result.isSuccess()) {
        ToastUtils.showShort(getString(R.string.reset_success))
        navigateToLogin()
    } else {
        ToastUtils.showShort(result.msg.orEmpty().ifEmpty { getString(R.string.request_failed) })
    }
}

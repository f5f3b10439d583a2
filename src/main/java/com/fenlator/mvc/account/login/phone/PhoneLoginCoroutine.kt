/*
 * Performs password login with the device id under a loading indicator and toasts the outcome,
 * preferring the server message on failure.
 */
package com.fenlator.mvc.account.login.phone

import device.DeviceIdHelper
import top.wangchenyan.common.ui.fragment.BaseFragment
import com.blankj.utilcode.util.ToastUtils

internal suspend fun PhoneLoginFragment.loginWithPassword(account: String, password: String) {
    showLoading(false)
    val deviceId = DeviceIdHelper.getDeviceId(requireActivity())
    // The finally dismisses the loading indicator even if the login call throws.
    val result = try {
        viewModel.loginByPhone(account, password, deviceId.orEmpty())
    } finally {
        dismissLoading()
    }
    if (result.isSuccess()) {
        ToastUtils.showShort(getString(R.string.login_success))
        BaseFragment.N(this)
    } else {
        ToastUtils.showShort(result.msg.orEmpty().ifEmpty { getString(R.string.login_fail) })
    }
}

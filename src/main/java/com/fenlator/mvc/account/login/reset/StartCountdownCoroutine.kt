/*
 * Sets viewModel.countdownState to 60, then lowers it by one each second while it is above zero,
 * suspending the caller until the count reaches 0.
 */
package com.fenlator.mvc.account.login.reset

import kotlinx.coroutines.delay

// 开始倒计时的方法
suspend fun StartCountdownCoroutine(viewModel: ResetPasswordViewModel) {
    viewModel.countdownState.value = 60
    while (viewModel.countdownState.value > 0) {
        delay(1000) // 等待1秒
        viewModel.countdownState.value -= 1
    }
}

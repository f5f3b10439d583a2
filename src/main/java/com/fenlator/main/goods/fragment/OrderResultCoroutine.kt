/*
 * Waits one second, then loads the order's details on the IO dispatcher. It returns without
 * loading if the fragment has no activity by then.
 */
package com.fenlator.main.goods.fragment

import com.fenlator.ui.popup.viewmodel.OrderDetailLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun orderResultCoroutine(fragment: VIPMemberFragment, orderId: String) {
    // 延迟 1000ms 后再获取结果
    delay(1000)
    // The check comes after the delay because the fragment may detach during the wait.
    val activity = fragment.activity ?: return
    withContext(Dispatchers.IO) { OrderDetailLoader(fragment.buyViewModel, activity, orderId).load() }
}

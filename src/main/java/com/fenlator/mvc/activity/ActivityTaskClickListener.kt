/*
 * Handles a tap on one task in the activity center, choosing its action from the task status. A
 * claimable task starts the fragment's claim coroutine, and a claimed task does nothing. Any other
 * status resolves a navigation target string, with the shape of that string deciding how it is
 * opened.
 */
package com.fenlator.mvc.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.main.MainActivity
import kotlinx.coroutines.launch
import me.wcy.router.CRouter
import androidx.lifecycle.lifecycleScope

class ActivityTaskClickListener(
    private val fragment: ActivityCenterFragment,
    private val task: ActivityTaskBean,
    private val taskStatus: ActivityTaskStatusBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            ActivityCenterFragment.isClaimable(taskStatus) ->  // 可领取
                task.taskId?.let {
                    if (ActivityCenterFragment.isClaimable(taskStatus)) {
                        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled
                        // if the fragment is destroyed before the claim finishes.
                        fragment.lifecycleScope.launch { fragment.receiveTaskCoroutine(it, taskStatus) }
                    }
                }

            ActivityCenterFragment.isClaimed(taskStatus) ->  // 已领取
                Unit

            else -> {
                // Resolution order is resolveRoute(routePath), then resolveRoute(actionValue),
                // then the routeKey table, then the triggerEvent table, then actionType. The blank
                // check covers only the resolveRoute result, and keys missing from a table yield
                // null and fall through. Example: routePath and actionValue give nothing and
                // routeKey is "invite", so the target is "main_page:tab_mine".
                val target = (ActivityCenterFragment.resolveRoute(task.routePath)
                    ?: ActivityCenterFragment.resolveRoute(task.actionValue))?.takeIf { !it.isBlank() }
                    ?: task.routeKey?.let {
                        mapOf(
                            "home" to "main_page:nav_find",
                            "sign_in" to "main_page:nav_find",
                            "vip_center" to "/buy/vip",
                            "frog_coin_recharge" to "/buy/vip",
                            "invite" to "main_page:tab_mine",
                            "coupon_list" to "/coupon/list",
                            "settings" to "/settings",
                            "activity_center" to "/activity/center",
                        )[it]
                    }
                    ?: task.triggerEvent?.let {
                        mapOf(
                            "SIGN_IN" to "main_page:nav_find",
                            "LOGIN_DAILY" to "main_page:nav_find",
                            "APP_VERSION_FIRST_LOGIN" to "main_page:nav_find",
                            "CROSS_CLIENT_ANDROID_FIRST_LOGIN" to "main_page:nav_find",
                            "FROG_COIN_RECHARGE_PAID" to "/buy/vip",
                            "VIP_PAID" to "/buy/vip",
                            "SVIP_PAID" to "/buy/vip",
                            "ORDER_PAID" to "main_page:tab_mine",
                            "SET_PASSWORD_FIRST_TIME" to "/settings",
                        )[it]
                    }
                    ?: if (task.actionType == "activity_center") "/activity/center" else ""

                when {
                    // An empty string is reached only when every source above came up with
                    // nothing.
                    target.isBlank() ->
                        ToastUtils.showShort("暂无可跳转的完成入口")

                    // Web addresses open through the "/pay/browser" route, with the full address
                    // in the "url" extra.
                    target.startsWith("http://") || target.startsWith("https://") ->
                        CRouter.with(fragment.requireContext()).apply {
                            url("/pay/browser")
                            intent.putExtra("url", target)
                            start()
                        }

                    // The prefix is stripped to form the page id, so "main_page:nav_find" sends
                    // "nav_find". CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and
                    // delivers the intent to it instead of stacking a new copy.
                    target.startsWith("main_page:") -> {
                        val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                            .putExtra("targetPageId", target.removePrefix("main_page:"))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        fragment.startActivity(intent)
                    }

                    else ->
                        CRouter.with(fragment.requireContext()).apply {
                            // Any remaining string, such as "/coupon/list", is treated as a router
                            // path.
                            url(target)
                            start()
                        }
                }
            }
        }
    }
}

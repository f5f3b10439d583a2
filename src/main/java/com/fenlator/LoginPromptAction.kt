package com.fenlator

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import top.wangchenyan.common.ext.findActivity

/**
 * Opens the login flow on the context's activity, or else on the top activity,
 * and runs the callback after a successful login.
 */
internal class LoginPromptAction(
    private val app: FmApp
) : (Context, () -> Unit) -> Unit {
    override fun invoke(context: Context, callback: () -> Unit) {
        // Falls back to the top activity when the context has no activity. With neither, no login
        // is shown and the callback never runs.
        val activity: Activity? = context.findActivity() ?: ActivityUtils.getTopActivity()
        if (activity != null) {
            val service = app.userService
            val noOpCallback = NoOpCallback
            service.openLogin(
                activity = activity,
                onDismiss = noOpCallback,
                onLogin = CallbackInvoker(callback)
            )
        }
    }
}

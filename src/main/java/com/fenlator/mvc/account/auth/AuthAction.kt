/*
 * Holds an action deferred until login: a key plus an Activity callback.
 */
package com.fenlator.mvc.account.auth

import android.app.Activity

/**
 * 等待登录后执行的动作，按 [KeyedAction.key] 去重。
 */
sealed class AuthAction {
    class KeyedAction(
        val key: String,
        val callback: (Activity) -> Unit
    ) : AuthAction()
}

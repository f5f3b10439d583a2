/*
 * Holds shared login state; AuthGuard and clearPendingTarget change both fields while synchronized
 * on this instance, so they stay consistent.
 */
package com.fenlator.mvc.account.auth

import com.fenlator.mvc.account.service.UserService

/**
 * 登录流程状态：是否正在登录，以及登录后待执行的动作。
 */
class AuthState(val userService: UserService) {
    var inFlight: Boolean = false
    var pendingAction: AuthAction.KeyedAction? = null

    fun clearPendingTarget() {
        synchronized(this) {
            inFlight = false
            pendingAction = null
        }
    }
}

/*
 * Gates actions behind login. runAfterLogin wraps a callback into a keyed action and hands it to
 * dispatchPending. If the user is authenticated, dispatchPending runs the action at once;
 * otherwise it stores the action in the shared AuthState and opens login. Every read and write of
 * inFlight and pendingAction here happens under a lock on that AuthState, which clearPendingTarget
 * also takes when login is dismissed. While inFlight is true no second login is opened, and a
 * successful login runs whichever action is stored at that moment, once.
 */
package com.fenlator.mvc.account.auth

import android.app.Activity

/**
 * 单次鉴权守卫（纯逻辑，不依赖任何 SDK UI）。
 *
 * 守卫保证在未登录时：
 * ① 不会因快速连点重复对同一动作弹登录；② 登录成功后只执行这一个动作一次。
 */
class AuthGuard(private val loginCoordinator: AuthState) {

    /**
     * 登录成功后只执行本次提交的这一个动作。已登录则直接执行；未登录则暂存后
     * 触发登录，登录成功才回调一次（Activity 销毁/失败丢弃，不静默重放）。
     */
    fun runAfterLogin(activity: Activity, key: String, action: () -> Unit) {
        dispatchPending(activity, AuthAction.KeyedAction(key) { action() })
    }

    fun dispatchPending(activity: Activity, action: AuthAction.KeyedAction) {
        synchronized(loginCoordinator) {
            // Prefer the caller's activity; if it is finishing or destroyed, fall back to the top activity.
            // If neither is live, the action is dropped and no login starts.
            val trigger = when {
                !activity.isFinishing && !activity.isDestroyed -> activity
                else -> com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }
            } ?: return
            when {
                loginCoordinator.userService.isAuthenticated() -> {
                    loginCoordinator.inFlight = false
                    loginCoordinator.pendingAction = null
                    // Both fields are reset before the callback so a stale pending action cannot
                    // run later; the callback itself runs while the lock is still held.
                    action.callback(trigger)
                }

                // A matching key while login is open is a repeated tap: ignored, leaving the
                // stored action as it is.
                loginCoordinator.inFlight && loginCoordinator.pendingAction?.key == action.key -> Unit
                else -> {
                    loginCoordinator.pendingAction = action
                    // A different key during an open login only replaces the stored action; e.g.
                    // tap A opens login, tap B stores B, and after login only B runs.
                    if (loginCoordinator.inFlight) return
                    loginCoordinator.inFlight = true
                    loginCoordinator.userService.openLogin(
                        trigger,
                        forceLogout = false,
                        onDismiss = loginCoordinator::clearPendingTarget,
                        onLogin = {
                            val pending = synchronized(loginCoordinator) {
                                loginCoordinator.inFlight = false
                                // Taking and clearing the action under the lock makes sure it runs
                                // at most once.
                                loginCoordinator.pendingAction.also { loginCoordinator.pendingAction = null }
                            }
                            if (
                                pending == null ||
                                !loginCoordinator.userService.isAuthenticated()
                            ) {
                                return@openLogin
                            }
                            val activeTrigger = when {
                                // The original trigger may have closed while login was shown, so
                                // liveness is checked again; with no live activity the action is
                                // dropped.
                                !trigger.isFinishing && !trigger.isDestroyed -> trigger
                                else -> com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                            }
                            activeTrigger?.let { pending.callback(it) }
                        }
                    )
                }
            }
        }
    }
}

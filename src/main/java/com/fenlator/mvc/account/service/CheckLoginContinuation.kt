/*
 * Runs onLogin once the user is logged in, or onCancel otherwise. A logged-in user passes straight
 * through, with an optional refresh first; a logged-out user is sent to the login route and
 * refreshed if it succeeds.
 */
package com.fenlator.mvc.account.service

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserServiceImpl.checkLogin(refreshWhenLogged: Boolean, activity: Activity, onLogin: (() -> Unit)?, onCancel: (() -> Unit)?) {
    if (isLogin()) {
        if (refreshWhenLogged) {
            // Even when already logged in, onLogin needs both a successful refresh and an
            // authenticated state afterwards.
            launchRefresh { ok ->
                if (ok && isAuthenticated()) {
                    onLogin?.invoke()
                } else {
                    onCancel?.invoke()
                }
            }
        } else {
            onLogin?.invoke()
        }
        return
    }
    withContext(Dispatchers.Main) {
        // Only one login flow may be open at a time
        if (loginInProgress) return@withContext
        // A second call while this flag is set returns with neither callback invoked. The flag is
        // reset only in the result callback or when launching fails.
        loginInProgress = true
        runCatching {
            val builder = me.wcy.router.CRouter.with(activity)
            builder.url("/login")
            val request = builder.build()
            me.wcy.router.starter.Starter.from(request.context)?.startForResult(request) { res ->
                loginInProgress = false
                if (res.isSuccess()) {
                    launchRefresh { ok ->
                        if (ok && isAuthenticated()) {
                            onLogin?.invoke()
                        } else {
                            onCancel?.invoke()
                        }
                    }
                } else {
                    onCancel?.invoke()
                }
            }
        }.onFailure {
            loginInProgress = false
            onCancel?.invoke()
        }
    }
}

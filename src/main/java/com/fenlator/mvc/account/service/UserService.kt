package com.fenlator.mvc.account.service

import android.app.Activity
import user.UserInfo
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import common.result.CommonResult

interface UserService {

    val loadingFlow: StateFlow<Boolean>

    val refreshFlow: SharedFlow<Unit>

    val logoutFlow: SharedFlow<Unit>

    val userInfo: StateFlow<UserInfo?>

    fun isAuthenticated(): Boolean

    fun getToken(): String

    fun getUserId(): Long

    suspend fun isLogin(): Boolean

    fun userFlow(): StateFlow<UserInfo?> = userInfo

    fun loginInfoFlow(): StateFlow<UserInfo?> = userInfo

    fun eventFlow(): SharedFlow<Unit> = logoutFlow

    suspend fun login(token: String?): CommonResult<UserInfo>

    suspend fun logout()

    fun refreshUser(activity: Activity)

    suspend fun handleAuthInvalid(activity: Activity)

    /**
     * onDismiss defaults to null, onLogin to null and forceLogout to false. Activity is never
     * defaulted.
     */
    fun openLogin(activity: Activity, onDismiss: (() -> Unit)? = null, onLogin: (() -> Unit)? = null, forceLogout: Boolean = false)

    fun bindSettings(activity: ComponentActivity, dispatcher: (Boolean) -> Any?)

    companion object {
        /**
         * Runs onLogin once the user is logged in, opening the login page first when needed;
         * onCancel runs when that page closes without a login.
         */
        fun UserService.checkLogin(
            activity: Activity,
            forceLogout: Boolean = false,
            onCancel: (() -> Unit)? = null,
            onLogin: (() -> Unit)? = null
        ) = openLogin(activity, onCancel, onLogin, forceLogout)
    }
}

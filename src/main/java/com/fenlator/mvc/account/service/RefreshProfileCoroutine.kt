/*
 * Refreshes login state on UserServiceImpl: a token refresh, or a stored login that is still
 * valid, gates a member-info fetch that updates user state, prefs and saved info, while auth
 * errors go to global invalid-login handling. The finally block reports the result to onComplete
 * on the main dispatcher.
 */
package com.fenlator.mvc.account.service

import app.api.TokenOutInterceptor
import app.common.CommonUtils
import com.fenlator.common.manager.TokenRefreshGate
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.mvc.account.LoginApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserInfo

/**
 * 刷新登录状态：
 * 1. 先通过 TokenRefreshGate 刷新 token；若刷新未成功且 login2 失效，走全局登录失效处理。
 * 2. 调用会员接口刷新用户信息，并在返回账号无效时走全局退出。
 * 3. 结束时在主线程回调 onComplete。
 */
suspend fun UserServiceImpl.refreshProfile(onComplete: ((Boolean) -> Unit)?) {
    var isValid = false

    suspend fun notifyResult() {
        withContext(Dispatchers.Main) {
            onComplete?.invoke(isValid)
        }
    }

    try {
        // Short-circuits, so the stored login is checked only when the gate's refresh returns
        // false.
        val isTokenValid = TokenRefreshGate.refreshToken() || isTokenValid(AccountPrefs.login)
        if (!isTokenValid) {
            handleGlobalAuthInvalid()
            // This return still runs finally, so onComplete receives false.
            return
        }

        val result = LoginApi.MemberInfoRequest.fetchMemberInfo(LoginApi.getApi())
        CommonUtils.checkResult(result, TokenOutInterceptor())

        if (result.isSuccess) {
            val userInfo = result.b() as UserInfo?
            userInfoState.value = userInfo
            AccountPrefs.profile = userInfo
            saveUserInfo(userInfo)
            loadingState.value = true
            // A user that is returned with a stored login that is no longer valid still reports
            // false.
            isValid = userInfo != null && isTokenValid(AccountPrefs.login)
        } else if (UserServiceImpl.AUTH_ERROR_CODES.contains(result.a())) {
            handleGlobalAuthInvalid()
        }
    } catch (_: Exception) {
        // 刷新失败时 isValid 保持 false
    } finally {
        notifyResult()
    }
}

/*
 * Keeps the signed-in user's session: the current profile in a state flow, a loading flag, and
 * logout and refresh event streams. On creation it checks the stored login, keeping and caching
 * the profile when the token is valid and clearing the cache otherwise, then reacts to every
 * emission of NetFlows.stateFlow by emitting logout and clearing the session. isAuthenticated
 * checks the stored token and its expiry and clears stored data when either fails, and isLogin
 * adds the TokenRefreshGate check on top. login puts the token into the stored login, fetches
 * member info, then stores the profile or clears the session.
 */
package com.fenlator.mvc.account.service

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import user.UserInfo
import prefs.AppPreferences
import checker.ResultChecker
import com.fenlator.common.manager.TokenRefreshGate
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.mvc.account.LoginApi
import com.fenlator.net.NetFlows
import com.google.gson.Gson
import app.model2.LoginData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.result.CommonResult
import util.checkResult

class UserServiceImpl : UserService {
    private val tag = UserServiceImpl::class.simpleName
    private val gsonLazy by lazy { Gson() }
    /**
     * SupervisorJob keeps one failing child, such as a refresh, from cancelling the auth-event
     * collector launched in the same scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    internal val loadingState = MutableStateFlow(false)
    override val loadingFlow: StateFlow<Boolean> = loadingState
    /**
     * With replay 0, an event sent while nobody collects is lost. The one-slot buffer lets tryEmit
     * succeed while a collector is still busy with the previous event.
     */
    private val refreshEvents =
        MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    override val refreshFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()
    private val logoutEvents =
        MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    override val logoutFlow: SharedFlow<Unit> = logoutEvents.asSharedFlow()
    internal var loginInProgress = false

    /**
     * Starts from the stored profile read at construction; init may reset it to null.
     */
    internal val userInfoState = MutableStateFlow(AccountPrefs.profile)
    override val userInfo: StateFlow<UserInfo?> = userInfoState

    init {
        // 初始快照：合法token→有 profile 才写缓存；否则清空
        if (isTokenValid(AccountPrefs.login)) {
            saveUserInfo(AccountPrefs.profile)
        } else {
            userInfoState.value = null
            runCatching { AppPreferences.clearUserInfo() }
        }
        // 订阅全局认证失效事件（不在主线程补清）
        scope.launch {
            // The emitted value is ignored; every emission forces a logout.
            NetFlows.stateFlow.collect {
                tag.checkTagDebug()
                handleGlobalAuthInvalid()
            }
        }
    }

    /**
     * Zeroes the gate's last refresh time and result along with the stored and in-memory login.
     */
    suspend fun clearSession() {
        TokenRefreshGate.lastRefreshAt = 0L
        TokenRefreshGate.lastResult = false
        // The stored login goes first: an isAuthenticated() in between would put its profile back in memory.
        withContext(Dispatchers.IO) {
            clearLoginState()
        }
        // Runs back on the caller's dispatcher once the IO clearing has finished.
        resetLoginState()
    }

    private fun resetLoginState() {
        if (userInfoState.value != null) {
            userInfoState.value = null
        }
        // The loading flag is cleared even when no profile was in memory.
        loadingState.value = false
    }

    internal suspend fun handleGlobalAuthInvalid() {
        // Listeners get the logout event before any state is cleared.
        logoutEvents.emit(Unit)
        clearSession()
    }

    internal fun isTokenValid(k: LoginData?): Boolean {
        return k != null &&
                k.token.isNotBlank() &&
                k.expiresIn > System.currentTimeMillis() / 1000
    }
    override fun isAuthenticated(): Boolean {
            val k = AccountPrefs.login
            if (k == null) { // 本地没令牌 → 一律未登录
                // With no token and no profile anywhere, only the in-memory state is reset; if any
                // profile remains, the gate, account prefs and user cache are wiped too.
                if (userInfoState.value == null && AccountPrefs.profile == null) {
                    resetLoginState()
                } else {
                    resetLoginState()
                    TokenRefreshGate.lastRefreshAt = 0L
                    TokenRefreshGate.lastResult = false
                    // 清空账号偏好与用户缓存
                    AccountPrefs.store.preferences.edit().clear().apply()
                    runCatching { AppPreferences.clearUserInfo() }
                }
                return false
            }
            // 有令牌：判断是否未过期
            val now = System.currentTimeMillis() / 1000
            if (!isTokenValid(k)) {
                tag.checkTagDebug()
                resetLoginState()
                TokenRefreshGate.lastRefreshAt = 0L
                TokenRefreshGate.lastResult = false
                // Clears the whole account preference store, including the stored login, so the
                // next call takes the no-token branch.
                AccountPrefs.store.preferences.edit().clear().apply()
                runCatching { AppPreferences.clearUserInfo() }
                return false
            }
            // 令牌未过期：看缓存/内存里有没有用户信息，无则也按未登录处理
            val current = userInfoState.value ?: AccountPrefs.profile
            if (current != null && userInfoState.value == null) {
                userInfoState.value = current
            }
            // 每次有值都保存最新资料
            saveUserInfo(current)
            // A valid token without any profile still reports not signed in, but nothing is
            // cleared.
            val ok = current != null
            tag.checkTagDebug()
            return ok
        }

    override suspend fun isLogin(): Boolean {
        val authenticated = isAuthenticated()
        if (!authenticated) return false

        val ok = TokenRefreshGate.shouldRefresh()

        // 令牌无效：不等事件，立刻兜底清理
        if (!ok) {
            // Runs the same cleanup as a global auth failure, so a false result here always ends
            // the session.
            handleGlobalAuthInvalid()
        }
        return ok
    }

    override suspend fun handleAuthInvalid(activity: Activity) {
        try {
            tag.checkTagDebug()
            logoutEvents.emit(Unit)
            withContext(Dispatchers.Main) {
                showAuthInvalidDialog(activity)
            }
        } catch (e: Exception) {
            e.message
            tag.checkTagDebug()
        }
    }

    override fun openLogin(activity: Activity, onDismiss: (() -> Unit)?, onLogin: (() -> Unit)?, forceLogout: Boolean) {
        (activity as? ComponentActivity)?.lifecycleScope?.launch {
            checkLogin(forceLogout, activity, onLogin, {
                onDismiss?.invoke()
            })
        }
    }

    override fun getToken(): String = AccountPrefs.login?.token.orEmpty()

    override suspend fun login(token: String?): CommonResult<UserInfo> {
        // The token only goes into an existing stored login; with none, login stays null.
        AccountPrefs.login = AccountPrefs.login?.withToken(token!!)
        // Network errors and checkResult failures both land in the failure path below.
        val result = runCatching {
            val response = LoginApi.MemberInfoRequest.fetchMemberInfo(LoginApi.getApi())
            checkResult(response, ResultChecker())
            response
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            if (response.isSuccess) {
                // Any status other than 0, including missing data, counts as a failed login and
                // clears the session.
                if (response.b()?.status != 0) {
                    clearSession()
                    val failCode = if (-1 != top.wangchenyan.common.CommonApp.b().d.e) -1 else Int.MIN_VALUE
                    return CommonResult(failCode, null, "login fail")
                }
                val info = response.b()
                // On success the gate is marked first, then memory, prefs and cache are filled and
                // loading is set to true.
                TokenRefreshGate.markRefreshed()
                userInfoState.value = info
                AccountPrefs.profile = info
                saveUserInfo(info)
                loadingState.value = true
                return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, info, null)
            }
        }
        // Reached when the request threw or the response was unsuccessful; in the latter case the
        // message is null.
        clearSession()
        val error = result.exceptionOrNull()
        return CommonResult.fail(msg = error?.message)
    }

    override fun getUserId(): Long {
        val value = userInfoState.value
        // 0 means no profile is in memory.
        return value?.id ?: 0L
    }

    override fun bindSettings(activity: ComponentActivity, dispatcher: (Boolean) -> Any?) {
        activity.lifecycleScope.launch { LogoutCoroutine(this@UserServiceImpl) { dispatcher.invoke(it) } }
    }

    override fun refreshUser(activity: Activity) {
        // The refresh runs in the service's own scope, so it outlives the activity.
        launchRefresh(null)
    }

    override suspend fun logout() {
        clearSession()
        // The refresh event goes out only after clearing finishes and is dropped if the buffer is
        // full.
        refreshEvents.tryEmit(Unit)
    }

    internal fun launchRefresh(callback: ((Boolean) -> Unit)?) {
        scope.launch {
            refreshProfile(callback)
        }
    }

    internal fun saveUserInfo(d: UserInfo?) {
        val p = d ?: return
        // Serialization and write errors are swallowed; the JSON is stored under the key "usr".
        runCatching { AppPreferences.put(gsonLazy.toJson(p), "usr") }
    }

    companion object {
        val AUTH_ERROR_CODES = setOf(401, 1008, 1009, 1014, 1019)
    }
}

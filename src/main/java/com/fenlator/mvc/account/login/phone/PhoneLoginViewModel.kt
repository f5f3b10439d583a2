/*
 * Wraps the login API calls behind the phone login page and turns each response into a
 * CommonResult. The login-method and verification-option lookups only return data. Phone login and
 * phone registration first store the returned login data in AccountPrefs, then load the user
 * through UserService and mark TokenRefreshGate refreshed. Sending a code sets loading, starts a
 * per-second countdown that the page reads through countdownState, and emits a one-off event. When
 * a non-200 response or a failed user load is mapped, a code equal to the configured success code
 * is replaced by Int.MIN_VALUE so it cannot be read as success.
 */
package com.fenlator.mvc.account.login.phone

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlator.common.manager.TokenRefreshGate
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.mvc.account.LoginApi
import com.fenlator.mvc.account.ComLoginBody
import com.fenlator.mvc.account.SendCodeBody
import com.fenlator.mvc.account.service.UserService
import com.fenlator.net.NetRequest
import json.LoggerInterceptor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import common.result.CommonResult
import top.wangchenyan.common.CommonConfig
import verification.LoginMethodsData
import app.verification.VerificationOptionsData

class PhoneLoginViewModel(private val userService: UserService) : ViewModel() {
    private val tag = PhoneLoginViewModel::class.simpleName.orEmpty()
    /**
     * Holds the seconds left before another code may be sent, and 0 allows sending. countdownState
     * exposes this same mutable flow, not a read-only copy.
     */
    private val countdown = MutableStateFlow(0)
    val countdownState = countdown

    /**
     * There is no replay, so an event emitted while nobody collects is not kept. The one-slot
     * extra buffer lets tryEmit reach a slow collector without suspending, and tryEmit returns
     * false while that slot is still occupied.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    /** One-off page events: PhoneRegisterSent once the server has sent a code. */
    val event: SharedFlow<Event> = events

    /** Set while a code is being requested; the page shows its loading dialog meanwhile. */
    val loading = MutableStateFlow<LoadingState?>(null)

    sealed class Event {
        object PhoneRegisterSent : Event()
    }

    data class LoadingState(val isLoading: Boolean)

    /**
     * Asks for the login methods of clientId. A response code of 200 becomes the configured
     * success code carrying the data. Any other code, or a thrown exception mapped by NetRequest,
     * becomes a result with null data and the server or error message.
     */
    suspend fun fetchPhoneList(clientId: Int): CommonResult<List<LoginMethodsData>?> {
        return runCatching { LoginApi.getApi().getLoginMethods(clientId) }
            .fold(
                onSuccess = { resp ->
                    val codes = CommonConfig.getInstance().codes
                    if (resp.code == 200) {
                        CommonResult(codes.successCode, resp.data, null)
                    } else {
                        CommonResult(
                            code = if (resp.code != codes.successCode) resp.code else Int.MIN_VALUE,
                            data = null,
                            msg = resp.message,
                        )
                    }
                },
                onFailure = {
                    val err = NetRequest.toErrorResult(it)
                    val successCode = CommonConfig.getInstance().codes.successCode
                    CommonResult(
                        code = if (err.code != successCode) err.code else Int.MIN_VALUE,
                        data = null,
                        msg = err.msg,
                    )
                },
            )
    }

    /**
     * Uses the same mapping as fetchPhoneList, but for the verification options, and takes no
     * argument.
     */
    suspend fun fetchProfile(): CommonResult<VerificationOptionsData?> {
        return runCatching { LoginApi.getApi().getVerificationOptions() }
            .fold(
                onSuccess = { resp ->
                    val codes = CommonConfig.getInstance().codes
                    if (resp.code == 200) {
                        CommonResult(codes.successCode, resp.data, null)
                    } else {
                        CommonResult(
                            code = if (resp.code != codes.successCode) resp.code else Int.MIN_VALUE,
                            data = null,
                            msg = resp.message,
                        )
                    }
                },
                onFailure = {
                    val err = NetRequest.toErrorResult(it)
                    val successCode = CommonConfig.getInstance().codes.successCode
                    CommonResult(
                        code = if (err.code != successCode) err.code else Int.MIN_VALUE,
                        data = null,
                        msg = err.msg,
                    )
                },
            )
    }

    /**
     * Logs in through passwordLogin with a timestamp ts. For example, serverTime 5000, elapsedBase
     * 1000 and elapsedRealtime 1600 give ts 5600. A serverTime of 0 or less falls back to
     * System.currentTimeMillis().
     */
    suspend fun loginByPhone(
        account: String,
        code: String,
        autoLoginTicket: String,
    ): CommonResult<Any?> {
        // 已同步服务端时间时，按开机时长推算当前服务端时间
        val ts = LoggerInterceptor.serverTime
            .takeIf { it > 0 }
            ?.let { offset -> SystemClock.elapsedRealtime() - LoggerInterceptor.elapsedBase + offset }
            ?: System.currentTimeMillis()
        val respResult = runCatching {
            LoginApi.getApi().passwordLogin(account, code, autoLoginTicket, ts)
        }
        // A thrown exception is returned directly as NetRequest's mapped error result.
        if (respResult.isFailure) {
            tag.checkTagDebug()
            return NetRequest.toErrorResult(respResult.exceptionOrNull()!!)
        }
        val resp = respResult.getOrThrow()
        // Only a non-null response with code 200 counts. The login data is stored before the user
        // is loaded, so AccountPrefs.login is already set even if userService.login then fails.
        return if (resp != null && resp.code == 200) {
            AccountPrefs.login = resp.data
            val token = resp.data!!.token
            val loadResult = userService.login(token)
            // Unit and the success code are returned only when the user load succeeds with data,
            // and only that case marks TokenRefreshGate.
            if (loadResult.isSuccessWithData()) {
                TokenRefreshGate.markRefreshed()
                CommonResult(CommonConfig.getInstance().codes.successCode, Unit, null)
            } else {
                CommonResult(
                    code = if (loadResult.code != CommonConfig.getInstance().codes.successCode) loadResult.code else Int.MIN_VALUE,
                    data = null,
                    msg = loadResult.msg,
                )
            }
        } else {
            // A null response takes code -1, which is itself replaced by Int.MIN_VALUE if it
            // equals the success code.
            CommonResult(
                code = if ((resp?.code ?: -1) != CommonConfig.getInstance().codes.successCode) (resp?.code ?: -1) else Int.MIN_VALUE,
                data = null,
                msg = resp?.message,
            )
        }
    }

    /**
     * Sends a ComLoginBody through doLogin, then follows the same store-then-load sequence as
     * loginByPhone.
     */
    suspend fun registerPhone(
        code: String,
        invite: String,
        account: String,
        uuid: String,
        zone: String,
        token: String?,
        region: String?,
    ): CommonResult<Any?> {
        // token is parsed as the channel id, and a null or non-numeric token such as "abc" gives
        // 1. A null region is sent as an empty string.
        val body = ComLoginBody(
            channelId = token?.toLongOrNull() ?: 1L,
            inviteCode = invite,
            account = account,
            code = code,
            deviceCode = uuid,
            zone = zone,
            regionCode = region.orEmpty(),
        )
        val respResult = runCatching { LoginApi.getApi().doLogin(body) }
        if (respResult.isFailure) {
            tag.checkTagDebug()
            val err = NetRequest.toErrorResult(respResult.exceptionOrNull()!!)
            return when (err.code) {
                // 该错误码只带回错误码和提示
                -462 -> CommonResult(err.code, null, err.msg)
                else -> err
            }
        }
        val resp = respResult.getOrThrow()
        return if (resp != null && resp.code == 200) {
            AccountPrefs.login = resp.data
            val loadResult = userService.login(resp.data!!.token)
            if (loadResult.isSuccessWithData()) {
                TokenRefreshGate.markRefreshed()
                CommonResult(CommonConfig.getInstance().codes.successCode, Unit, null)
            } else {
                CommonResult(
                    code = if (loadResult.code != CommonConfig.getInstance().codes.successCode) loadResult.code else Int.MIN_VALUE,
                    data = null,
                    msg = loadResult.msg,
                )
            }
        } else {
            CommonResult(
                code = if ((resp?.code ?: -1) != CommonConfig.getInstance().codes.successCode) (resp?.code ?: -1) else Int.MIN_VALUE,
                data = null,
                msg = resp?.message,
            )
        }
    }

    /**
     * Requests a verification code for account in zone and regionCode, then starts the resend
     * countdown. The check below returns CommonResult.fail() without any network call.
     */
    suspend fun sendPhoneCode(
        zone: String,
        regionCode: String,
        account: String,
        resendIntervalSeconds: Int,
    ): CommonResult<Any?> {
        if (countdown.value > 0) {
            // 倒计时未结束时忽略本次请求
            return CommonResult.fail()
        }
        loading.value = LoadingState(true)
        // loading is cleared in also, before fold, whether the call returned or threw, so the
        // page's loading dialog is dismissed either way.
        return runCatching { LoginApi.getApi().sendCode(SendCodeBody(zone, regionCode, account)) }
            .also { loading.value = LoadingState(false) }
            .fold(
                onSuccess = { resp ->
                    if (resp.code == 200) {
                        // The countdown runs in viewModelScope, so it stops when the view model is
                        // cleared. The result below is returned without waiting for it.
                        viewModelScope.launch {
                            // The interval is clamped to 30 to 300 seconds: 10 becomes 30, 600
                            // becomes 300, and 90 stays 90. The loop then subtracts one each
                            // second and ends on reaching 0, so 30 takes 30 ticks.
                            countdown.value = resendIntervalSeconds.coerceIn(30, 300)

                            repeat(Int.MAX_VALUE) {
                                delay(1000)
                                countdown.value -= 1
                                if (countdown.value == 0) return@launch
                            }
                        }
                        // The event is emitted right after the countdown is launched, so
                        // collectors see it before this call returns success.
                        events.tryEmit(Event.PhoneRegisterSent)
                        CommonResult(CommonConfig.getInstance().codes.successCode, Unit, null)
                    } else {
                        CommonResult(
                            code = if (resp.code != CommonConfig.getInstance().codes.successCode) resp.code else Int.MIN_VALUE,
                            data = null,
                            msg = resp.message,
                        )
                    }
                },
                onFailure = {
                    val err = NetRequest.toErrorResult(it)
                    val successCode = CommonConfig.getInstance().codes.successCode
                    CommonResult(
                        code = if (err.code != successCode) err.code else Int.MIN_VALUE,
                        data = null,
                        msg = err.msg,
                    )
                },
            )
    }
}

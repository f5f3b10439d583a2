/*
 * Holds the resend countdown and makes the two reset calls to LoginApi: sending a code and setting
 * a new password. Every response and every exception is turned into a CommonResult. Success
 * carries the value read into successCode, and any failure carries some other code. countdown and
 * countdownState are the same flow object.
 */
package com.fenlator.mvc.account.login.reset

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlator.mvc.account.LoginApi
import com.fenlator.mvc.account.SendCodeBody
import com.fenlator.net.NetRequest
import common.result.CommonResult
import json.LoggerInterceptor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import top.wangchenyan.common.CommonApp

class ResetPasswordViewModel : ViewModel() {
    internal val countdownState = MutableStateFlow(0)
    val countdown: MutableStateFlow<Int> = countdownState

    suspend fun requestResetCode(account: String): CommonResult<Unit> {
        val successCode = CommonApp.b().d.e
        // While a countdown is running, a failed result is returned without any network call.
        if (countdownState.value > 0) return CommonResult.fail()

        val res = try {
            LoginApi.getApi().sendCode(SendCodeBody(account = account, smsType = "FORGET"))
        } catch (e: Throwable) {
            val err = NetRequest.toErrorResult(e)
            // An error code must never equal the success code
            return CommonResult(if (err.code != successCode) err.code else Int.MIN_VALUE, null, err.msg)
        }
        // Only a response code of 200 counts as sent. The countdown is then launched in
        // viewModelScope, so it keeps running after this function returns.
        return if (res.code == 200) {
            viewModelScope.launch { StartCountdownCoroutine(this@ResetPasswordViewModel) }
            CommonResult(successCode, Unit, null)
        } else {
            // For example, a non-200 response whose code happens to equal successCode is reported
            // as Int.MIN_VALUE.
            CommonResult(if (res.code != successCode) res.code else Int.MIN_VALUE, null, res.message)
        }
    }

    suspend fun resetPassword(account: String, code: String, password: String): CommonResult<Unit> {
        val successCode = CommonApp.b().d.e
        val res = try {
            val serverTime = LoggerInterceptor.serverTime
            // Estimate the current server time from the last sync, else use the local clock
            val time = if (serverTime > 0L) {
                // If serverTime was 1,000,000 at elapsedBase 50,000 and elapsed time is now
                // 53,000, the time sent is 1,003,000.
                SystemClock.elapsedRealtime() - LoggerInterceptor.elapsedBase + serverTime
            } else {
                System.currentTimeMillis()
            }
            LoginApi.getApi().resetPassword(account, password, code, time)
        } catch (e: Throwable) {
            val err = NetRequest.toErrorResult(e)
            return CommonResult(if (err.code != successCode) err.code else Int.MIN_VALUE, null, err.msg)
        }
        // A null data body still counts as success; only data that explicitly reports failure
        // turns a 200 response into a failure.
        return if (res.code == 200 && res.data?.isSuccess() != false) {
            CommonResult(successCode, Unit, null)
        } else {
            CommonResult(if (res.code != successCode) res.code else Int.MIN_VALUE, null, res.message)
        }

    }

}

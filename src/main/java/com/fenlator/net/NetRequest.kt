/*
 * Turns request outcomes into CommonResult values. toErrorResult maps a thrown exception,
 * fetchData maps an ApiResult, and fetchWithLoading and requestLikeSong run their request on
 * Dispatchers.IO before handing the ApiResult to fetchData. Each path reads the success code from
 * CommonApp.b().d.e at call time and swaps it for noDataCode in any failure result. fetchData may
 * call handleAuthInvalid or show a toast, so it runs inside a coroutine.
 */
package com.fenlator.net

import android.app.Activity
import com.fenlator.ext.iTag
import com.blankj.utilcode.util.ToastUtils.showShort
import com.fenlator.mvc.account.service.UserService
import com.fenlator.service.likesong.LikeSongData
import com.google.gson.JsonObject
import json.JsonSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import common.result.CommonResult
import retrofit2.HttpException
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.net.ApiResult

object NetRequest {
    private val logTag = NetRequest::class.simpleName

    private val noDataCode = Int.MIN_VALUE

    fun toErrorResult(e: Throwable?): CommonResult<Any?> {
        //解析网络请求HTTP响应数据
        var code = -1
        var msg = e?.message
        // For an HTTP error, the code and message start from the status line, and a JSON error
        // body may override them with its "code" and "message" fields. For example, a 400 whose
        // body holds code 1002 yields 1002.
        if (e is HttpException) {
            code = e.code()
            msg = e.message()
            val errorMsg = e.response()?.errorBody()?.string() ?: ""
            if (errorMsg.isNotEmpty()) {
                // If parsing the body or reading a field fails, runCatching swallows the error and
                // the status-line values stay.
                runCatching {
                    val data: JsonObject = JsonSerializer.getInstance().fromJson(JsonObject::class.java, errorMsg)
                    if (data.has("code")) {
                        code = data.get("code").asInt
                    }
                    if (data.has("message")) {
                        msg = data.get("message").asString
                    }
                }
            }
        }

        //错误结果不能使用成功码
        val successCode = CommonApp.b().d.e
        // If the body reports a code equal to the success code, that code becomes Int.MIN_VALUE,
        // so an error result never carries the success code.
        if (code == successCode) {
            code = noDataCode
        }
        return CommonResult(code, null, msg)
    }

    /**
     * 处理请求结果的挂起函数
     * 此方法抽离了所有请求的公共处理逻辑，统一处理返回失败结果、请重试结果。
     */
    suspend fun fetchData(
        activity: Activity,
        userService: UserService,
        responseResult: ApiResult<*>,
    ): CommonResult<Any> {
        // Read on every call instead of cached, so the current success code from CommonApp.b().d.e is
        // always used.
        val successCode = CommonApp.b().d.e
        // When e() is true, a non-null b() becomes the data of a result with the success code. A
        // null b() gives "Data is null" with code -1, or with noDataCode when the success code is
        // itself -1, so the code never matches the success code.
        return if (responseResult.e()) {
            responseResult.toString()
            iTag(logTag)
            responseResult.b()?.let {
                CommonResult(successCode, it, null)
            } ?: CommonResult(
                when (successCode) {
                    -1 -> noDataCode
                    else -> -1
                }, null, "Data is null"
            )
        } else if (CommonApp.b().d.f.contains(responseResult.a())) {
            responseResult.toString()
            iTag(logTag)
            // Codes listed in CommonApp.b().d.f go to handleAuthInvalid. No message is returned and no
            // toast is shown in this branch.
            userService.handleAuthInvalid(activity)
            CommonResult(
                when (responseResult.a()) {
                    successCode -> noDataCode
                    else -> responseResult.a()
                }, null, null
            )
        } else {
            responseResult.toString()
            iTag(logTag)
            // The toast is shown on the main thread, and this coroutine waits until showShort
            // returns.
            withContext(Dispatchers.Main) {
                showShort(responseResult.d())
            }
            CommonResult(
                when (responseResult.a()) {
                    successCode -> noDataCode
                    else -> responseResult.a()
                }, null, responseResult.d()
            )
        }
    }

    /**
     * 构建请求挂起函数
     * 此方法在IO线程调用[action]发出请求，
     * 另外调用了帮助方法[fetchData]统一处理返回结果。
     */
    suspend fun <T> fetchWithLoading(
        activity: Activity,
        userService: UserService,
        action: suspend () -> ApiResult<T>,
    ): CommonResult<T> {
        // The action runs on Dispatchers.IO, so callers may start on the main thread, and
        // fetchData then runs on the caller's dispatcher.
        val responseResult = withContext(Dispatchers.IO) {
            action()
        }
        @Suppress("UNCHECKED_CAST")
        return fetchData(activity, userService, responseResult) as CommonResult<T>
    }

    val jsonMediaType: MediaType = "application/json".toMediaType()

    suspend fun requestLikeSong(
        activity: Activity,
        userService: UserService,
        likeSong: LikeSongData,
    ): CommonResult<Any> {
        val responseResult = withContext(Dispatchers.IO) {
            likeSong()
        }
        val result = fetchData(activity, userService, responseResult)
        // On success the payload is dropped and Unit is returned with the success code. On
        // failure, fetchData's code and message are kept, and a code equal to the success code
        // again becomes noDataCode.
        return if (result.isSuccess()) {
            CommonResult(
                CommonApp.b().d.e,
                Unit, null
            )
        } else {
            CommonResult(
                when (CommonApp.b().d.e) {
                    result.code -> noDataCode
                    else -> result.code
                }, null, result.msg
            )
        }
    }
}

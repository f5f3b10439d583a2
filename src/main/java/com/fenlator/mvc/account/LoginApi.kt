/*
 * Declares the Retrofit endpoints for sending codes, logging in, QR login, token refresh, password
 * reset and member info, all as suspend functions returning parsed results. The companion builds
 * one shared LoginApi lazily on the first getApi() call, using the base URL from AppSettings at
 * that moment, the shared HTTP client and the GsonUtils Gson. MemberInfoRequest derives a
 * timestamp from the recorded server time when one is known and passes it to getMemberInfo.
 */
package com.fenlator.mvc.account

import app.prefs.AppSettings
import com.fenlator.mvc.account.bean.LoginMethodsResult
import app.verification.LoginResult
import user.UserInfo
import com.fenlator.mvc.account.bean.QrCreateResult
import app.verification.QrKey
import app.verification.ResetPasswordResult
import app.verification.SendCodeResult
import app.verification.VerificationOptionsResult
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import json.LoggerInterceptor
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import top.wangchenyan.common.net.ApiResult

interface LoginApi {
    @POST("/v2/login/sendCode")
    suspend fun sendCode(@Body body: SendCodeBody): SendCodeResult

    @POST("/v2/login/doLogin")
    suspend fun doLogin(@Body body: ComLoginBody): LoginResult

    @GET("/v3/login/methods")
    suspend fun getLoginMethods(@Query("deviceType") deviceType: Int): LoginMethodsResult

    @POST("/v2/member/resetPassword")
    suspend fun resetPassword(
        @Query("account") account: String,
        @Query("password") password: String,
        @Query("code") code: String,
        @Query("timestamp") timestamp: Long,
    ): ResetPasswordResult

    @GET("/v2/login/passwordLogin")
    suspend fun passwordLogin(
        @Query("account") account: String,
        @Query("password") password: String,
        @Query("deviceCode") deviceCode: String,
        @Query("timestamp") timestamp: Long,
    ): LoginResult

    /**
     * This path has no leading slash, so it is resolved against the base URL's path, while the
     * slash-prefixed endpoints start at the host root.
     */
    @GET("login/qr/check")
    suspend fun checkQrLogin(
        @Query("key") key: String,
        @Query("timestamp") timestamp: Long,
        @Query("noCookie") noCookie: Boolean,
    ): LoginResult

    @GET("/v2/login/refreshToken")
    suspend fun refreshToken(
        @Query("refreshToken") refreshToken: String,
        @Query("timestamp") timestamp: Long,
    ): LoginResult

    @GET("login/qr/key")
    suspend fun getQrKey(@Query("timestamp") timestamp: Long): ApiResult<QrKey>

    @GET("login/qr/create")
    suspend fun createQrCode(
        @Query("key") key: String,
        @Query("timestamp") timestamp: Long,
    ): ApiResult<QrCreateResult>

    @GET("/v2/login/validateToken")
    suspend fun validateToken(@Query("timestamp") timestamp: Long): ApiResult<Boolean>

    /** 获取会员信息（/v2/member/info） */
    @GET("/v2/member/info")
    suspend fun getMemberInfo(@Query("timestamp") timestamp: Long): ApiResult<UserInfo>

    @GET("/v3/login/verification-options")
    suspend fun getVerificationOptions(): VerificationOptionsResult

    /** 登录 API 单例 */
    companion object LoginApiHolder {
        /**
         * Gives the private getter its own JVM name, so it does not clash with the getApi()
         * function below.
         */
        @get:JvmName("lazyApi")
        private val api: LoginApi by lazy {
            // Runs once, on first access: a later change to apiDomain2 does not reach this
            // instance, and Retrofit rejects a base URL whose path does not end in '/'.
            Retrofit.Builder()
                .baseUrl(AppSettings.instance.apiDomain2)
                .apply {
                    val gson = GsonUtils.getGson()
                    addConverterFactory(GsonConverterFactory.create(gson))
                }
                .client(HttpClientHolder.getClient())
                .build()
                .create(LoginApi::class.java)
        }

        /**
         * lazy uses synchronized initialization by default, so concurrent first calls still share
         * one instance.
         */
        fun getApi(): LoginApi = api
    }

    /**
     * 请求 member/info。
     * timestamp：有服务器时间时为 SystemClock.elapsedRealtime() - elapsedBase + serverTime，否则为本机时间。
     */
    object MemberInfoRequest {
        suspend fun fetchMemberInfo(api: LoginApi): ApiResult<UserInfo> {
            // elapsedRealtime counts from boot and ignores wall-clock changes. For example, with
            // serverTime 1,000,000, elapsedBase 5,000 and elapsedRealtime now 8,000, the result is
            // 8,000 − 5,000 + 1,000,000 = 1,003,000. A serverTime of zero or less means none is
            // recorded, so the local clock is used.
            val validTimestamp: Long =
                if (LoggerInterceptor.serverTime > 0L)
                    (android.os.SystemClock.elapsedRealtime() - LoggerInterceptor.elapsedBase) + LoggerInterceptor.serverTime
                else
                    System.currentTimeMillis()
            return api.getMemberInfo(timestamp = validTimestamp)
        }
    }
}

/*
 * Declares a Retrofit GET for the app config with an optional site id, plus volatile holder fields
 * for a shared service and its base URL.
 */
package com.fenlator.mvc.splash

import app.config.ApiConfigData
import retrofit2.http.GET
import retrofit2.http.Query

interface SplashConfigApi {

    @GET("/v3/config/app")
    suspend fun fetchAppConfig(@Query("siteId") siteId: Long?): ApiConfigData

    object ServiceHolder {
        @Volatile
        var service: SplashConfigApi? = null

        @Volatile
        var baseUrl: String? = null
    }
}

/*
 * Adds shared headers to each outgoing request: language, an auth token when one is stored, site,
 * device model, app identity and channel. It then passes the rewritten request down the chain.
 */
package app.api

import android.os.Build
import com.fenlator.FmApp
import com.fenlator.mvc.account.AccountPrefs
import app.profile.RegionConfig
import config.LanguageManager
import device.DeviceIdHelper
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        // header() replaces any value the incoming request already had under these two names,
        // while the addHeader calls below append another value.
        builder.header("content-language", LanguageManager.getInstance(FmApp.context).contentLanguage)
        builder.header("Accept-Language", LanguageManager.getInstance(FmApp.context).acceptLanguage)
        val loginData = AccountPrefs.login
        // With no stored login, the request goes out without an Authorization header.
        if (loginData != null) {
            builder.addHeader("Authorization", loginData.token)
        }
        builder.addHeader("Site-Id", RegionConfig.defaultSiteId).build()
        builder.addHeader("App-Key", "fenlator").build()
        builder.addHeader("Connection", "close").build()
        builder.addHeader("DeviceModel", android.os.Build.BRAND + "_" + android.os.Build.MODEL).build()
        builder.addHeader("AppVersion", "100").build()
        builder.addHeader("App-Brand", "standard").build()
        builder.addHeader("Package-Name", "com.fenlator").build()
        builder.addHeader("Channel-Id", DeviceIdHelper.getChannelId()).build()

        return chain.proceed(builder.build())
    }

}

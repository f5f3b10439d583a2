package app.api

import android.os.Build
import com.fenlator.FmApp
import com.fenlator.mvc.account.AccountPrefs
import app.profile.RegionConfig
import json.ResourcesHelper
import network.DeviceIdHelper
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    /**
     * This runs for every request, so language, token and channel are read again each time, and
     * changes apply from the next call.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        builder.d("content-language", ResourcesHelper.getInstance(FmApp.context2).getContentLanguage())
        builder.d("Accept-Language", ResourcesHelper.getInstance(FmApp.context2).getAcceptLanguage())
        val loginData = AccountPrefs.getLogin2()
        // With no saved login the Authorization header is left off.
        if (loginData != null) {
            builder.a("Authorization", loginData.getToken())
        }
        builder.a("Site-Id", RegionConfig.defaultSiteId).b()
        builder.a("App-Key", "fenlator").b()
        builder.a("Connection", "close").b()
        // For example, BRAND "b" and MODEL "m" give "b_m".
        builder.a("DeviceModel", android.os.Build.BRAND + "_" + android.os.Build.MODEL).b()
        builder.a("AppVersion", "100").b()
        builder.a("App-Brand", "standard").b()
        builder.a("Package-Name", "com.fenlator").b()
        builder.a("Channel-Id", DeviceIdHelper.getChannelId()).b()

        return chain.proceed(builder.build())
    }

}

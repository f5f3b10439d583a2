/*
 * Rewrites every outgoing request with a fixed set of headers: content type, language, login
 * token, site, app and device details, and channel id. A Cookie header is added only for certain
 * URLs. Values are read fresh on each request from the language manager, the account and
 * preference stores, and the build info.
 */
package net.landevex

import android.os.Build
import com.fenlator.FmApp
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.utils.PreferenceDelegate
import app.profile.RegionConfig
import device.DeviceIdHelper
import config.LanguageManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 添加一些全局的请求头信息
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces an existing value while addHeader() appends one, so a request that
        // already carries, say, Content-type or Authorization is sent with both values.
        val oldRequest = chain.request()
        //添加公用headers
        val newRequest = oldRequest.newBuilder().apply {
            // header
            // json头
            addHeader("Content-type", "application/json; charset=utf-8")
            //多语言动态配置
            header("content-language", LanguageManager.getInstance(FmApp.instance).contentLanguage)
            header("Accept-Language", LanguageManager.getInstance(FmApp.instance).acceptLanguage)
            //登录信息
            val loginInfo = AccountPrefs.login
            // No Authorization header is added when no login is stored.
            loginInfo?.let {
                addHeader("Authorization", loginInfo.token)
            }
            addHeader("Site-Id", RegionConfig.defaultSiteId)
            addHeader("App-Key", "YOUR_APP_KEY")
            // header returns null when Upgrade is absent, and the null-safe equals then gives
            // false. So every request except a websocket upgrade (matched case-sensitively) gets
            // Connection: close.
            val upgrade = oldRequest.header("Upgrade")
            if (!upgrade.equals("websocket")) {
                addHeader("Connection", "close")
            }
            //设备型号
            val deviceModel = Build.BRAND + "_" + android.os.Build.MODEL
            addHeader("DeviceModel", deviceModel)
            addHeader("AppVersion", "100")
            addHeader("App-Brand", "standard")
            addHeader("Package-Name", "com.fenlator")

            val channelId = DeviceIdHelper.getChannelId()
            addHeader("Channel-Id", channelId)
            // 取出主机名和路径
            val url = oldRequest.url
            val host = url.host
            // path holds the full URL string, not just the path, so the checks below can also
            // match text in the host or the query.
            val path = url.toString()
            // 请求地址包含以下路径之一时才添加cookie
            if (host.isNotEmpty() && (path.contains("lg/collect")
                        || path.contains("lg/uncollect") || path.contains("article")
                        || path.contains("lg/todo") || path.contains("lg/coin")
                )
            ) {
                // The value is read through PreferenceDelegate for this host, and only a non-empty
                // value becomes a Cookie header.
                var cookieValue: String by PreferenceDelegate("", host)
                if(cookieValue.isNotEmpty()) {
                    addHeader("Cookie", cookieValue)
                }
            }
        }.build()
        return chain.proceed(newRequest)
    }
}

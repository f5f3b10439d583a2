/*
 * Rebuilds every outgoing request with fixed JSON, language, site, app, device and channel
 * headers, and adds the logged-in user's token as Authorization when a login is stored. It sets
 * Connection: close on everything except WebSocket upgrade requests. For URLs containing a few
 * path fragments it also attaches the cookie string that CookieSaveInterceptor saved under the
 * request host.
 */
package app.net.interceptors

import android.os.Build
import com.fenlator.FmApp
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.utils.PreferenceDelegate
import device.DeviceIdHelper
import config.LanguageManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.profile.RegionConfig

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        builder.addHeader("Content-type", "application/json; charset=utf-8")
        // header() replaces any value of that name the request already carries, while the
        // addHeader() calls append next to existing values.
        builder.header("content-language", LanguageManager.getInstance(FmApp.context).contentLanguage)
        builder.header("Accept-Language", LanguageManager.getInstance(FmApp.context).acceptLanguage)
        val currentUser = AccountPrefs.login
        currentUser?.let {
            builder.addHeader("Authorization", it.token)
        }

        builder.addHeader("Site-Id", RegionConfig.defaultSiteId)
        builder.addHeader("App-Key", "YOUR_APP_KEY")
        // 非 WebSocket 升级请求使用短连接
        if (!"websocket".equals(request.header("Upgrade"), true)) {
            builder.addHeader("Connection", "close")
        }
        builder.addHeader("DeviceModel", Build.BRAND + "_" + Build.MODEL)
        builder.addHeader("AppVersion", "100")
        builder.addHeader("App-Brand", "standard")
        builder.addHeader("Package-Name", "com.fenlator")
        val channelId = DeviceIdHelper.getChannelId()
        builder.addHeader("Channel-Id", channelId)
        // 以下接口附带该 host 下保存的 Cookie
        val host = request.url.host
        val url = request.url.toString()
        // These are plain substring checks on the whole URL string, so any URL containing article
        // anywhere, including in its query, qualifies.
        if (host.isNotEmpty() && (url.contains("lg/collect") || url.contains("lg/uncollect") || url.contains("article") || url.contains(
                "lg/todo"
            ) || url.contains("lg/coin"))
        ) {
            val cookie by PreferenceDelegate("", host)
            // The header is skipped when nothing was stored for this host and the empty default
            // comes back.
            if (cookie.orEmpty().isNotEmpty()) {
                builder.addHeader("Cookie", cookie)
            }
        }

        return chain.proceed(builder.build())
    }
}

/*
 * Passes every request through unchanged and, when the URL contains user/login or user/register
 * and the response sets cookies, merges all Set-Cookie values into one semicolon-joined string. It
 * stores that string twice, keyed by the full request URL and by the host, and HeaderInterceptor
 * reads the host-keyed copy back when it adds a Cookie header.
 */
package app.net.interceptors

import com.fenlator.utils.PreferenceDelegate
import okhttp3.Interceptor
import okhttp3.Response

/** 登录或注册时保存服务端返回的 Cookie */
class CookieSaveInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val url = request.url.toString()
        val host = request.url.host
        if (url.contains("user/login") || url.contains("user/register")) {
            val cookies = response.headers("set-cookie")
            if (cookies.isNotEmpty()) {
                var cause = StringBuilder()
                // Each Set-Cookie value is split into its pieces, so name=value pairs and
                // attributes such as Path land in one flat list, and dropLastWhile removes the
                // empty piece left by a trailing semicolon.
                val cookie =
                    cookies.map { it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() }
                        .flatMap { it.toList() }
                // A HashSet removes duplicates, so the joined string does not keep the header
                // order.
                val set = hashSetOf<String>()
                cookie.forEach {
                    if (set.contains(it).not()) {
                        set.add(it)
                    }
                }
                set.forEach {
                    cause.append(it).append(";")
                }
                // Every piece was appended with a semicolon after it, so this drops the final one:
                // pieces a=1 and b=2 give a=1;b=2.
                val index = cause.lastIndexOf(";")
                if (cause.length - 1 == index) {
                    cause.deleteCharAt(index)
                }

                var cookiesData by PreferenceDelegate(cause.toString(), url)
                cookiesData = cause.toString()

                var cookiesData2 by PreferenceDelegate(cause.toString(), host)
                cookiesData2 = cause.toString()
            }
        }
        return response
    }
}

package net.landevex

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first interceptor of the shared client: marks each request as coming from the Android app
 * (the same X-App-Platform header that the splash's domain-list request sends).
 */
class HeaderInterceptor2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-App-Platform", "Android").build())
}

/*
 * Builds a new OkHttpClient on each call, with 10-second connect and read timeouts and default
 * settings otherwise.
 */
package com.fenlator.mvc.feed.v3

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

private object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build()
    }
}

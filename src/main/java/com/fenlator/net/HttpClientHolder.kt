/*
 * Builds one shared OkHttpClient lazily, on the first access to client, and hands out that same
 * instance through both accessors. The initializer sets 125-second connect, read and write
 * timeouts and a 10 MiB HTTP cache in a music_http folder under the app's external cache dir. It
 * then adds a fixed chain of application interceptors.
 */
package com.fenlator.net

import debug.DebugHttpInterceptor
import net.landevex.CacheInterceptor
import net.landevex.CookieBodyInterceptor
import net.landevex.HeaderInterceptor
import net.landevex.HeaderInterceptor2
import json.LoggerInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import top.wangchenyan.common.CommonApp
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 本类用于提供网络请求客户端实例
 */
object HttpClientHolder {
    /**
     * JvmName renames the generated getter to sharedClient() for Java, so it does not clash with
     * the explicit getClient() below.
     */
    @get:JvmName("sharedClient")
    val client: OkHttpClient by lazy(HttpClientInitializer)

    fun getClient(): OkHttpClient = client

    /**
     * 处理客户端初始化, 懒加载客户端
     */
    object HttpClientInitializer: Function0<OkHttpClient> {
        override fun invoke(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(125, TimeUnit.SECONDS)
            builder.readTimeout(125, TimeUnit.SECONDS)
            builder.writeTimeout(125, TimeUnit.SECONDS)

            // 配置缓存
            val httpCacheDir = "${CommonApp.a().externalCacheDir}${File.separator}music_http"
            val cacheFile = File(httpCacheDir)
            // 10 * 1024 * 1024L is 10,485,760 bytes, the most this cache directory may hold.
            val cache = Cache(cacheFile, 10 * 1024 * 1024L)
            builder.cache(cache)

            // 设置拦截器
            builder.addInterceptor(HeaderInterceptor2())
            builder.addInterceptor(CookieBodyInterceptor())
            builder.addInterceptor(HeaderInterceptor())
            builder.addInterceptor(CacheInterceptor())
            builder.addInterceptor(LoggerInterceptor)
            // The debug interceptor is added last, and only when CommonApp.e.value is true.
            if (CommonApp.e.value) {
                builder.addInterceptor(DebugHttpInterceptor())
            }
            return builder.build()
        }
    }
}

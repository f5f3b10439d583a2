/*
 * Builds a single OkHttp configuration: a builder wrapped by RetrofitUrlManager, application
 * interceptors added in a fixed order, retry on connection failure, and 180-second connect, read
 * and write timeouts.
 */
package app.network

import app.api.HeaderInterceptor
import app.api.TokenOutInterceptor
import app.net.interceptors.HttpLoggingInterceptor
import interceptor.RetryInterceptor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import net.landevex.CacheInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * OkHttp 客户端工厂：
 * - 使用 RetrofitUrlManager 接管 baseUrl 替换能力；
 * - 按统一顺序注册拦截器：Header -> 重试 -> TokenOut -> Cache -> Logging。
 */
object HttpClientFactory {

    /**
     * 创建统一配置后的 OkHttpClient。
     */
    fun createOkHttpClient(): OkHttpClient {
        // 以全局 URL 管理器包装 Builder，支持运行时切换 baseUrl。
        val builder: OkHttpClient.Builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())!!
        // Application interceptors run in the order they are registered, so every later
        // interceptor, including retry and logging, sees the request this one produces.
        builder.addInterceptor(HeaderInterceptor())
        val retryAndReplay = RetryInterceptor()
        retryAndReplay.maxRetry = 7
        // Works alongside retryOnConnectionFailure below, so a failing call can be retried both by
        // this interceptor and by OkHttp's own connection retry.
        builder.addInterceptor(retryAndReplay)
        // 依次注册 TokenOut、缓存与日志拦截器。
        builder.addInterceptor(TokenOutInterceptor())
        builder.addInterceptor(CacheInterceptor())
        // Registered last, so it sees the request after all earlier interceptors have changed it,
        // and the response before they handle it.
        builder.addInterceptor(HttpLoggingInterceptor())
        builder.retryOnConnectionFailure(true)
        // One value serves all three timeouts; for example, a read that stalls longer than 180
        // seconds fails the call.
        val timeoutSeconds = 180L
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        return builder.build()
    }
}

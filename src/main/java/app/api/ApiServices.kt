/*
 * Builds one Retrofit ApiService on first request and hands the same instance to every caller.
 */
package app.api

import app.network.HttpClientFactory
import app.prefs.AppSettings
import prefs.PrefsStore
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServices {

    init {
        // Runs before the lazies below, because init blocks and property initializers execute in
        // declaration order.
        PrefsStore.get("com.waqufm.system")
    }

    /**
     * The synchronized lazy builds the service once. apiDomain2 is read only at that moment, so
     * later changes to it do not reach the cached service.
     */
    private val serviceLazy: Lazy<ApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CookieHolder.instance
        Retrofit.Builder()
            .baseUrl(AppSettings.instance.apiDomain2)
            .client(HttpClientFactory.createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(ApiService::class.java)
    }

    // Lazily creates the shared HTTP client; not read anywhere
    private val clientLazy: Lazy<OkHttpClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CookieHolder.instance
        HttpClientFactory.createOkHttpClient()
    }

    @JvmStatic
    fun getApiService(): ApiService {
        return serviceLazy.value
    }
}

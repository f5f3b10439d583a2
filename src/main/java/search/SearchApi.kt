/*
 * A Retrofit interface for a GET search-guess endpoint whose query string comes entirely from the
 * given map, with a lazily built shared instance.
 */
package search

import retrofit2.http.GET
import retrofit2.http.QueryMap
import app.net.gson.GsonConverterFactory
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import app.model4.HomeListBean
import app.prefs.AppSettings
import retrofit2.Retrofit
import top.wangchenyan.common.net.ApiResult

interface SearchApi {
    @GET("/v2/search/guess/v2")
    suspend fun searchGuess(@QueryMap params: HashMap<String, String>): ApiResult<HomeListBean>

    companion object {
        val api: SearchApi by lazy {
            val builder = Retrofit.Builder()
            // The base URL is read only once, on first access to api, so later changes to
            // apiDomain2 do not reach the built instance.
            builder.baseUrl(AppSettings.instance.apiDomain2)
            // Building fails with NullPointerException when GsonUtils has no Gson, before any
            // converter is registered.
            val gson = GsonUtils.getGson() ?: throw NullPointerException("gson == null")
            builder.addConverterFactory(GsonConverterFactory(gson))
            builder.client(HttpClientHolder.client)
            builder.build().create(SearchApi::class.java)
        }
    }
}

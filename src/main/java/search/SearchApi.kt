package search

import retrofit2.http.GET as f_2
import retrofit2.http.QueryMap as u_2
import app.net.gson.GsonConverterFactory as a_2
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import app.model4.HomeListBean
import app.prefs.AppSettings
import retrofit2.Retrofit as x_2
import top.wangchenyan.common.net.ApiResult

interface SearchApi {
    @f_2("/v2/search/guess/v2")
    suspend fun searchGuess(@u_2 params: HashMap<String, String>): ApiResult<HomeListBean>

    companion object {
        // Built once on first access; every later read of api returns the same instance.
        val api: SearchApi by lazy {
            val builder = x_2.Builder()
            builder.baseUrl(AppSettings.instance.apiDomain2)
            // Fails fast when no Gson is available, so the API is never built without a converter.
            val gson = GsonUtils.getGson() ?: throw NullPointerException("gson == null")
            builder.addConverterFactory(a_2(gson))
            builder.client(HttpClientHolder.client)
            builder.build().create(SearchApi::class.java)
        }
    }
}

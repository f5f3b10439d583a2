/*
 * Find page requests go through a Retrofit client for the FindApi endpoints, built on the shared
 * HTTP client with a Gson converter. FindService is reached through service(), and each of its
 * methods wraps one endpoint in request. request turns the endpoint into an Observable that builds
 * the call, executes it and emits the answer body. Nothing is sent before subscription, and a
 * failed answer reaches the subscriber as onError.
 */
package api

import app.net.gson.GsonConverterFactory
import app.prefs.AppSettings
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.HttpResult
import com.fenlator.mvp.model.bean.RankPageBean
import com.fenlator.mvp.model.bean.RecCatListBean
import com.fenlator.net.HttpClientHolder
import io.reactivex.Observable
import json.GsonUtils
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/** The find page's requests (FindModel): each call runs when the returned Observable is subscribed. */
object ApiClient {
    /**
     * by lazy builds the client on the first request, so apiDomain2 is read only then; later
     * changes to the setting do not move the base URL.
     */
    private val api: FindApi by lazy {
        Retrofit.Builder()
            .baseUrl(AppSettings.instance.apiDomain2)
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .client(HttpClientHolder.getClient())
            .build()
            .create(FindApi::class.java)
    }

    private val service = FindService()

    /**
     * JvmStatic lets Java callers write ApiClient.service() without going through INSTANCE.
     */
    @JvmStatic
    fun service(): FindService = service

    interface FindApi {
        @GET("/v2/hot/list")
        fun getDramaPage(@Query("pageNum") page: Int, @Query("pageSize") size: Int): Call<HttpResult<DramaPageBean>>

        @GET("/v2/home/bannerList")
        fun getBanners(): Call<HttpResult<List<Banner>>>

        @GET("/v2/home/rankData")
        fun getRankPage(@Query("columnType") columnType: Int, @Query("pageNum") page: Int, @Query("pageSize") size: Int): Call<HttpResult<RankPageBean>>

        /**
         * Same path as getDramaPage, narrowed by the extra businessType query.
         */
        @GET("/v2/hot/list")
        fun getRecommendedDramas(@Query("pageNum") page: Int, @Query("pageSize") size: Int, @Query("businessType") businessType: Int): Call<HttpResult<DramaPageBean>>

        @GET("/v3/home/recommend/categories")
        fun getCategories(): Call<HttpResult<List<RecCatListBean>>>
    }

    class FindService {
        fun getDramaPage(page: Int, size: Int) = request { api.getDramaPage(page, size) }

        fun getBanners() = request { api.getBanners() }

        fun getRankPage(columnType: Int, page: Int, size: Int) = request { api.getRankPage(columnType, page, size) }

        fun getRecommendedDramas(page: Int, size: Int, businessType: Int) = request { api.getRecommendedDramas(page, size, businessType) }

        fun getCategories() = request { api.getCategories() }

        /** A non-2xx answer or an empty body is an error of the Observable. */
        private fun <T : Any> request(call: () -> Call<T>): Observable<T> = Observable.fromCallable {
            // execute() blocks the subscribing thread; call() makes a fresh Call each time because
            // a Retrofit Call runs once, which lets the Observable be resubscribed.
            val response = call().execute()
            if (!response.isSuccessful) throw HttpException(response)
            response.body() ?: throw HttpException(response)
        }
    }
}

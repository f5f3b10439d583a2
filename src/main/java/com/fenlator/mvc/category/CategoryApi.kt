/*
 * Declares the Retrofit endpoints for the category screen (filter rules, category lists, and a
 * paged media list by category) and exposes one shared implementation through the companion. Every
 * call is a suspend function, so callers use CategoryApi.api from a coroutine. Each response is
 * parsed with the shared Gson instance into an ApiResult.
 */
package com.fenlator.mvc.category

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.category.bean.CategoryComBean
import app.category.bean.CategoryPageData
import app.category.bean.CategoryQueryBo
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import app.model2.MediaPageData
import app.prefs.AppSettings
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import top.wangchenyan.common.net.ApiResult

interface CategoryApi {

    /**
     * 分类页面筛选器规则
     */
    @POST("/v2/category/allFilters")
    suspend fun allFilters(): ApiResult<List<CategoryComBean>>

    /**
     * 分类
     */
    @GET("/v2/category/allCategories")
    suspend fun allCategories(
        @QueryMap map: Map<String, String>
    ): ApiResult<CategoryPageData>

    /**
     * 根据分类获取列表
     */
    @POST("/v2/category/listByCategoryId")
    suspend fun listByCategoryId(
        @Body categoryQueryBo: CategoryQueryBo,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResult<MediaPageData>

    companion object Holder {
        // Built on first access, so apiDomain2 is read from AppSettings only once, and later
        // changes to it do not reach this instance.
        val api: CategoryApi by lazy {
            Retrofit.Builder()
                .baseUrl(AppSettings.instance.apiDomain2)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
                .client(HttpClientHolder.client)
                .build()
                .create(CategoryApi::class.java)
        }
    }
}

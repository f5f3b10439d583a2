package com.fenlator.mvc.category

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import retrofit2.http.QueryMap as u_2
import app.category.bean.CategoryComBean
import app.category.bean.CategoryPageData
import app.category.bean.CategoryQueryBo
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import app.model2.MediaPageData
import app.prefs.AppSettings
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory
import top.wangchenyan.common.net.ApiResult as c_2

interface CategoryApi {

    /**
     * 分类页面筛选器规则
     */
    @o_2("/v2/category/allFilters")
    suspend fun allFilters(): c_2<List<CategoryComBean>>

    /**
     * 分类
     */
    @f_2("/v2/category/allCategories")
    suspend fun allCategories(
        @u_2 map: Map<String, String>
    ): c_2<CategoryPageData>

    /**
     * 根据分类获取列表
     */
    @o_2("/v2/category/listByCategoryId")
    suspend fun listByCategoryId(
        @a_2 categoryQueryBo: CategoryQueryBo,
        @t_2("pageNum") pageNum: Int?,
        @t_2("pageSize") pageSize: Int?
    ): c_2<MediaPageData>

    /**
     * The service is built once, on first use of api, with the base URL, Gson converter and shared
     * client read at that moment; a later change to AppSettings.instance.apiDomain2 does not reach
     * it.
     */
    companion object Holder {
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

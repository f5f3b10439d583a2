/*
 * Every load method hands one ApiServices call to jetpackmvvm's request, which runs it and posts
 * its ResultState into the LiveData named next to it, so a screen observes a field and then calls
 * the matching method. No method reads another's state or its own earlier result. Calling a method
 * again posts a fresh result into the same LiveData. All query values are sent as strings, and the
 * page sizes are fixed here rather than chosen by the caller.
 */
package com.fenlator.common

import androidx.lifecycle.MutableLiveData
import app.api.ApiServices
import app.model4.BannerData
import app.model4.HomeDataInfoBean
import app.model4.HomeInfoBean
import app.model4.HomeRankingBean
import app.model4.HomeSeekBody
import app.model4.HomeSeekSearchBean
import app.model4.TableRecommendCateDataBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import app.model4.UserProfile

/**
 * Requests of the older home pages (v2 drama home and its units) and of the find-a-title popup.
 * Each request posts into its own LiveData.
 */
class HomeViewModel : BaseViewModel() {

    val bannerList = MutableLiveData<ResultState<ArrayList<BannerData>>>()
    val memberInfo = MutableLiveData<ResultState<UserProfile>>()
    val homeData = MutableLiveData<ResultState<HomeDataInfoBean>>()
    /** Banner click counts. */
    @JvmField val toggleState = MutableLiveData<ResultState<Boolean>>()
    val rankState = MutableLiveData<ResultState<HomeRankingBean>>()
    val recommendState = MutableLiveData<ResultState<TableRecommendCateDataBean>>()
    val changeBatch = MutableLiveData<ResultState<ArrayList<HomeInfoBean>>>()
    val searchResult = MutableLiveData<ResultState<HomeSeekSearchBean>>()
    /** A submitted find-a-title request. */
    val switchState = MutableLiveData<ResultState<Boolean>>()

    /**
     * Fetches only the banners of BANNER_TYPE_DRAMA through the shared loadBannerListCoroutine.
     */
    fun loadBanners() {
        request({ loadBannerListCoroutine(BANNER_TYPE_DRAMA) }, bannerList)
    }

    fun loadMemberInfo() {
        request({ ApiServices.getApiService().getHomeMemberInfo() }, memberInfo)
    }

    /**
     * The caller passes only the page; loadHomeData(3) sends pageNum "3" and pageSize "10".
     */
    fun loadHomeData(pageNum: Int) {
        request({
            ApiServices.getApiService().getHomeData(hashMapOf("pageNum" to pageNum.toString(), "pageSize" to PAGE_SIZE.toString()))
        }, homeData)
    }

    /**
     * isMore is always "false", so this asks for the ranking as the home page shows it, not a
     * longer list.
     */
    fun loadRankData(columnType: Int) {
        request({
            ApiServices.getApiService().getRankData(hashMapOf("columnType" to columnType.toString(), "isMore" to "false"))
        }, rankState)
    }

    /**
     * customPageSize and pageSize travel as separate keys, so a unit can ask for a size of its own
     * alongside the normal paging.
     */
    fun loadRecommendCate(columnType: Int, customPageSize: Int, pageNum: Int, pageSize: Int) {
        request({
            ApiServices.getApiService().getRecommendCategoryData(mapOf(
                "columnType" to columnType.toString(),
                "customPageSize" to customPageSize.toString(),
                "pageNum" to pageNum.toString(),
                "pageSize" to pageSize.toString(),
            ))
        }, recommendState)
    }

    /** Another batch of a column's titles. */
    fun loadChangeBatch(columnType: Int, columnId: Long, moreType: Int, loadsType: Int, pageSize: Int) {
        // All five arguments go into the map unchanged, columnId included as a Long's decimal
        // text.
        request({
            ApiServices.getApiService().changeHomeBatch(hashMapOf(
                "columnType" to columnType.toString(),
                "columnId" to columnId.toString(),
                "moreType" to moreType.toString(),
                "loadsType" to loadsType.toString(),
                "pageSize" to pageSize.toString(),
            ))
        }, changeBatch)
    }

    /**
     * Posts into toggleState, so a failed count reaches whoever observes that field.
     */
    fun clickBanner(bannerId: Long) {
        request({ addBannerClickCoroutine(bannerId) }, toggleState)
    }

    /**
     * The page size is fixed at SEEK_PAGE_SIZE; searchHome(2, "x") sends keyword "x", pageNum "2",
     * pageSize "5".
     */
    fun searchHome(pageNum: Int, keyword: String) {
        request({
            ApiServices.getApiService().searchHome(hashMapOf("keyword" to keyword, "pageNum" to pageNum.toString(), "pageSize" to SEEK_PAGE_SIZE.toString()))
        }, searchResult)
    }

    /**
     * The keyword goes in a JSON body (HomeSeekBody) rather than a query map.
     */
    fun submitSeeking(keyword: String) {
        request({ ApiServices.getApiService().submitHomeSeek(HomeSeekBody(keyword)) }, switchState)
    }

    companion object {
        /**
         * The pageSize that loadHomeData sends with every page.
         */
        private const val PAGE_SIZE = 10
        /** The find-a-title popup counts its pages as the total over 5 (ResultHandler). */
        private const val SEEK_PAGE_SIZE = 5
        /** The drama home shows the banners of business type 1. */
        private const val BANNER_TYPE_DRAMA = 1
    }
}

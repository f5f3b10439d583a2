package com.fenlator.mvc.drama

import androidx.lifecycle.MutableLiveData
import app.model4.BannerData
import app.model4.HomeListBean
import app.model4.HomeRankingBean
import com.fenlator.mvc.home.v3.HomeV3RecommendCategoriesResponse
import com.fenlator.mvc.home.v3.HomeV3ColumnItemsResponse
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

/**
 * The "more" lists of a home column: the obtain* calls post into the holders; the ranking screen
 * posts into the others itself.
 */
class DramaViewModel3 : BaseViewModel() {
    val dramaListData=MutableLiveData<ResultState<ArrayList<BannerData>>>()
    val detailData = MutableLiveData<ResultState<HomeListBean>>()

    val chaptersData = MutableLiveData<ResultState<HomeRankingBean>>()
    val playInfoData = MutableLiveData<ResultState<HomeListBean>>()

    val mediaDetailData = MutableLiveData<ResultState<HomeListBean>>()
    val recommendData = MutableLiveData<ResultState<HomeV3ColumnItemsResponse>>()
    val playlistData = MutableLiveData<ResultState<HomeV3RecommendCategoriesResponse>>()


    /** V2 home banners of this type. */
    fun obtainBannerList_V2(type: Int) = request({ v2HomeBannerList(type) }, dramaListData)

    /** V2 column page ("more" of a column). */
    fun obtainDataBySecondColumnId_V2(columnType: Int, pageNum: Int, pageSize: Int, columnId: Long) =
        request({ v2HomeGetDataByColumnId(columnId, columnType, pageNum, pageSize) }, detailData)

    /** V2 page of the titles a banner points at. */
    fun obtainDataByCondition_V2(pageNum: Int, pageSize: Int, columnType: Int, albumId: Long) =
        request({ v2HomeGetDataByCondition(albumId, columnType, pageNum, pageSize) }, mediaDetailData)

    /** V3 column items, by column id. */
    fun obtainHomeV3MoreAction(businessType: Int, moreAction: String, pageNum: Int, pageSize: Int, columnId: Long) =
        requestNoCheck({ homeV3ColumnItems(columnId, businessType, moreAction, pageNum, pageSize) }, recommendData)

    /** V3 column items, from the address the column names. */
    fun obtainHomeV3ByEndpoint(businessType: Int, moreAction: String, pageNum: Int, pageSize: Int, endpoint: String) =
        requestNoCheck({ homeV3EndpointItems(endpoint, businessType, moreAction, pageNum, pageSize) }, recommendData)
}

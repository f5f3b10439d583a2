package com.fenlator.mvc.drama

import androidx.lifecycle.MutableLiveData
import app.banner.BannerData
import app.model4.HomeListBean
import app.model4.HomeRankingBean
import com.fenlator.mvc.home.v3.PlaylistData
import com.fenlator.mvc.home.v3.RecommendData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState as RequestState

/**
 * This class only declares the observable holders and never posts to them, so every value comes
 * from code holding this view model.
 */
class DramaViewModel3 : BaseViewModel() {
    val dramaListData=MutableLiveData<RequestState<ArrayList<BannerData>>>()
    val detailData = MutableLiveData<RequestState<HomeListBean>>()

    val chaptersData = MutableLiveData<RequestState<HomeRankingBean>>()
    val playInfoData = MutableLiveData<RequestState<HomeListBean>>()

    val mediaDetailData = MutableLiveData<RequestState<HomeListBean>>()
    val recommendData = MutableLiveData<RequestState<RecommendData>>()
    val playlistData = MutableLiveData<RequestState<PlaylistData>>()

}

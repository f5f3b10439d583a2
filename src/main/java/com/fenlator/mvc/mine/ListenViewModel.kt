/*
 * Exposes request results as LiveData of ResultState. Loads start by passing a suspending service
 * call to c, together with the LiveData meant for its result. Before calling the service, the
 * loaders turn their Int and Long arguments into a map of string query parameters.
 */
package com.fenlator.mvc.mine

import androidx.lifecycle.MutableLiveData
import app.api.ApiServices
import app.favorite.FavoriteFolderListBean
import app.model4.HomeListBean
import app.model4.HomeNavListBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.c
import order.bean.ListenOrderHistoryBean
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 收听相关请求，结果以 ResultState 形式分发到各 LiveData。
 */
class ListenViewModel : BaseViewModel() {

    val listenFolderData    = MutableLiveData<ResultState<ArrayList<HomeNavListBean>>>()
    val homeNavData         = MutableLiveData<ResultState<HomeListBean>>()
    val listenHistoryData   = MutableLiveData<ResultState<ListenOrderHistoryBean>>()
    /**
     * Target of loadFolderList.
     */
    val folderListData      = MutableLiveData<ResultState<FavoriteFolderListBean>>()
    /**
     * Target of loadFavoriteList, whatever the folderId is.
     */
    val favoriteListData    = MutableLiveData<ResultState<HomeListBean>>()
    val historyRemoveData   = MutableLiveData<ResultState<Boolean>>()
    val orderHistoryData    = MutableLiveData<ResultState<Boolean>>()

    fun loadFolderList(pageNum: Int, pageSize: Int) {
        c({
            // A fresh map is built for each call, so the arguments of an earlier page never carry
            // over into the next request.
            ApiServices.getApiService().getFolderList(HashMap<String, String>()
                .apply {
                    this["pageNum"] = pageNum.toString()
                    this["pageSize"] = pageSize.toString()
                }
            )
        }, folderListData)
    }

    /**
     * 加载收藏内容列表；不传 folderId 则查所有收藏
     * @param folderId 不传或 null 查所有收藏
     */
    fun loadFavoriteList(
        businessType: Int,
        pageNum: Int,
        pageSize: Int,
        folderId: Long? = null
    ) {
        c({
            ApiServices.getApiService().getFavoriteList(HashMap<String, String>()
                .apply {
                    this["businessType"] = businessType.toString()
                    // A null folderId leaves the key out of the map entirely; folderId 7 adds
                    // "folderId" mapped to "7".
                    folderId?.let { this["folderId"] = it.toString() }
                    this["pageNum"] = pageNum.toString()
                    this["pageSize"] = pageSize.toString()
                }
            )
        }, favoriteListData)
    }
}

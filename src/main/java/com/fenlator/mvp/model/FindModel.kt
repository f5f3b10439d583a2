/*
 * Gives the find/discover presenter its data by wrapping calls to the shared ApiClient service as
 * RxJava Observables of HttpResult. Each method returns the service call directly, without caching
 * or transformation. Subscribing to the Observable is what runs the request. Most methods pass
 * fixed paging arguments, so only fetchDramaPage lets the caller choose page and size.
 */
package com.fenlator.mvp.model

import api.ApiClient
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.HttpResult
import com.fenlator.mvp.model.bean.RankPageBean
import com.fenlator.mvp.model.bean.RecCatListBean
import contract.HomeModel2
import io.reactivex.Observable

class FindModel : CommonModel(), HomeModel2 {
    /**
     * For this named class, simpleName is "FindModel". It is used as the tag in fetchRankPage.
     */
    val TAG: String = FindModel::class.simpleName.toString()

    // Drama page.
    override fun fetchDramaPage(page: Int, size: Int): Observable<HttpResult<DramaPageBean>> {
        return ApiClient.service().getDramaPage(page, size)
    }

    // Banner list.
    override fun fetchBanners(): Observable<HttpResult<List<Banner>>> {
        return ApiClient.service().getBanners()
    }

    // Rank page.
    override fun fetchRankPage(): Observable<HttpResult<RankPageBean>> {
        checkTagDebug(TAG)
        // Always requests with the fixed arguments 1, 1, 9, so callers cannot page the rank list.
        return ApiClient.service().getRankPage(1, 1, 9)
    }

    // Recommended dramas.
    override fun fetchRecommendedDramas(): Observable<HttpResult<DramaPageBean>> {
        // Fixed arguments 1, 9, 1. Their order follows the service method's own signature, not the
        // order used in fetchRankPage.
        return ApiClient.service().getRecommendedDramas(1, 9, 1)
    }

    // Category list.
    override fun fetchCategories(): Observable<HttpResult<List<RecCatListBean>>> {
        return ApiClient.service().getCategories()
    }
}

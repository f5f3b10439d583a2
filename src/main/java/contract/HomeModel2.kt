package contract

import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.HttpResult
import com.fenlator.mvp.model.bean.RankPageBean
import com.fenlator.mvp.model.bean.RecCatListBean
import io.reactivex.Observable

/** The find page's model (FindModel) as its presenter and the zip sources (Load*Callable) call it. */
interface HomeModel2 {
    fun fetchDramaPage(adapterPageNum: Int, pageSize: Int): Observable<HttpResult<DramaPageBean>>

    fun fetchBanners(): Observable<HttpResult<List<Banner>>>

    fun fetchRankPage(): Observable<HttpResult<RankPageBean>>

    fun fetchRecommendedDramas(): Observable<HttpResult<DramaPageBean>>

    fun fetchCategories(): Observable<HttpResult<List<RecCatListBean>>>

    /** The name DramaPageSupplier calls the drama page request by. */
    fun loadDramaPage(page: Int, pageSize: Int): Observable<HttpResult<DramaPageBean>>? = fetchDramaPage(page, pageSize)
}

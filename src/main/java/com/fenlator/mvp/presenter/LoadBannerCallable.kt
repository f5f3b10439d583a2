/*
 * Builds the banner source for FindPresenter's zip by mapping the model's banner response to its
 * data.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.Banner
import contract.HomeModel2
import io.reactivex.Observable
import rx.toV3
import java.util.concurrent.Callable

class LoadBannerCallable(
    private val page: Int,
    private val startTime: Long,
    private val presenter: FindPresenter
) : Callable<Observable<List<Banner>>> {
    override fun call(): Observable<List<Banner>> {
        val model = presenter.model as HomeModel2?
        val observable = model?.fetchBanners()?.toV3()
            ?.map { response ->
                response.data
            }
            ?.onErrorReturn {
                // Falling back to the cached page-1 banners, or an empty list when none exist,
                // keeps the zip from failing; the same value is emitted when there is no model.
                presenter.banners ?: emptyList<Banner>()
            }
            ?.doAfterTerminate {
                val duration = System.currentTimeMillis() - startTime
            }
            ?: Observable.just(presenter.banners ?: emptyList<Banner>())
        return observable
    }
}

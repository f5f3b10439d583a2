/*
 * Builds, on each call, the observable that loads one drama page through the presenter's model.
 * The model's stream goes through RxHelper.transform, is unwrapped by DramaPageDataExtractor, and
 * any error becomes an empty finished page, so subscribers never see an error signal.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.DramaPageBean
import io.reactivex.Observable
import model.HomeModel2
import rx.RxHelper
import java.util.concurrent.Callable

class DramaPageSupplier(
    private val presenter: FindPresenter,
    private val page: Int,
    private val pageSize: Int,
) : Callable<Observable<out DramaPageBean?>> {

    override fun call(): Observable<out DramaPageBean?> {
        // Without a model or a source, an empty finished page is emitted instead.
        val model = presenter.model as HomeModel2? ?: return fallbackObservable(page)
        // A null source from the model is handled the same way as a missing model.
        val source = model.loadDramaPage(page, pageSize) ?: return fallbackObservable(page)
        // For example, a failure on page 3 emits one page with curPage 3 and over true.
        return RxHelper.transform(source)
            .map(DramaPageDataExtractor)
            .onErrorReturn(DramaPageRetryFallback(page))
            .doAfterNext(DramaPageNoopAction)
    }

    /**
     * Emits exactly one empty page, then completes.
     */
    private fun fallbackObservable(page: Int): Observable<DramaPageBean> {
        val fallback = DramaPageBean().apply {
            over = true
            rows = arrayListOf()
            total = 0
            curPage = page
        }
        return Observable.just(fallback)
    }
}

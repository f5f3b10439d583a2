/*
 * Builds the recommended-dramas source for FindPresenter's zip, mapping the model's response to
 * its data; page only fills curPage and is not sent with the request.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.DramaPageBean
import contract.HomeModel2
import io.reactivex.Observable
import rx.toV3
import java.util.concurrent.Callable

class LoadDramaPageCallable(
    private val page: Int,
    private val startTime: Long,
    private val presenter: FindPresenter
) : Callable<Observable<DramaPageBean>> {
    override fun call(): Observable<DramaPageBean> {
        val model = presenter.model as HomeModel2?
        val observable = model?.fetchRecommendedDramas()?.toV3()
            ?.map { response ->
                response.data
            }
            ?.onErrorReturn {
                // On request error an empty page is emitted, with over true, no rows, total 0 and
                // curPage set to the requested page, so the zip still completes.
                DramaPageBean().apply {
                    over = true
                    rows = arrayListOf()
                    total = 0
                    curPage = page
                }
            }
            ?.doAfterTerminate {
                val duration = System.currentTimeMillis() - startTime
            }
            ?: DramaPageBean().apply {
                over = true
                rows = arrayListOf()
                total = 0
                curPage = page
            }.let { bean ->
                Observable.just(bean)
            }
        return observable
    }
}

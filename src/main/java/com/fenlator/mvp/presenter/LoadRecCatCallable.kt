/*
 * Builds the category source for FindPresenter's zip, mapping the model's category response to its
 * data and on error emitting the cached page-1 list or an empty one.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.RecCatListBean
import contract.HomeModel2
import io.reactivex.Observable
import rx.toV3
import java.util.concurrent.Callable

class LoadRecCatCallable(
    private val page: Int,
    private val startTime: Long,
    private val presenter: FindPresenter
) : Callable<Observable<List<RecCatListBean>>> {
    override fun call(): Observable<List<RecCatListBean>> {
        // A null model skips the request, and the cached categories or an empty list are emitted
        // directly instead.
        val model = presenter.model as HomeModel2?
        val observable = model?.fetchCategories()?.toV3()
            ?.map { response ->
                response.data
            }
            ?.onErrorReturn { error ->
                presenter.recCatList ?: emptyList()
            }
            ?.doAfterTerminate {
                val duration = System.currentTimeMillis() - startTime
            }
            ?: Observable.just(presenter.recCatList ?: arrayListOf())
        return observable
    }
}

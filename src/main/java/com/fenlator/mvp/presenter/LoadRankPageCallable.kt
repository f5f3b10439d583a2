/*
 * Builds the rank-list source for FindPresenter's zip, mapping the model's rank response to its
 * data; page is used only for curPage.
 */
package com.fenlator.mvp.presenter

import com.fenlator.mvp.model.bean.RankPageBean
import contract.HomeModel2
import io.reactivex.Observable
import rx.toV3
import java.util.concurrent.Callable

class LoadRankPageCallable(
    private val page: Int,
    private val startTime: Long,
    private val presenter: FindPresenter
) : Callable<Observable<RankPageBean>> {
    override fun call(): Observable<RankPageBean> {
        val model = presenter.model as HomeModel2?
        val observable = model?.fetchRankPage()?.toV3()
            ?.map { response ->
                response.data
            }
            ?.onErrorReturn {
                // 错误时的默认数据
                RankPageBean().apply {
                    // Default on error: an empty, finished page (over true, total 0, no rows)
                    // tagged with the requested page, so the zip still emits.
                    curPage = page
                    over = true
                    total = 0
                    rows = arrayListOf()
                }
            }
            ?.doAfterTerminate {
                val duration = System.currentTimeMillis() - startTime
            }
            ?: Observable.just(RankPageBean().apply {
                curPage = page
                over = true
                rows = arrayListOf()
                total = 0
            })
        return observable
    }
}

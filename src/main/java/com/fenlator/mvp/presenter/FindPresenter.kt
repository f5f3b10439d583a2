/*
 * Loads the find screen by building five deferred sources (banners, recommended guesses, rank
 * list, categories and recommendations), zipping them into one FindDataResult and pushing each
 * part to the fragment cast as HomeView. Banners and categories from a successful page-1 load are
 * cached with a timestamp. They are shown at once when a page-1 load starts within five minutes,
 * and the banner and category callables read them as error fallbacks. loadDramaPage is a separate
 * single request that only refreshes the recommend list.
 */
package com.fenlator.mvp.presenter

import base.BaseView
import base.IModel
import com.fenlator.ext.FindErrorCallback
import com.fenlator.ext.FindSuccessCallback
import com.fenlator.ext.LoadingObserver
import com.fenlator.http.function.RetryWithDelay
import com.fenlator.mvp.model.FindModel
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.RankPageBean
import com.fenlator.mvp.model.bean.RecCatListBean
import contract.HomeModel2
import contract.HomeView
import contract.IHomePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FindPresenter : CommonPresenter<IModel, BaseView>(), IHomePresenter {

    /**
     * Last page-1 banners, shown as the cache and returned by LoadBannerCallable when its request
     * fails.
     */
    var banners: List<Banner>? = null
    var recCatList: List<RecCatListBean>? = null
    /**
     * Millis of the last page-1 success; at 0 the five-minute check always fails, so no cache is
     * shown before a first success.
     */
    var lastLoadTime = 0L

    override fun createModel(): IModel = FindModel()

    override fun loadDramaPage(page: Int, pageSize: Int) {
        // When model is null the whole chain is skipped and nothing reaches the view.
        val m = model as HomeModel2?
        m?.fetchDramaPage(
            adapterPageNum = page,
            pageSize = pageSize,
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.retryWhen(RetryWithDelay())
            ?.subscribe(LoadingObserver(fragment as BaseView?, model) { response ->
                (fragment as HomeView?)?.showRecommend(response.data as DramaPageBean)
            })
    }

    override fun loadFindPage(page: Int, pageSize: Int) {
        val t = System.currentTimeMillis()

        // 五分钟内的第一页先展示缓存
        val cachedBanners = banners
        val cachedRecCatList = recCatList
        // Example: a last load 200000 ms ago passes, so cached data appears at once and onSuccess
        // later replaces it; pages past 1 never show the cache.
        if (page == 1 && System.currentTimeMillis() - lastLoadTime < 300_000L && cachedBanners != null && cachedRecCatList != null) {
            (fragment as HomeView?)?.showBanners(cachedBanners)
            (fragment as HomeView?)?.showRecCatList(cachedRecCatList)
        }

        // defer calls each callable on every subscription, so each retry below rebuilds the
        // requests and rereads the cached fallbacks; all share t as their start time.
        val bannerTask     = Observable.defer(LoadBannerCallable(page, t, this@FindPresenter))
        val dramaTask      = Observable.defer(LoadDramaPageCallable(page, t, this@FindPresenter))
        val rankTask       = Observable.defer(LoadRankPageCallable(page, t, this@FindPresenter))
        val recCatTask     = Observable.defer(LoadRecCatCallable(page, t, this@FindPresenter))
        val recommendTask  = Observable.defer<DramaPageBean>(DramaPageSupplier(this@FindPresenter, page, pageSize))

        // Only page 1 refreshes the cache and its timestamp, and every page then pushes all five
        // parts to the view.
        val onSuccess: (FindDataResult) -> Unit = { data ->
            if (page == 1){
                banners = data.banners
                recCatList = data.recCatList
                lastLoadTime = System.currentTimeMillis()
            }
            val cost = System.currentTimeMillis() - t
            (fragment as HomeView?)?.showBanners(data.banners)
            (fragment as HomeView?)?.showRecGuess(data.recGuess.rows)
            (fragment as HomeView?)?.showRankList(data.rankList.rows)
            (fragment as HomeView?)?.showRecCatList(data.recCatList)
            (fragment as HomeView?)?.showRecommend(data.recommend)
        }

        // zip emits once all five sources have emitted; the four callables turn their request
        // errors into fallback values, so those errors do not fail the zip.
        val disposable = Observable.zip(
            bannerTask, dramaTask, rankTask, recCatTask, recommendTask,
            Function5<List<Banner>, DramaPageBean, RankPageBean, List<RecCatListBean>, DramaPageBean, FindDataResult> { bannerList, recGuess, rankList, catList, recommend ->
                FindDataResult(bannerList, recGuess, rankList, catList, recommend)
            }
        )
            // 出错时重试
            .retryWhen { errors ->
                var attempt = 0
                // The counter lives for this subscription: the first error waits 1 s and the
                // second 2 s, each then resubscribing, and the third error is passed on to
                // FindErrorCallback.
                errors.flatMap { e ->
                    attempt++
                    if (attempt <= 2) Observable.timer(attempt.toLong(), TimeUnit.SECONDS)
                    else Observable.error<Long>(e)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FindSuccessCallback(onSuccess, fragment as BaseView?),
                FindErrorCallback(fragment as BaseView?)
            )
        // The model keeps the subscription handle.
        model?.addDisposable(disposable)
    }

    /**
     * Holds one zip emission; recGuess and recommend are both DramaPageBean but come from separate
     * sources.
     */
    data class FindDataResult(
        val banners: List<Banner>,
        val recGuess: DramaPageBean,
        val rankList: RankPageBean,
        val recCatList: List<RecCatListBean>,
        val recommend : DramaPageBean
    )
}

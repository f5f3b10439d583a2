package com.fenlator.ui.popup

import androidx.lifecycle.LiveData
import app.model.GetBuyPriceBean
import app.model2.MediaChapterBean
import com.fenlator.mvc.account.service.UserService
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import kotlinx.coroutines.flow.StateFlow
import user.UserInfo

/*
 * The episode coin popup's files read these under other names; each joins the name to the member
 * that holds the value.
 */

/** The episode's prices once an order for it is placed. */
val BuyViewModel.buyPriceData: LiveData<GetBuyPriceBean?> get() = purchaseResultLive

val UserService.isAuthenticated: Boolean get() = isAuthenticated()
val UserService.userInfoLiveData: StateFlow<UserInfo?> get() = userInfo

/** The coin balance is the account's bamboo beans. */
val UserInfo.coinBalance: Int? get() = bambooBeanBalance

val GetBuyPriceBean.price: String get() = currentEpisodePrice
val GetBuyPriceBean.tip: String get() = expirationDate

val MediaChapterBean.dramaId: Long get() = businessId
val MediaChapterBean.episodeIndex: Int get() = chapterNum ?: 0
val MediaChapterBean.episodeId: Long get() = chapterId

/** After the login check, the coin popup reads the balance and the episode's prices. */
typealias CoinPopupLoginCallback = PlayDramaRefreshBalanceAction

/** An unlock callback told the result. */
fun ((Boolean) -> Unit).onResult(success: Boolean) = invoke(success)

/** Pays for the episode with coins. */
suspend fun BuyViewModel.doCoinPayment(activity: android.app.Activity, body: app.model3.PlaceOrderBody) =
    com.fenlator.ui.popup.viewmodel.PlaceOrderByCoinCoroutine(this, activity, body).run()

/** The popup's open-VIP callback as the SVIP button calls it, with the level to open. */
fun interface OpenVipCallBack {
    fun onOpenVip(level: String)
}

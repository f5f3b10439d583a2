/*
 * Dispatches clicks for many unrelated screens and popups from one class: [type] picks a branch
 * and [capture] is cast to the object that branch expects, so a mismatched pair fails with a
 * ClassCastException. The secondary constructor wraps a plain lambda as type 4, which just invokes
 * it. Branches range from sending text and submitting a sheet to routing, chapter loading, search
 * refresh and episode purchase. Any unlisted type saves the QR code of an EwmImgPopup.
 */
package com.fenlator.customer.service.v3

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.fenlator.R
import com.fenlator.common.ApiDomainDialogAction
import com.fenlator.common.pop.EwmImgPopup
import com.fenlator.ext.DebugExt
import com.fenlator.main.more.MoreDramaActivity
import com.fenlator.mvc.account.login.LoginRouteFragment
import com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragment
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.benefit.home.BenefitHomeFragment
import com.fenlator.mvc.comic.player.ComicChapterFragment
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.mvc.mine.message.MineStationMessageFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.mvc.search.SearchFragment
import com.fenlator.ui.popup.PlayDramaBuyVipPopup
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.widget.view.MenuBarView
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model4.DetailChapterItem
import app.model3.PlaceOrderBody
import me.wcy.router.CRouter
import app.prefs.AppSettings
import com.fenlator.mvc.search.contentBinding
import com.fenlator.mvc.search.v2SearchGuessV2
import me.hgj.jetpackmvvm.ext.request

/**
 * Shared click handler for many screens; [type] selects the action and [capture] is the
 * object it acts on.
 */
class MultiActionClickListener2(
    private val type: Int,
    private val capture: Any?
) : View.OnClickListener {

    constructor(action: () -> Any?) : this(4, action)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val f = capture as CustomerServiceConversationFragment
                f.sendTypedText()
            }
            2 -> {
                val s = capture as CustomerServiceRecoveryBottomSheet
                s.onSubmit()
            }
            4 -> {
                // The cast is unchecked; the secondary constructor stores its lambda under this
                // type.
                @Suppress("UNCHECKED_CAST")
                val action = capture as () -> Any?
                action()
            }
            5 -> {
                val f = capture as QrCodeLoginFragment
                // Inside a LoginRouteFragment this switches to adding a phone. Standalone, it finishes
                // the activity with result code 200.
                val leader = f.parentFragment as? LoginRouteFragment
                if (leader != null) {
                    leader.addPhoneFragment()
                } else {
                    f.activity?.setResult(200)
                    f.activity?.finish()
                }
            }
            7 -> {
                val f = capture as BenefitHomeFragment
                val ctx = f.requireContext()
                // With no second API domain configured, an error dialog with a domain action is
                // shown instead of opening search.
                if (AppSettings.instance.getApiDomain2().isEmpty()) {
                    val msg = ctx.getString(R.string.promo_error_business_id)
                    top.wangchenyan.common.ext.d_2.b(ctx, msg, null, ApiDomainDialogAction(ctx), 254)
                } else {
                    // navigate() sets the route and go() performs it.
                    val navigation1 = CRouter.from(f.requireActivity())
                    navigation1.navigate("/search")
                    navigation1.go()
                }
            }
            8 -> {
                val f = capture as ComicChapterFragment
                val viewModel = f.viewModel
                val chapterNumber = f.selectedChapterNum
                val the_state = viewModel.mutableState
                val state = the_state.value
                // Nothing happens unless both the selected chapter and the business id are greater
                // than zero.
                if (chapterNumber > 0L && state.businessId > 0L) {
                    if (viewModel.offlineMode) {
                        // The chapter may be absent from state in offline mode. A DetailChapterItem
                        // holding only the number is used so loading can proceed.
                        val chapter = state.chapters.firstOrNull { it.chapterNum == chapterNumber }
                        viewModel.ensureChapterLoaded(chapterNumber, chapter ?: DetailChapterItem(chapterNum = chapterNumber))
                        // The download runs in the view model's coroutine scope, and the return
                        // skips the online path below.
                        viewModel.viewModelScope.launch {
                            viewModel.downloadChapter(chapterNumber, state, chapter)
                        }
                        return
                    }
                    // Online path: this chapter's entry in the image-progress map is set to 0
                    // before loading, so chapter 12 maps to 0, replacing any earlier value.
                    the_state.update {
                        it.copy(chapterImageProgress = it.chapterImageProgress + (chapterNumber to 0))
                    }
                    viewModel.startChapterLoad(1, chapterNumber)
                }
            }
            10 -> {
                val f = capture as MineFragment
                f.openRoute("/customer/service/v3")
            }
            12 -> {
                val f = capture as MineStationMessageFragment
                f.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            14 -> {
                val f = capture as SearchFragment
                // Clears results and reloads the guess-you-like unit. The search reruns only when
                // the trimmed text of the title's second edit field is not empty: "  abc "
                // searches "abc", and "   " does nothing.
                f.viewModel.clearResults()
                val unit = f.contentBinding.guessYouLikeUnit
                val guessViewModel = unit.viewModel
                guessViewModel.request(v2SearchGuessV2(null, 1, 30), guessViewModel.pagingState)
                f.titleBinding.secondEdit.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let {
                    f.viewModel.search(it)
                }
            }
            16 -> {
                capture as PlayDramaBuyVipPopup
                DebugExt.log(null)
                throw NullPointerException()
            }
            17 -> {
                val f = capture as PlayDramaUseCoinPopup
                val tag = f.binding.buyButton.tag
                // The buy button's tag holds a string state: "1" opens coin buying, "2" places an
                // order and "3" calls the unlock callback; any other tag does nothing.
                if (tag == "1") {
                    f.onDismissed()
                    f.showCoinBuyPopup()
                } else if (tag == "2") {
                    val episode = f.episode
                    DebugExt.log(f.buyZhudouCallBack)
                    // payType 1 maps to order type 0 and every other payType to 1; only order type
                    // 1 sends the episode's chapter id, while type 0 sends null.
                    val buyPayType = if (f.payType == 1) 0 else 1
                    val request = PlaceOrderBody(
                        episode.businessId,
                        if (buyPayType == 1) episode.chapterId else null,
                        buyPayType
                    )
                    // The order is placed in the host activity's lifecycle scope.
                    f.hostActivity.lifecycleScope.launch {
                        f.buyEpisode(request)
                    }
                } else if (tag == "3") {
                    f.jiesuoCallBack(false)
                }
            }
            18 -> {
                PlayMediaBuyPopup.onBuyButtonClick(capture as PlayMediaBuyPopup)
            }
            20 -> {
                capture as MenuBarView
            }
            else -> {
                // Every type not listed above, including the odd numbers, lands here and needs an
                // EwmImgPopup.
                EwmImgPopup.saveQrCode(capture as EwmImgPopup)
            }
        }
    }
}

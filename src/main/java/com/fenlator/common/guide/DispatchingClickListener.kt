/*
 * Routes one View.OnClickListener implementation to many screen-specific click behaviours by
 * switching on an integer action code and casting the stored target to the type that code expects.
 * Most branches call a single method on the target, while others run a short guarded sequence: a
 * login check, a selected-product check with a 500 ms debounce, a countdown check, or a
 * search-history update. The caller must pair each actionId with a target of the matching type, or
 * the cast throws ClassCastException at click time. Codes with no branch, such as 13, 14 and 16,
 * fall to else, which treats the target as a NestedScrollView.
 */
package com.fenlator.common.guide

import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.fenlator.common.CurrencyUtil
import com.fenlator.common.popup.AppUpdatePopup
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.showToastInFragment
import com.fenlator.main.goods.BuyActivity
import com.fenlator.main.goods.OpenCustomerServiceAction
import com.fenlator.main.goods.ToastAction
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import com.fenlator.main.other.InvitationActivity
import com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragment
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.category.CategoryChildFragment
import com.fenlator.mvc.comic.player.ReloadPlayerAction
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvc.drama.detail.ShowSvipPopupAction
import com.fenlator.mvc.member.home.MemberHomeFragment
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.mvc.mine.home.OpenVipAction
import com.fenlator.mvc.mine.popup.ContactGuardPopup
import com.fenlator.offline.OfflineTaskDialog
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.ui.popup.viewmodel.ProductCouponListLoader
import com.fenlator.widget.PlayBar
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import me.wcy.router.CRouter
import androidx.lifecycle.viewModelScope
import com.fenlator.common.guide.FeatureGuidePopup
import com.fenlator.mvc.account.service.UserService.Companion.checkLogin
import com.fenlator.mvc.member.home.viewmodel.saveSearchList

/**
 * Click listener shared by several screens; [actionId] selects what is done with [target].
 */
class DispatchingClickListener(
  val actionId: Int,
  val target: Any
) : View.OnClickListener {
  /**
   * The clicked view is passed on only by code 4.
   */
  override fun onClick(view: View) {
    when (actionId) {
      0 -> {
        val action = target as FeatureGuidePopup
        val popup = action.popupWindow
        // The reason is recorded before the callback and the dismiss, so it is already set when
        // either of them runs.
        action.dismissReason = FeatureGuideDismissReason.PrimaryAction
        // The finally block dismisses the popup even if the callback throws, and the exception
        // still propagates.
        try {
          action.callback.invoke()
        } finally {
          popup.dismiss()
        }
      }
      1 -> {
        (target as AppUpdatePopup).c()
      }
      2 -> {
        val activity = target as BuyActivity
        // If user info has not been loaded, the click does nothing.
        if (activity.userService.userInfo.value != null) {
          activity.userService.checkLogin(
            activity,
            true,
            OpenCustomerServiceAction(activity),
            ToastAction(activity)
          )
        }
      }
      3 -> {
        val fragment = target as VipPurchaseFragment
        // With no product selected, a toast is shown from a string resource and nothing is loaded.
        if (fragment.selectedProduct == null) {
          val string = fragment.getString(2131953557)
          fragment.showToastInFragment(string)
        } else {
          val currentTimeMillis = System.currentTimeMillis()
          // Ignore repeated clicks within 500 ms
          if (currentTimeMillis - fragment.lastClickTime > 500L) {
            // The timestamp moves only on accepted clicks. For example, clicks at 1000 and 1400 ms
            // accept the first and ignore the second, since 400 is not above 500. A click at 1501
            // passes and becomes the new reference.
            fragment.lastClickTime = currentTimeMillis
            val product = fragment.selectedProduct
            // The product and its id are read again after the debounce. If either is null, nothing
            // loads, although the timestamp has already been updated.
            if (product != null) {
              val productId = product.productId
              if (productId != null) {
                "\u52a0\u8f7d\u4f18\u60e0\u5238\u5217\u8868: ".plus(productId)
                checkTagDebug(fragment.logTag)
                val model: BuyViewModel = fragment.vm
                // The coupon loader runs in the view model's scope, so its lifetime follows the
                // model rather than this click.
                model.viewModelScope.launch(
                  block = ProductCouponListLoader(model, productId)
                )
              }
            }
          }
        }
      }
      4 -> {
        (target as InvitationActivity).onCopyClick(view)
      }
      5 -> {
        (target as QrCodeLoginFragment).refreshQrCode()
      }
      6 -> {
        val fragment = target as ResetPasswordFragment
        // A new code can be requested only once the countdown has reached zero or below.
        if (fragment.viewModel.countdown.value <= 0) {
          fragment.sendCode(false)
        }
      }
      7 -> {
        val fragment = target as CategoryChildFragment
        val request = CRouter.build(fragment.requireActivity())
        request.path("/search")
        request.navigate()
      }
      8 -> {
        (target as ReloadPlayerAction).invoke()
      }
      9 -> {
        val fragment = target as DramaDetailFragment
        val service = fragment.userService
        val activity = fragment.requireActivity()
        service.checkLogin(
          activity,
          onLogin = ShowSvipPopupAction(fragment),
          forceLogout = true
        )
      }
      10 -> {
        (target as FrameLayout).performClick()
      }
      11 -> {
        val fragment = target as MemberHomeFragment
        val text = fragment.searchBinding.secondEdit.text
        // A null text becomes an empty string, and trimming means input made only of spaces is
        // ignored.
        val s = text?.let { it.trim() }?.toString() ?: ""
        if (s.length > 0) {
          KeyboardUtils.hideSoftInput(fragment.requireActivity().window)
          val viewModel = fragment.vm
          if (s.length != 0) {
            viewModel.searchKeyword.value = s
            viewModel.isSearching.value = true
            val history = viewModel.searchHistory
            // Move the keyword to the front and keep at most 20 entries
            val list = history.value!!.toMutableList()
            // Removing first keeps entries unique. For example, [a, s, b] with keyword s becomes
            // [s, a, b]. The !! above throws if the history holds no value.
            list.remove(s)
            list.add(0, s)
            val recent = list.take(20)
            history.value = recent
            // The same trimmed list set on the history is written to storage on the IO dispatcher.
            viewModel.viewModelScope.launch(Dispatchers.IO) { saveSearchList(recent) }
          }
        }
      }
      12 -> {
        val fragment = target as MineFragment
        // The top-up menu opens only while the site config is enabled.
        if (CurrencyUtil.getSiteConfig().enabled) {
          fragment.openMenu(MineFragment.MineMenuType.TOP_UP, "mine:top-up", OpenVipAction(fragment))
        }
      }
      15 -> {
        (target as ContactGuardPopup).c()
      }
      17 -> {
        (target as PlayDramaUseCoinPopup).selectPayType(1)
      }
      18 -> {
        PlayBar.togglePlayback(target as PlayBar)
      }
      else -> {
        (target as NestedScrollView).callOnClick()
      }
    }
  }
}

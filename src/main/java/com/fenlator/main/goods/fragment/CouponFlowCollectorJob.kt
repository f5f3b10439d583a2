/*
 * Collects the view model's coupon state flow and mirrors each state on the fragment: a progress
 * bar while it is Empty, a toast on Error, a cleared coupon on Idle. For a Loaded list the
 * handling depends on how many coupons are usable: none clears the coupon, one is applied
 * directly, and two or more open a ChooseCouponPopup whose confirm callback is
 * CouponAppliedHandler. collectLatest cancels the handling of an older state when a newer one
 * arrives. observe suspends while it collects, so it has to be called from a coroutine.
 */
package com.fenlator.main.goods.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.payment.CouponBean
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.showToastInFragment
import com.fenlator.ui.popup.ChooseCouponPopup
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.flow.collectLatest

class CouponFlowCollectorJob(private val fragment: VIPMemberFragment) {
    suspend fun observe() {
        fragment.buyViewModel.couponState.collectLatest { state ->
            when (state) {
                is BuyViewModel.CouponState.Empty -> {
                    // Empty counts as still loading; the bar stays visible until one of the other
                    // states hides it.
                    fragment.couponProgressBar.visibility = View.VISIBLE
                }
                is BuyViewModel.CouponState.Error -> {
                    fragment.couponProgressBar.visibility = View.GONE
                    // The toast text comes from the coupon_list_loading_faild string resource.
                    var text4 = fragment.getString(com.fenlator.main.R.string.coupon_list_loading_faild)
                    fragment.showToastInFragment(text4)
                }
                is BuyViewModel.CouponState.Idle -> {
                    fragment.couponProgressBar.visibility = View.GONE
                    // Idle drops any applied coupon through fragment.resetCoupon, the same call
                    // used when no coupon is usable.
                    fragment.resetCoupon()
                }
                is BuyViewModel.CouponState.Loaded -> {
                    fragment.couponProgressBar.visibility = View.GONE
                    val coupons = state.coupons
                    // Only coupons with isAllowUse count, so 3 loaded coupons with 1 usable take
                    // the single-coupon branch and apply it without asking.
                    val usable = coupons.filter { it.isAllowUse }
                    if (usable.isEmpty()) {
                        fragment.resetCoupon()
                    } else if (usable.size == 1) {
                        fragment.applyCoupon(usable.first())
                    } else {
                        // The popup takes an ArrayList, so the filtered list is copied into one.
                        val list: ArrayList<CouponBean> = ArrayList<CouponBean>(usable)
                        var seletedCouponCode = fragment.couponCode
                        var choosePopUpTag = fragment.logTag
                        checkTagDebug(choosePopUpTag)
                        val activity = fragment.requireActivity() as AppCompatActivity
                        // Along with the list, the popup receives the fragment's current
                        // couponCode.
                        var mChooseCouponPopup = ChooseCouponPopup(activity, list, seletedCouponCode)
                        fragment.requireContext()
                        // Popup display options (the flag fields of the popup library's options class)
                        val options = PopupInfo()
                        options.a = true
                        options.b = true
                        options.e = true
                        options.f = true
                        options.g = true
                        options.i = false
                        options.h = true
                        mChooseCouponPopup.a = options
                        mChooseCouponPopup.show()
                        // When the user confirms in the popup, CouponAppliedHandler is called with
                        // this fragment.
                        mChooseCouponPopup.positiveCallBack =
                            CouponAppliedHandler(fragment)
                    }
                }
            }
        }
    }
}

/*
 * Routes a popup's click result back to the screen that opened it. The kind given at construction
 * chooses which owner type the LifecycleOwner is cast to, and each branch reads the index and
 * payload that the popup passed. An index of -1 means no selection, so the payload is cast only
 * for other indexes. If the kind does not match the owner's real type, the cast throws.
 */
package com.fenlator.common.popup

import android.view.View
import androidx.lifecycle.LifecycleOwner
import listener.OnPopupClickListener
import com.fenlator.R
import com.fenlator.main.MainActivity
import com.fenlator.main.goods.BuyVipActivity
import com.fenlator.mvc.mine.home.HistoryFragment
import com.fenlator.mvc.mine.home.ListenFragment
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.utils.BusinessRouter
import com.lxj.xpopup.core.BasePopupView
import app.menu.SeekSearchInfoBean
import app.model3.CouponInfoBean

class PopupClickDispatcher(val owner: LifecycleOwner, val kind: Int) : OnPopupClickListener {

    override fun onPopupClick(view: BasePopupView, i: Int, view1: View?, o: Any?) {
        when (kind) {
            // The stored popup reference is cleared for every index. When a coupon is picked, its
            // key and name replace the current ones and the price is recomputed, with the coupon
            // if that key is non-null and without it otherwise.
            0 -> (owner as MemberBuyPopup).apply {
                couponPopup = null
                if (i != -1) {
                    val info = o as CouponInfoBean
                    couponId = info.couponKey
                    selectedPrice = null
                    binding.memberCouponName.text = info.couponName
                    binding.memberCouponPrice.text = context.getString(R.string.txt_market_price, info.price)
                    val id = couponId
                    val vm = goodsViewModel
                    if (id != null) {
                        vm.computePriceWithCoupon(selectedGoodsId, id)
                    } else {
                        vm.computePrice(selectedGoodsId)
                    }
                }
            }
            1 -> (owner as MainActivity).apply {
                if (i != -1) {
                    val info = o as SeekSearchInfoBean
                    BusinessRouter.openPlayerSimple(this, info.businessType, info.businessId)
                }
                seekingPopup = null
            }
            2 -> (owner as BuyVipActivity).onBuyQrCodePopupResult(view, i, view1, o)
            3 -> HistoryFragment.onFavoritesCreateResult(owner as HistoryFragment, view, i, view1, o)
            4 -> ListenFragment.onSimpleTipsPopupClick(owner as ListenFragment, view, i, view1, o)
            else -> (owner as MineFragment).apply {
                if (i == -1) {
                    pendingFlag = false
                    pendingData = null
                }
            }
        }
    }
}

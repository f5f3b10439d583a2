/*
 * Holds LiveData fields of ResultState values for goods, coupon, price and order screens, and
 * exposes loader methods that each hand a suspend request block, built from the extension
 * functions in this package, together with its target LiveData to c. Screens observe the fields
 * and call the methods to start a load. Only priceEvent, couponAvailableList and vipGoodsList are
 * written by the methods here.
 */
package com.fenlator.mvc.goods

import androidx.lifecycle.MutableLiveData
import app.model3.AnthologyPriceBean
import app.model3.BuyGoodsInfoBean
import app.model3.CouponAvailableBean
import app.model3.CouponListBean
import app.model3.CouponPriceBean
import app.model4.BannerData
import app.model4.HomeInfoBean
import app.model4.PayOrderPlaceBean
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.c
import order.bean.PayOrderDetailBean
import user.UserInfo

class GoodsViewModel : BaseViewModel() {
    val detailInfo = MutableLiveData<ResultState<UserInfo>>()
    val detailPrice = MutableLiveData<ResultState<AnthologyPriceBean>>()
    //vip商品列表
    val vipGoodsList = MutableLiveData<ResultState<ArrayList<BuyGoodsInfoBean>>>()
    //优惠券列表
    val couponAvailableList = MutableLiveData<ResultState<CouponAvailableBean>>()
    //优惠券信息
    val priceInfo = MutableLiveData<ResultState<CouponListBean>>()
    //结算商品价格
    val priceEvent = MutableLiveData<ResultState<CouponPriceBean>>()
    //会员的优惠券列表
    val memberCouponList = MutableLiveData<ResultState<AnthologyPriceBean>>()
    //订单详情
    val orderDetail = MutableLiveData<ResultState<PayOrderPlaceBean>>()
    //操作是否成功
    val successFlag = MutableLiveData<ResultState<Boolean>>()
    //下单结果
    val mediaPlace = MutableLiveData<ResultState<PayOrderDetailBean>>()
    val payOrderList = MutableLiveData<ResultState<ArrayList<BannerData>>>()

    /**
     * Writes into priceEvent, the same field computePrice uses, so the field alone does not show
     * whether a coupon was applied.
     */
    fun computePriceWithCoupon(productId: Long ,couponKey: Long) {
        c({
            GoodsComputePriceCouponContinuation(productId,couponKey)
        },priceEvent)
    }

    fun computePrice(productId: Long ) {
        c({
            GoodsComputePriceContinuation(productId)
        },priceEvent)
    }

    /**
     * The state sent is always 0 whatever the caller wants, and productId defaults to 0 when none
     * is given.
     */
    fun loadCouponAvailableList(productId: Long = 0) {
        c({
            GoodsCouponAvailableListContinuation(0, productId)
        },couponAvailableList)
    }

    fun loadVipGoodsList(type: Int) {
        c({
            GoodsListVipContinuation(type)
        },vipGoodsList)
    }
}

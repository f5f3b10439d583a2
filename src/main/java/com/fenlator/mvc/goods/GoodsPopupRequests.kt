package com.fenlator.mvc.goods

import app.model3.AnthologyPriceBean
import app.model3.CouponListBean
import app.model4.PayOrderPlaceBean
import order.bean.PayOrderDetailBean
import top.wangchenyan.common.net.ApiResult
import user.UserInfo
import kotlin.coroutines.Continuation

/*
 * The purchase popups' requests (GoldCoinBuyPopup, MemberBuyPopup, CouponListPopup, DispatchCallback), as the
 * blocks they hand to the goods view model's request helper. The last argument is the continuation the callers
 * pass (null). Each block runs the request of the same name.
 */

/** The signed-in member's info; the first argument is the block's arity (1), as the callers pass it. */
class MemberInfoContinuation(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<UserInfo> {
    override suspend fun invoke(): ApiResult<UserInfo> = MemberInfoContinuation()
}

/** Places a coin order for a chapter or the whole title. */
class PayOrderMediaPlaceContinuation(
    private val chapterId: Long,
    private val orderType: Int,
    private val businessId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<Boolean> {
    override suspend fun invoke(): ApiResult<Boolean> = PayOrderMediaPlaceContinuation(chapterId, orderType, businessId)
}

/** The state of one order, polled while it is being paid. */
class PayOrderDetailContinuation(
    private val orderId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<PayOrderDetailBean> {
    override suspend fun invoke(): ApiResult<PayOrderDetailBean> = PayOrderDetailContinuation(orderId)
}

/** One page of the coupons usable for a product. */
class MemberCouponListContinuation(
    private val state: Int,
    private val pageNum: Int,
    private val pageSize: Int,
    private val productId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<CouponListBean> {
    override suspend fun invoke(): ApiResult<CouponListBean> = MemberCouponListContinuation(state, pageNum, pageSize, productId)
}

/** The prices of one chapter and of the whole title. */
class DetailPriceContinuation(
    private val chapterId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<AnthologyPriceBean> {
    override suspend fun invoke(): ApiResult<AnthologyPriceBean> = DetailPriceContinuation(chapterId)
}

/** Places an order for one product with the chosen coupon and pay method at the quoted price. */
class V3PayOrderPlace(
    private val productId: Long,
    private val couponKey: Long?,
    private val payMethod: String,
    private val expectedPrice: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResult<PayOrderPlaceBean> {
    override suspend fun invoke(): ApiResult<PayOrderPlaceBean> = v3PayOrderPlace(productId, couponKey, payMethod, expectedPrice)
}

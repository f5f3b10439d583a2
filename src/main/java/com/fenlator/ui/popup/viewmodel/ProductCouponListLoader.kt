/*
 * Fetches the first page of coupons for one product and reports progress through
 * model.couponState. Callers run it through load, or pass the loader itself wherever a suspend
 * (CoroutineScope) -> Unit block is expected. During the request the state is Empty. It then
 * becomes Loaded, Idle or Error.
 */
package com.fenlator.ui.popup.viewmodel

import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import kotlinx.coroutines.CoroutineScope
import service.PaymentApi

/**
 * 商品优惠券列表加载
 */
internal class ProductCouponListLoader(
    private val model: BuyViewModel,
    private val productId: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used; invoke only delegates to load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Reset before the request. It ends as Loaded, Idle or Error.
        model.couponState.value = BuyViewModel.CouponState.Empty
        // Any exception from the request or from b() lands in onFailure.
        runCatching {
            PaymentApi.instance.getCouponList(productId, page = 0).b()
        }.onSuccess { result ->
            if (result != null) {
                // Null rows count as an empty list.
                val data = result.rows.orEmpty()
                checkTagDebug(model.tag) { "商品信息返回:${data.size}" }
                // Null or empty rows give Idle, so Loaded always holds at least one coupon.
                model.couponState.value = if (data.isNotEmpty()) {
                    // Rows are copied into a new ArrayList before being stored.
                    BuyViewModel.CouponState.Loaded(ArrayList(data))
                } else {
                    BuyViewModel.CouponState.Idle
                }
            } else {
                checkTagDebug(model.tag) { "商品信息返回为空" }
                model.couponState.value = BuyViewModel.CouponState.Idle
            }
        }.onFailure { e ->
            checkTagInfo(model.tag) { "${e.message}" }
            // The message may be null.
            model.couponState.value = BuyViewModel.CouponState.Error(e.message)
        }
    }
}

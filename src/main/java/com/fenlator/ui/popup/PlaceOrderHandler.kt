/*
 * Turns a place-order result into the next payment step. A result that has an order id and is
 * either free or carries no payment code is treated as already paid and goes straight to
 * order-state polling. When a payment code is present, a new order id gets its serialized result
 * and a payment deadline stored, the running timer is cancelled, and then either a QR popup is
 * shown with polling started at once, or a pay-component popup is shown whose key callback is an
 * OrderRetryAction. lastOrderId and retryCount are reset only when the order id changes.
 */
package com.fenlator.ui.popup

import app.payment.PlaceOrderBean
import com.fenlator.ext.checkTagDebug
import com.google.gson.Gson
import com.lxj.xpopup.core.PopupInfo

// 下单结果处理器
internal class PlaceOrderHandler(private val popup: PlayMediaBuyPopup) :
        (PlaceOrderBean?) -> Unit {
    override fun invoke(placeOrderBean: PlaceOrderBean?) {
        if (placeOrderBean == null) return
        popup.TAG.checkTagDebug(placeOrderBean.toString())

        val prodData = popup.productData
        val newOrderId = placeOrderBean.orderId.orEmpty()
        val payCode = placeOrderBean.codeUrl.orEmpty()
        // A missing payFree flag counts as not free.
        val payFree = placeOrderBean.payFree ?: false
        // 直接支付成功
        if ((payFree || payCode.isEmpty()) && newOrderId.isNotEmpty()) {
            popup.TAG.checkTagDebug("直接支付成功")
            // Resetting only for a new order id means a repeated result for the current order
            // keeps both the duplicate-payment guard and the 90-poll count used by
            // OrderTradeStateHandler.
            if (popup.orderId != newOrderId) {
                popup.lastOrderId = null
                popup.retryCount = 0
            }
            popup.orderId = newOrderId
            // 查询订单状态
            popup.queryOrderState(popup.orderId)
            // A result with an empty order id and no payment code matches neither branch and is
            // ignored.
            return
        }
        // 支付链接不为空 调起支付界面
        if (payCode.isNotEmpty()) {
            // 构建缓存key prefix
            val prefix = if (prodData?.productType == 1) "b" else "v"
            // Key example: productType 1 with order id 42 gives "b42", while productType 0 or null
            // product data gives "v42"; WxPayImgPopup reads its deadline from this key.
            val timestampKey = "$prefix$newOrderId"
            // 判断是否是同一个订单
            if (popup.orderId != newOrderId) {
                // The payload key is only "bpay" or "vpay", so each new order of the same prefix
                // overwrites the last one; a repeated result skips both writes and keeps its
                // original deadline.
                popup.prefsStore.putString(prefix + "pay", Gson().toJson(placeOrderBean))
                // The deadline the pay popups count down to: timeOutConfig 15 gives now + 900000 ms.
                popup.prefsStore.putLong(
                    System.currentTimeMillis() + placeOrderBean.timeOutConfig * 60 * 1000L, timestampKey
                )
            }
            // 取消定时器
            popup.tickTimer?.cancel()
            // 重置订单状态
            if (popup.orderId != newOrderId) {
                popup.lastOrderId = null
                popup.retryCount = 0
            }
            // 记录订单id
            popup.orderId = newOrderId
            // Any other pullUpType, including null, takes the pay-component path.
            if (placeOrderBean.pullUpType == "scanCode") {
                // 扫码支付
                popup.wxPayPopup = WxPayImgPopup(
                    popup.hostActivity,
                    payCode,
                    placeOrderBean.payMethod.orEmpty(),
                    popup.payPrice,
                    newOrderId,
                    popup.productData
                )
                popup.wxPayPopup?.apply {
                    a = PopupInfo().apply {
                        a = true
                        b = true
                        e = true
                        f = true
                        g = true
                        i = true
                        h = true
                    }
                    q()
                }
                // 开始查询订单状态
                popup.queryOrderState(newOrderId)
            } else {
                popup.TAG.checkTagDebug("调起支付组件")
                // 调起支付组件
                val payType =
                    if (prodData?.productType == 1) 1000001 else 100000
                // Unlike the QR path, this path does not start polling itself; the popup's key
                // callback is an OrderRetryAction holding the popup and the new order id.
                popup.preOrderPopup = PreOrderPopup(
                    popup.hostActivity,
                    payType,
                    popup.productData?.productName.orEmpty(),
                    popup.payPrice,
                    newOrderId
                )
                popup.preOrderPopup?.apply {
                    a = PopupInfo().apply {
                        a = true
                        b = true
                        e = true
                        f = true
                        g = true
                        i = false
                        h = true
                    }
                    q()
                }
                // 设置按键回调
                popup.preOrderPopup?.onKeyClick = (
                    OrderRetryAction(
                        popup, newOrderId
                    )
                )
            }
        }
    }
}

/*
 * Reacts to each order detail the view model publishes while a purchase is being paid. A
 * tradeState of 1 counts as paid: it is handled once per non-empty order id, the polling timer is
 * cancelled, both pay popups are dismissed, the detail goes to handleOrderDetail and orderId is
 * cleared. Any other state counts one more unpaid poll in popup.retryCount, and at the limit the
 * handler stops polling and shows a PayResultPopup for lastOrderId.
 */
package com.fenlator.ui.popup

import app.payment.OrderDetailBean
import com.fenlator.ext.checkTagDebug
import com.lxj.xpopup.core.PopupInfo

// 订单状态处理器
internal class OrderTradeStateHandler(private val popup: PlayMediaBuyPopup) :
        (OrderDetailBean?) -> Unit {
    override fun invoke(orderDetailState: OrderDetailBean?) {
        if (orderDetailState == null) return
        popup.TAG.checkTagDebug(orderDetailState.toString())
        if (orderDetailState.tradeState == 1) {
            // 订单支付成功
            val resultOrderId = orderDetailState.orderId.orEmpty()
            // 防止重复提交
            if (resultOrderId.isNotEmpty() && popup.lastOrderId == resultOrderId) {
                popup.TAG.checkTagDebug("订单支付成功,请勿重复提交")
                return
            }
            popup.lastOrderId = resultOrderId
            // 取消定时器
            popup.tickTimer?.cancel()
            // 清理弹窗
            popup.wxPayPopup?.c()
            popup.preOrderPopup?.c()
            // 处理订单详情
            popup.handleOrderDetail(orderDetailState)
            // 重置订单ID
            popup.orderId = ""
        } else {
            // 订单未支付，累计查询次数
            if (popup.retryCount == 90) {
                popup.orderId = ""
                popup.wxPayPopup?.c()
                popup.preOrderPopup?.c()

                (PayResultPopup(
                    popup.hostActivity, popup.lastOrderId, orderDetailState.isCouponAlert
                )).apply {
                    a = PopupInfo().apply {
                        a = true
                        b = true
                        g = true
                        i = false
                        e = false
                        f = false
                        h = true
                    }
                    q()
                }.apply {
                    resultCallBack = { }
                    bannerCallBack = { }
                }
                // 取消定时器
                popup.tickTimer?.cancel()
            }
            popup.retryCount++
        }
    }
}

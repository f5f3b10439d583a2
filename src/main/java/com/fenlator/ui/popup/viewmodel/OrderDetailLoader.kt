/*
 * Fetches one order's detail for the buy view model and publishes it. A logged-out user is sent to
 * login and no request is made. Otherwise the request runs with a loading indicator, errors become
 * a failed result, and only a success is copied into the model.
 */
package com.fenlator.ui.popup.viewmodel

import android.app.Activity
import app.payment.OrderDetailBean
import com.fenlator.net.NetRequest
import common.result.CommonResult
import service.PaymentApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 订单详情加载
 */
internal class OrderDetailLoader(
    private val model: BuyViewModel,
    private val activity: Activity,
    private val orderId: String
) {

    suspend fun load(): CommonResult<OrderDetailBean> {
        val useInfo = model.userService
        if (!useInfo.isLogin()) {
            val appCompatActivity = activity
            // Login is opened on the main thread because it starts UI from the activity.
            withContext(Dispatchers.Main) {
                useInfo.openLogin(appCompatActivity)
            }
            return CommonResult.create()
        }
        val loadingDialog = activity
        val commonResult = try {
            NetRequest.fetchWithLoading(loadingDialog, useInfo, {
                PaymentApi.instance.getOrderDetail(orderId)
            })
        } catch (e: Exception) {
            CommonResult.create(msg = e.message)
        }
        val result: CommonResult<OrderDetailBean> = commonResult

        // The model is updated on the main thread; a failed result leaves orderDetail unchanged.
        withContext(Dispatchers.Main) {
            if (result.isSuccess()) {
                model.orderDetail.value = result.data
            }
        }
        return result
    }
}

/*
 * Creates a payment order for a BuyViewModel and returns the resulting PlaceOrderBean. It follows
 * the same flow as the coin order. A signed-out user is routed to login first. The createOrder
 * call runs through NetRequest.fetchWithLoading, and any exception is caught into a failure
 * result. A successful result is published to placeOrderLiveData before the result is returned.
 */
package com.fenlator.ui.popup.viewmodel

import android.app.Activity
import app.api.Api
import app.payment.CreateOrderRequest
import app.payment.PlaceOrderBean
import com.fenlator.R
import com.fenlator.ext.checkTagInfo
import com.fenlator.net.NetRequest
import common.result.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaceOrderCoroutine(private val model: BuyViewModel, private val activity: Activity, private val createOrderBo: CreateOrderRequest) {
    suspend fun run(): CommonResult<PlaceOrderBean?> {
        // Not logged in: show the login screen on the main thread and return code 3
        if (!model.userService.isLogin()) {
            withContext(Dispatchers.Main){
                model.userService.openLogin(activity)
            }
            return CommonResult.Factory.create(
                0,
                3,
                null
            )
        }
        val result = try {
            // The four CreateOrderRequest fields are passed by position, so their order must match
            // the parameter order of createOrder.
            NetRequest.fetchWithLoading(
                activity, model.userService, { Api.getInstance().createOrder( createOrderBo.productId,  createOrderBo.couponKey,  createOrderBo.payMethod,  createOrderBo.expectedPrice) }
            )
        } catch (exception: Exception) {
            exception.toString()
            checkTagInfo(model.tag)
            // A failed call still yields a result rather than propagating the exception. It
            // carries 1 and the formatted request-failed message.
            CommonResult.Factory.create(
                0,
                1,
                model.context.getString(R.string.txt_request_failed, exception.message ?: "")
            )
        }
        // Switching to Main is required because LiveData value assignment is main-thread only.
        // Failed results leave placeOrderLiveData unchanged.
        withContext(Dispatchers.Main) {
            if (result.isSuccess()) {
                model.placeOrderLiveData.value = result.data
            }
        }
        return result
    }
}

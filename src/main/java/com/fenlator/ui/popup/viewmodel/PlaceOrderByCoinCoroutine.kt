/*
 * Places a coin-paid order for a BuyViewModel. A signed-out user is sent to login and gets an
 * early result. Otherwise the API call runs through NetRequest.fetchWithLoading, and any thrown
 * exception is turned into a failure result.
 */
package com.fenlator.ui.popup.viewmodel

import android.app.Activity
import app.api.Api
import app.model3.PlaceOrderBody
import com.fenlator.R
import com.fenlator.ext.checkTagInfo
import com.fenlator.net.NetRequest
import common.result.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaceOrderByCoinCoroutine(private val model: BuyViewModel, private val activity: Activity, private val placeOrderBody: PlaceOrderBody) {
    suspend fun run(): CommonResult<Boolean?> {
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
            NetRequest.fetchWithLoading(
                activity, model.userService, { Api.getInstance().placeOrderByCoin( placeOrderBody) }
            )
        } catch (exception: Exception) {
            exception.toString()
            checkTagInfo(model.tag)
            // The failure result puts 1 where the signed-out case puts 3. Its message is the
            // request-failed string with the exception message, or an empty string when that
            // message is null.
            CommonResult.Factory.create(
                0,
                1,
                model.context.getString(R.string.txt_request_failed, exception.message ?: "")
            )
        }
        // LiveData value must be set on the main thread. Only a successful result updates
        // placeOrderByCoinLiveData, and every result is still returned to the caller.
        withContext(Dispatchers.Main) {
            if (result.isSuccess()) {
                model.placeOrderByCoinLiveData.value = result.data
            }
        }
        return result
    }
}

/*
 * Drives a VIP purchase through BuyViewModel against a local server. It loads the plans, prices
 * the first plan with no coupon, and places an order. It then fetches that order's details. Each
 * step is asynchronous, so the test turns the main looper with idleUntil until the awaited value
 * appears.
 */
package com.fenlator.ui.popup.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.payment.CreateOrderRequest
import app.payment.OrderDetailBean
import app.payment.PlaceOrderBean
import common.result.CommonResult
import kotlinx.coroutines.launch
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.BaseApplication
import com.fenlator.mvc.account.service.UserServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** VIP purchase against the server stand-in, through the buy view model: products, a price, an order that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class BuyViewModelTest {

    @Test
    fun productsPriceAndAnUnpaidOrder() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val userService = UserServiceImpl()
        // The member is registered through the same service that the view model gets, so the
        // orders below are made as that member.
        AppStart.register(server, "13800005555", userService)
        val viewModel = BuyViewModel(userService, RuntimeEnvironment.getApplication() as BaseApplication)

        viewModel.loadProductData(0)
        // Product lists are kept in a map keyed by the type passed in, here 0.
        idleUntil { viewModel.productLists.value.containsKey(0) }
        val products = viewModel.productLists.value[0]!!
        assertEquals(listOf("VIP 1 month", "VIP 12 months"), products.map { it.productName })

        // An empty coupon id prices the plan with no discount, which gives the full 15.0.
        viewModel.computeProductPayPrice(products[0].productId, "")
        idleUntil { viewModel.payPriceResultLive.value != null }
        assertEquals(15.0, viewModel.payPriceResultLive.value!!.quote.payPrice!!, 0.001)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // The order calls resume on the main thread, so they run in the view model's scope while the test turns the looper.
        var placed: CommonResult<PlaceOrderBean?>? = null
        var detail: CommonResult<OrderDetailBean>? = null
        viewModel.viewModelScope.launch {
            placed = viewModel.createOrder(activity, CreateOrderRequest(products[0].productId, "", "alipay", "15.00"))
            placed!!.data?.orderId?.let { detail = viewModel.fetchOrderResult(activity, it) }
        }
        // The wait also ends if placing the order failed; otherwise a failed order would leave
        // detail null and the test would wait forever.
        idleUntil { detail != null || placed?.isSuccess() == false }
        // The server's message is used as the failure text if the order was refused.
        assertTrue(placed!!.msg, placed!!.isSuccess())
        assertTrue(detail!!.isSuccess())
        // The billing stand-in takes no payment: the order stays unpaid.
        assertEquals(0, detail!!.data!!.tradeState)
        // Placing an order also publishes the result to placeOrderLiveData.
        assertNotNull(viewModel.placeOrderLiveData.value)
    }
}

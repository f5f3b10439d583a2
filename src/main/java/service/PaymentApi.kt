package service

import app.model.GetBuyPriceBean
import app.payment.CouponPageData
import app.model3.PlaceOrderBody
import app.net.gson.GsonConverterFactory
import app.payment.ComputePriceBean
import app.payment.CouponBean
import app.payment.OrderDetailBean
import app.payment.PlaceOrderBean
import app.payment.ProductData
import app.prefs.AppSettings
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import top.wangchenyan.common.net.ApiResult

/**
 * The purchase calls of the buy popups and the VIP page: products, coupons, prices, orders and
 * their state. The server's payment is a billing stand-in: an order stays unpaid.
 * [app.api.Api] and [app.api.ApiClient] hand out this same service.
 */
interface PaymentApi {

    @GET("/v2/goods/list")
    suspend fun getAllProducts(): ApiResult<List<ProductData>>

    @GET("/v2/goods/list/vip/{goodsClass}")
    suspend fun getProductsByClass(@Path("goodsClass") productClass: Int): ApiResult<List<ProductData>>

    /** The best coupon of the member's that the product takes, or none. */
    @GET("/v2/goods/coupon/availableList")
    suspend fun getProductCoupon(@Query("productId") productId: String): ApiResult<CouponBean>

    @GET("/v2/goods/computePrice")
    suspend fun computePayPrice(
        @Query("productId") productId: String,
        @Query("couponKey") couponKey: String,
    ): ApiResult<ComputePriceBean>

    @GET("/v2/member/coupon/list")
    suspend fun getCouponList(
        @Query("productId") productId: String,
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiResult<CouponPageData>

    /** The coin price of an episode and of the whole title. */
    @GET("/v3/detail/chapterPrice")
    suspend fun placeOrder(
        @Query("businessId") priceId: Long,
        @Query("businessType") orderType: Int,
        @Query("chapterId") couponId: Long,
    ): ApiResult<GetBuyPriceBean>

    /** Places an order with every parameter in the query. */
    @POST("/v3/pay/order/place")
    suspend fun createOrder(
        @Query("productId") productId: String,
        @Query("couponKey") couponKey: String,
        @Query("payMethod") payMethod: String,
        @Query("expectedPrice") expectedPrice: String?,
    ): ApiResult<PlaceOrderBean>

    /** Unlocks an episode or a title with coins. */
    @POST("/v2/pay/order/media/place")
    suspend fun placeOrderByCoin(@Body body: PlaceOrderBody): ApiResult<Boolean>

    @POST("/v2/pay/order/detail/{orderId}")
    suspend fun getOrderDetail(@Path("orderId") orderId: String): ApiResult<OrderDetailBean>

    companion object {
        val instance: PaymentApi by lazy {
            Retrofit.Builder()
                .baseUrl(AppSettings.getApiDomain2())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .client(HttpClientHolder.client)
                .build()
                .create(PaymentApi::class.java)
        }
    }
}

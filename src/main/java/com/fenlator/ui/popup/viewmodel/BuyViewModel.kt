/*
 * A view model for the VIP purchase page. It loads product lists for each product class into a
 * cached map, asks for a chosen product's default coupon and the pay price for a product with a
 * coupon, places orders and polls order details. Results go out through StateFlow and LiveData,
 * and many aliases expose the same holders under other names. Coupon and price requests carry
 * sequence numbers, so only the newest answer is written. loadProductDefaultCoupon looks the
 * product up in the cached lists, so it finds a selected product only after loadProductData has
 * stored that product's class.
 */
package com.fenlator.ui.popup.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import androidx.appcompat.app.AppCompatActivity
import app.model.GetBuyPriceBean
import app.payment.ComputePriceBean
import app.payment.CouponBean
import app.payment.CouponDetailBean
import app.model3.CouponListBean
import app.payment.CreateOrderRequest
import app.payment.OrderDetailBean
import app.payment.PlaceOrderBean
import app.payment.ProductData
import common.result.CommonResult
import com.fenlator.BaseApplication
import com.fenlator.R
import com.fenlator.common.CurrencyUtil
import com.fenlator.ext.eTag
import com.fenlator.ext.iTag
import com.fenlator.mvc.account.service.UserService
import com.fenlator.net.NetRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import androidx.lifecycle.asFlow
import service.PaymentApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * userService gates submitOrder behind login, and appContext supplies the localized error strings
 * put into errorMessageState.
 */
class BuyViewModel(
    val userService: UserService,
    private val appContext: BaseApplication
) : BaseViewModel() {

    /**
     * 缓存的商品列表，key 为 productClass，-1 表示全部商品。
     *
     * 每个分类只请求一次，之后直接复用已缓存的数据。
     */
    private val productListsMutable = MutableStateFlow(emptyMap<Int, List<ProductData>>())
    /**
     * Each update replaces the whole map with the old map plus one pair, so collectors get a new
     * map every time, and reloading a class overwrites its entry.
     */
    val productLists: StateFlow<Map<Int, List<ProductData>>> = productListsMutable

    /**
     * 下单成功后的结果。
     */
    private val _purchaseResultLive = MutableLiveData<GetBuyPriceBean?>(null)
    /**
     * Written only by submitOrder on success; nothing here resets it to null.
     */
    val purchaseResultLive: LiveData<GetBuyPriceBean?> = _purchaseResultLive

    /**
     * 最近一次请求到的商品默认优惠券，请求失败时为空。
     */
    private val _productDetailLive = MutableLiveData<CouponBean?>(null)
    val productDetailLive: LiveData<CouponBean?> = _productDetailLive
    /** The paywall reads the default coupon under this name (observeCouponData). */
    val couponData: LiveData<CouponBean?> get() = productDetailLive

    /**
     * 商品默认优惠券结果，携带对应的 productId。
     */
    private val _productCouponResultLive = MutableLiveData<ProductCouponResult?>(null)
    /**
     * Unlike productDetailLive, this carries the productId, so an observer can tell which product
     * the coupon, or its absence, belongs to.
     */
    val productCouponResultLive: LiveData<ProductCouponResult?> = _productCouponResultLive

    /**
     * 优惠券列表状态。
     */
    sealed class CouponState {
        object Idle : CouponState()
        object Empty : CouponState()
        data class Loaded(val coupons: ArrayList<CouponBean>) : CouponState()
        data class Error(val message: String?) : CouponState()
    }

    /**
     * The writable flow is internal, while couponStateFlow gives the same state as a read-only
     * view.
     */
    internal val couponState = MutableStateFlow<CouponState>(CouponState.Idle)
    val couponStateFlow: StateFlow<CouponState> = couponState.asStateFlow()

    /**
     * Holds the raw quote and is cleared and set in step with _payPriceResultLive.
     */
    private val payPriceLive = MutableLiveData<ComputePriceBean?>(null)

    /**
     * 支付价格计算结果，同时保留请求时的商品和优惠券。
     */
    data class ProductComputePriceResult(
        val productId: String,
        val couponKey: String,
        val quote: ComputePriceBean,
    )

    /**
     * Null while a quote is pending, after resetPayPrice, or when the server returns no quote.
     */
    private val _payPriceResultLive = MutableLiveData<ProductComputePriceResult?>(null)
    val payPriceResultLive: LiveData<ProductComputePriceResult?> = _payPriceResultLive

    private val _couponListLive = MutableLiveData<CouponListBean?>(null)
    val couponListLive: LiveData<CouponListBean?> = _couponListLive

    val couponFlag = MutableLiveData<Boolean?>(null)

    private val _couponDetailLive = MutableLiveData<CouponDetailBean?>(null)
    val couponDetailLive: LiveData<CouponDetailBean?> = _couponDetailLive

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    private val _errorMessageState = MutableStateFlow<String?>(null)
    val errorMessageState: StateFlow<String?> = _errorMessageState

    /**
     * Classes whose list is already in productLists. A class is added only after its fetch
     * succeeds, so a failed class is fetched again on the next call, and a second call made before
     * the first fetch finishes launches another fetch.
     */
    private val _loadedProductClassesFlow = MutableStateFlow(emptySet<Int>())
    val loadedProductClassesFlow: StateFlow<Set<Int>> = _loadedProductClassesFlow.asStateFlow()

    /**
     * 保护商品列表的读改写，避免并发请求相互覆盖。
     */
    private val productClassLoadMutex = Mutex()

    /**
     * Each request takes ++sequence and writes its result only if the counter still equals its
     * number. Requests 1 and 2 are started; if 1 returns last, the counter is 2, so 1's result is
     * dropped.
     */
    private var couponRequestSequence = 0L
    private var payPriceRequestSequence = 0L
    /**
     * The coroutine of the latest price calculation, kept so that a new request or resetPayPrice
     * can cancel it.
     */
    private var payPriceJob: Job? = null

    val tag = BuyViewModel::class.simpleName.orEmpty()

    val context: BaseApplication get() = appContext

    val placeOrderLiveData = MutableLiveData<PlaceOrderBean?>(null)
    val placeOrderByCoinLiveData = MutableLiveData<Boolean?>(null)

    /**
     * 订单详情，只在服务端返回成功时更新；tradeState 为 1 才表示已支付。
     */
    val orderDetail = MutableLiveData<OrderDetailBean?>(null)

    /**
     * 创建支付订单，成功的结果发布到 placeOrderLiveData。
     */
    suspend fun createOrder(activity: Activity, request: CreateOrderRequest) =
        PlaceOrderCoroutine(this, activity, request).run()

    /**
     * 向服务端查询订单状态，成功的结果发布到 orderDetail。
     */
    suspend fun fetchOrderResult(activity: Activity, orderId: String) =
        OrderDetailLoader(this, activity, orderId).load()

    /**
     * The VIP purchase page's view of this model: its loading flag, the products of the class it
     * asked for last, the chosen product, that product's default coupon, the quoted pay price and
     * the id of the order it placed.
     */
    private val requestedProductClass = MutableStateFlow<Int?>(null)
    /**
     * Set by loadProductDefaultCoupon, and null when the product is in none of the cached lists.
     */
    private val selectedProductState = MutableStateFlow<ProductData?>(null)

    val loading: StateFlow<Boolean> get() = loadingState

    /**
     * Emits when either the map or the requested class changes. With class 3 requested and only -1
     * cached, it emits an empty list until class 3's list arrives.
     */
    val products: Flow<List<ProductData>> =
        combine(productLists, requestedProductClass) { lists, productClass -> productClass?.let { lists[it] }.orEmpty() }

    val selectedProduct: StateFlow<ProductData?> = selectedProductState.asStateFlow()

    val coupon: Flow<CouponBean?> = productCouponResultLive.asFlow().map { it?.coupon }

    /** The payable price of the latest quote; null while none is known. */
    val payPrice: Flow<Double?> = payPriceResultLive.asFlow().map { it?.quote?.payPrice }

    /** What the page pays: the latest quote's pay price, 0 while none is known. */
    val couponDiscount: Flow<Double> = payPrice.map { it ?: 0.0 }

    /**
     * Maps a null order to an empty string, so collectors never see null.
     */
    val orderId: Flow<String> = placeOrderLiveData.asFlow().map { it?.orderId.orEmpty() }

    /** The same states under the names the page's observer helpers (main/goods/fragment) use. */
    val flagFlow: StateFlow<Boolean> get() = loadingState
    val messageFlow: StateFlow<String?> get() = errorMessageState
    val productListFlow: StateFlow<Map<Int, List<ProductData>>> get() = productLists
    val productCouponResult: LiveData<ProductCouponResult?> get() = productCouponResultLive
    val computePriceResult: LiveData<ProductComputePriceResult?> get() = payPriceResultLive
    val placeOrderResult: LiveData<PlaceOrderBean?> get() = placeOrderLiveData
    val vipResult: LiveData<OrderDetailBean?> get() = orderDetail
    /**
     * pendingOrder and orderRequest share placeOrderLiveData, and pendingPayment and
     * placeOrderError share orderDetail, so a write through any alias changes all of them.
     */
    val pendingOrder: MutableLiveData<PlaceOrderBean?> get() = placeOrderLiveData
    val pendingPayment: MutableLiveData<OrderDetailBean?> get() = orderDetail
    val orderRequest: MutableLiveData<PlaceOrderBean?> get() = placeOrderLiveData
    val placeOrderError: MutableLiveData<OrderDetailBean?> get() = orderDetail

    /** One poll of a placed order: a successful answer goes to orderDetail, as fetchOrderResult does. */
    suspend fun queryOrder(orderId: String) {
        // A failed call is only logged and an unsuccessful result is ignored, so orderDetail keeps
        // its last value in both cases.
        runCatching { PaymentApi.instance.getOrderDetail(orderId) }
            .onSuccess { result -> if (result.isSuccess()) orderDetail.value = result.b() }
            .onFailure { eTag(tag) }
    }

    /**
     * The flow is declared with an empty set; this writes that same empty value again.
     */
    init {
        // 显式复位已加载的分类集合。
        _loadedProductClassesFlow.value = emptySet()
    }

    /**
     * 未登录时先打开登录页；下单成功后发布结果。
     */
    suspend fun submitOrder(
        activity: AppCompatActivity,
        priceId: Long,
        orderType: Int,
        couponId: Long
    ): CommonResult<GetBuyPriceBean> {
        // When not logged in, the login page opens and an empty CommonResult is returned without
        // any request, so callers must check isSuccess.
        if (!userService.isLogin()) {
            userService.openLogin(activity)
            return CommonResult.create()
        }
        // apply hands back the same result, having first published its data when it succeeded.
        return NetRequest.fetchWithLoading(
            activity,
            userService
        ) {
            ApiClient.instance().placeOrder(priceId, orderType, couponId)
        }.apply {
            if (isSuccess()) {
                _purchaseResultLive.value = data
            }
        }
    }

    /**
     * 取消进行中的价格计算并清空已有结果。
     */
    fun resetPayPrice() {
        // Bumping the counter makes any in-flight result stale even if the cancel has not yet
        // reached the coroutine.
        payPriceRequestSequence += 1
        payPriceJob?.cancel()
        payPriceJob = null
        payPriceLive.value = null
        _payPriceResultLive.value = null
    }

    /**
     * 计算商品使用指定优惠券后的支付价格，只有最新一次请求的结果会写回。
     */
    fun computeProductPayPrice(productId: String, couponKey: String) {
        // The previous calculation is cancelled before the new sequence number is taken, so at
        // most one job is kept.
        payPriceJob?.cancel()
        val requestSequence = ++payPriceRequestSequence
        payPriceJob = viewModelScope.launch {
            // Clearing at the start lets observers show nothing while the new quote is pending.
            payPriceLive.value = null
            _payPriceResultLive.value = null
            runCatching {
                ApiClient.instance().computePayPrice(productId, couponKey).b()
            }.onSuccess { quote ->
                if (requestSequence == payPriceRequestSequence && quote != null) {
                    payPriceLive.value = quote
                    _payPriceResultLive.value = (
                        ProductComputePriceResult(
                            productId = productId,
                            couponKey = couponKey,
                            quote = quote,
                        )
                    )
                }
            }.onFailure { throwable ->
                if (throwable !is CancellationException) {
                    throwable.message
                    eTag(tag)
                    _errorMessageState.value = appContext.getString(R.string.price_calculation_failed)
                }
            }
        }
    }

    /**
     * 按 productClass 加载商品列表，已加载过的分类不再请求。
     */
    fun loadProductData(productClass: Int) {
        iTag(tag)
        requestedProductClass.value = productClass
        // With the site config disabled, the all-products class gets an empty list and is marked
        // loaded at once, with no network call.
        if (productClass == PRODUCT_LIST_ALL && !CurrencyUtil.getSiteConfig().enabled) {
            productListsMutable.value = productListsMutable.value + (productClass to emptyList())
            _loadedProductClassesFlow.value = _loadedProductClassesFlow.value + productClass
            return
        }
        if (_loadedProductClassesFlow.value.contains(productClass)) {
            return
        }
        viewModelScope.launch {
            try {
                // The loading flag is raised and the previous error cleared before fetching;
                // finally lowers the flag even after a failure.
                _loadingState.value = true
                _errorMessageState.value = null
                fetchProductsInternal(productClass)
            } catch (error: Exception) {
                error.toString()
                eTag(tag)
                _errorMessageState.value = appContext.getString(R.string.data_loading_failed_retry)
            } finally {
                _loadingState.value = false
            }
        }
    }

    /**
     * Shared by loadProductData and the companion fetchProducts. It does not check the loaded set,
     * so every call hits the network; -1 uses the all-products endpoint.
     */
    private suspend fun fetchProductsInternal(productClass: Int) {
        try {
            iTag(tag)
            val response = if (productClass == PRODUCT_LIST_ALL) {
                ApiClient.instance().getAllProducts()
            } else {
                ApiClient.instance().getProductsByClass(productClass)
            }
            iTag(tag)
            // A null data field becomes an empty list, which is still stored and its class marked
            // loaded.
            val safeProductList = sanitizeProductListForLocalMode(response.data.orEmpty(), productClass)
            safeProductList.size
            iTag(tag)
            productClassLoadMutex.withLock {
                productListsMutable.value = productListsMutable.value + (productClass to safeProductList)
            }
            // Added after the map write, so a class in the set always has its list in
            // productLists.
            _loadedProductClassesFlow.value = _loadedProductClassesFlow.value + productClass
        } catch (error: Exception) {
            error.toString()
            eTag(tag)
            _errorMessageState.value = appContext.getString(R.string.data_loading_failed_retry)
        }
    }

    /**
     * 只处理全部商品列表：多站点开启时把说明文本转换为当前币种，未开启时返回空列表。
     * 其它分类原样返回。
     */
    private fun sanitizeProductListForLocalMode(
        productList: List<ProductData>,
        productClass: Int,
    ): List<ProductData> {
        // Class 5 is returned unchanged; class -1 gives an empty list when the site config is
        // disabled, and localized copies otherwise.
        if (productClass != PRODUCT_LIST_ALL) {
            return productList
        }
        if (!CurrencyUtil.getSiteConfig().enabled) {
            return emptyList()
        }
        // Null description fields are passed to localizeCurrency as empty strings, so the copies
        // hold whatever it returns for an empty string.
        return productList.map { productData ->
            productData.copy(
                showDesc = CurrencyUtil.localizeCurrency(productData.showDesc ?: ""),
                desc = CurrencyUtil.localizeCurrency(productData.desc ?: ""),
                useDesc = CurrencyUtil.localizeCurrency(productData.useDesc ?: ""),
                giftMessage = CurrencyUtil.localizeCurrency(productData.giftMessage.orEmpty()),
            )
        }
    }

    /**
     * 请求商品的默认优惠券，只有最新一次请求的结果会写回。
     */
    fun loadProductDefaultCoupon(productId: String) {
        // Scans every cached list and takes the first product with a matching productId; a product
        // listed under both -1 and its own class is taken from whichever list the map yields
        // first.
        selectedProductState.value = productLists.value.values.flatten().firstOrNull { it.productId == productId }
        val requestSequence = ++couponRequestSequence
        viewModelScope.launch {
            runCatching {
                ApiClient.instance().getProductCoupon(productId).b()
            }.onSuccess { coupon ->
                coupon.toString()
                iTag(tag)
                // 只允许最新一次请求回写结果。
                if (requestSequence == couponRequestSequence) {
                    _productDetailLive.value = coupon
                    _productCouponResultLive.value = (
                        ProductCouponResult(
                            productId = productId,
                            coupon = coupon,
                        )
                    )
                }
            }.onFailure { throwable ->
                throwable.message
                eTag(tag)
                // Failures are also sequence-checked and publish a null coupon, so the page can
                // move on for that product.
                if (requestSequence == couponRequestSequence) {
                    _productDetailLive.value = null
                    _productCouponResultLive.value = (
                        ProductCouponResult(
                            productId = productId,
                            coupon = null,
                        )
                    )
                }
            }
        }
    }

    /**
     * 商品默认优惠券结果，coupon 为空表示没有优惠券或请求失败。
     */
    data class ProductCouponResult(
        val productId: String,
        val coupon: CouponBean?,
    )

    companion object {
        /**
         * The productLists key and productClass value meaning all products.
         */
        const val PRODUCT_LIST_ALL = -1

        /** Loads the product list of [productClass] into [viewModel], under the name its continuation calls. */
        @JvmStatic
        suspend fun fetchProducts(viewModel: BuyViewModel, productClass: Int) = viewModel.fetchProductsInternal(productClass)
    }
}

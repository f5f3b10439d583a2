package com.fenlator.ui.popup

import android.os.CountDownTimer
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import com.fenlator.common.CurrencyUtil
import config.PayConfig
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.listeners.SwitchingCallback
import app.payment.CouponBean
import app.payment.OrderDetailBean
import app.payment.ProductData
import prefs.PrefsStore
import com.fenlator.BaseApplication
import com.fenlator.R
import com.fenlator.databinding.PopupPlayMediaBuyBinding
import com.blankj.utilcode.util.TimeUtils
import com.fenlator.mvc.account.service.UserService
import com.fenlator.ui.popup.fragment.ProductShelfFragment
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.utils.timer.TickTimer
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The paywall: a bottom sheet that sells VIP (MEMBER / SVIP) or coin products for the title being
 * played or read. The chosen product is ordered through [BuyViewModel]; the popup then asks the
 * server for the order's trade state and reports success to its callbacks only when the server
 * says the order is paid (tradeState 1).
 */
class PlayMediaBuyPopup(
    activity: AppCompatActivity,
    val userService: UserService,
    buyViewModel: BuyViewModel?,
    val buyType: BuyType,
    val episode: Any? = null,
    val source: String = "0",
    val businessType: Int = 0,
    val permission: Int? = null,
) : BottomPopupView(activity) {

    /** Coin unlock from a reader: no view model is handed in, the popup makes its own. */
    constructor(activity: AppCompatActivity, account: UserService, type: BuyType, businessType: Int, permission: Int?) :
        this(activity, account, null, type, null, "0", businessType, permission)

    enum class BuyType { SVIP, MEMBER, COIN }

    /** Which product lists the tabs show: -1 coins, 0 VIP ("drama"), or VIP then coins (1 is SVIP). */
    enum class Tab { COIN_AND_DRAMA_TOGETHER, DRAMA_ONLY, COIN_ONLY, DRAMA_THEN_COIN }

    val TAG = "PlayMediaBuyPopup"
    val hostActivity = activity
    val buyViewModel: BuyViewModel = buyViewModel ?: BuyViewModel(userService, activity.application as BaseApplication)
    val unlockMode = if (buyType == BuyType.COIN) Tab.COIN_ONLY else Tab.DRAMA_ONLY
    private val keys = when (unlockMode) {
        Tab.COIN_AND_DRAMA_TOGETHER -> listOf(-1)
        Tab.DRAMA_ONLY -> listOf(0)
        Tab.COIN_ONLY -> listOf(-1)
        Tab.DRAMA_THEN_COIN -> listOf(0, -1)
    }
    val scope get() = hostActivity.lifecycleScope
    val prefsStore: PrefsStore = PrefsStore.get("com.waqufm.system")

    var onCallback: ((Boolean) -> Unit)? = null
    private var vipCallback: ((Boolean) -> Unit)? = null
    var buyZhudouCallBack: ((String, Any?) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    var selectedTab = 0
    var selectedProduct: ProductData? = null
    val productData get() = selectedProduct
    var couponId = ""
    var payPrice = 0.0
    var orderId = ""
    var lastOrderId: String? = null
    var retryCount = 0
    var orderJob: Job? = null
    var tickTimer: TickTimer? = null
    var countDownTimer: CountDownTimer? = null
    var wxPayPopup: WxPayImgPopup? = null
    var preOrderPopup: PreOrderPopup? = null
    val resultType get() = if (buyType == BuyType.COIN) 1 else 0
    val loadedTabs = HashMap<Int, Boolean>()
    val dataLoadedMap = HashMap<Int, Boolean>()
    private val fragments = ArrayList<ProductShelfFragment>()
    val discountTipView: TextView get() = findViewById(R.id.product_account_balance)
    val binding by lazy { PopupPlayMediaBuyBinding.bind(this) }
    /** Set when a product is chosen: the coupons loaded next are applied (one) or offered (several). */
    var pendingCouponSelect = false

    /** The pay method the order is placed with: 0 WeChat Pay, 1 Alipay, -1 none (the site's default first). */
    var payType = when (PayConfig.getDefaultPayMethod()) { "wxpay" -> 0; "alipay" -> 1; else -> -1 }

    /** The account whose coins the popup shows. */
    val userViewModel: UserService get() = userService
    val loadingView: ProgressBar get() = PlayMediaBuyProgressBarLookup(this).invoke()
    /** The chosen coupon's time left, counted down by CouponCountdownTimer. */
    var remainingMillis = 0L

    override fun getImplLayoutId() = R.layout.popup_play_media_buy

    fun setJiesuoCallBack(callback: (Boolean) -> Unit) { onCallback = callback }
    fun getJiesuoCallBack(): (Boolean) -> Unit = onCallback ?: {}
    fun setOpenVipCallBack(callback: (Boolean) -> Unit) { vipCallback = callback }
    fun setDismissListener(listener: () -> Unit) { dismissListener = listener }

    override fun onCreate() {
        super.onCreate()
        keys.forEach { _ -> fragments.add(CoinProductFragmentFactory(this).invoke()) }
        val pager = ViewPagerProvider(this).invoke()
        pager.adapter = object : FragmentStateAdapter(hostActivity) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        pager.registerOnPageChangeCallback(PlayMediaPageListener(this))
        val tabs = TabLayoutProvider(this).invoke()
        tabs.addOnTabSelectedListener(PlayMediaTabListener(this))
        TabLayoutMediator(tabs, pager, SwitchingCallback(0, this)).attach()
        ImageViewProvider(this).invoke().setOnClickListener { onCloseClick(this) }
        FindPopupLinearLayoutLambda(this).invoke().setOnClickListener { onBuyButtonClick(this) }
        launchCollectors()
        observePlaceOrder()
        observeOrderTradeState()
        observeCouponData()
        observeComputePriceData()
        scope.launch { SetupUICoroutine.setupUI(this@PlayMediaBuyPopup) }
        updatePaymentOptionStyle()
        loadData()
    }

    private val collectorJobs = ArrayList<Job>()

    private fun launchCollectors() {
        collectorJobs += scope.launch { ProductListCollector(this@PlayMediaBuyPopup).collect() }
        collectorJobs += scope.launch { ProductCouponListCollector(this@PlayMediaBuyPopup).collect() }
        collectorJobs += scope.launch { observeLoadingState() }
        collectorJobs += scope.launch { observeErrorState() }
    }

    override fun onShow() {
        super.onShow()
        if (collectorJobs.none { it.isActive }) launchCollectors()
    }

    /** Loads the product lists of the popup's tabs. */
    fun loadData() {
        keys.forEach { buyViewModel.loadProductData(it) }
    }

    fun dismissPopup() = c()

    /** The account's coin balance in the balance row; none shows as 0. */
    fun updateBalance(coins: Int?) {
        TitleTextProvider(this).invoke().text = CurrencyUtil.getLocalizedString(context, R.string.ye_txt, "${coins ?: 0}")
    }

    /** The buy button can be pressed only while a pay method is chosen. */
    fun updatePaymentOptionStyle() {
        FindPopupLinearLayoutLambda(this).invoke().isEnabled = payType != -1
    }

    /** The tab's label shows the selected tab's icon on its left; the others show none. */
    fun updatePackageIconsDrawbleLeft(position: Int) {
        val tabs = TabLayoutProvider(this).invoke()
        for (i in 0 until tabs.tabCount) tabs.getTabAt(i)?.setIcon(if (i == position) R.drawable.ic_checked_selected else 0)
    }

    /** Keeps [root] clear of the system bars: [marginTop] above, [marginBottom] plus the navigation bar below. */
    fun applyInsets(root: ConstraintLayout, marginTop: Int, marginBottom: Int, insets: WindowInsetsCompat?) {
        val bars = insets?.getInsets(WindowInsetsCompat.Type.systemBars())
        root.setPadding(root.paddingLeft, marginTop, root.paddingRight, marginBottom + (bars?.bottom ?: 0))
    }

    fun getPopupFragment(index: Int): ProductShelfFragment? = fragments.getOrNull(index)

    fun selectProductAt(position: Int, fragment: ProductShelfFragment) {
        if (position == selectedTab) fragment.getSelectedProduct()?.let { onProductSelected(it.productId, it) }
    }

    fun spuIdAt(position: Int) = keys.getOrElse(position) { -1 }

    /** The chosen product is priced again with the chosen coupon and its default coupon is asked for. */
    fun onProductSelected(productId: String, product: ProductData) {
        selectedProduct = product
        couponId = ""
        pendingCouponSelect = true
        payPrice = product.price?.toDoubleOrNull() ?: 0.0
        buyViewModel.loadProductDefaultCoupon(productId)
        buyViewModel.computeProductPayPrice(productId, couponId)
    }

    /** A product chosen while its coupon loads: observeCouponData prices it before the selected one. */
    var pendingPackage: ProductData? = null
    /** The product that the coupon data prices (the chosen product). */
    var selectedPackage: ProductData?
        get() = selectedProduct
        set(value) { selectedProduct = value }
    val logTag get() = TAG

    /** Prices [product] with no coupon; the coupon row shows none. */
    fun computePriceWithoutCoupon(product: ProductData) {
        countDownTimer?.cancel()
        binding.textView4.text = context.getString(R.string.no_coupon)
        binding.textView3.visibility = android.view.View.GONE
        couponId = ""
        buyViewModel.computeProductPayPrice(product.productId, couponId)
    }

    /** Prices [product] with its default [coupon], as picking it in the chooser does. */
    fun computePriceWithCoupon(coupon: CouponBean, product: ProductData) = selectCoupon(coupon, product)

    /** Applies the coupon to the chosen product, as picking it in the chooser does. */
    fun selectCoupon(coupon: CouponBean, product: ProductData) {
        selectedProduct = product
        CouponSelectedHandler(this).invoke(coupon)
    }

    /** Counts down to the coupon's end time ("yyyy-MM-dd HH:mm:ss") in the coupon row. */
    fun startCouponCountdown(endTime: String) {
        remainingMillis = TimeUtils.string2Millis(endTime) - System.currentTimeMillis()
        countDownTimer = CouponCountdownTimer(this, remainingMillis).start()
    }

    fun refreshPriceViews() {
        findViewById<TextView>(R.id.tvPayPrice).text = "\uffe5$payPrice"
    }

    /** Places the order for the chosen product; the result arrives through observePlaceOrder. */
    fun pay() {
        val product = selectedProduct ?: return
        val payMethod = when (payType) { 0 -> "wxpay"; 1 -> "alipay"; else -> return }
        scope.launch { handlePaymentClick(product, this@PlayMediaBuyPopup, payMethod) }
    }

    /** Asks the server for the order's trade state, once a second until OrderTradeStateHandler stops it. */
    fun queryOrderState(id: String) {
        tickTimer?.cancel()
        tickTimer = TickTimer().also { it.start(OrderTimerCallback(this, id)) }
    }

    fun retryOrder(id: String) = queryOrderState(id)

    /** Reached only for an order the server reports as paid. */
    fun handleOrderDetail(detail: OrderDetailBean) {
        if (detail.tradeState != 1) return
        if (buyType == BuyType.COIN) getJiesuoCallBack().invoke(true) else vipCallback?.invoke(true)
        buyZhudouCallBack?.invoke("1", detail)
        c()
    }

    fun releaseResources() {
        tickTimer?.cancel()
        countDownTimer?.cancel()
        orderJob?.cancel()
    }

    override fun onDismiss() {
        super.onDismiss()
        releaseResources()
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        dismissListener?.invoke()
    }

    companion object {
        const val DEFAULT_TAB_POSITION = 0
        @JvmStatic fun setCurrentPosition(popup: PlayMediaBuyPopup, position: Int) { popup.selectedTab = position }
        fun ownerOf(popup: PlayMediaBuyPopup): Any? = popup.hostActivity
        fun factoryOf(popup: PlayMediaBuyPopup): Any? = popup.hostActivity.defaultViewModelProviderFactory
        fun handleBuyClick(popup: PlayMediaBuyPopup, ref: Any?) = popup.pay()
        fun onBuyButtonClick(popup: PlayMediaBuyPopup) = popup.pay()
        fun onCloseClick(popup: PlayMediaBuyPopup) = popup.c()
    }
}

/*
 * Runs the VIP purchase screen: it shows a fixed grid of privileges, a product grid for the page's
 * product class, the coupon area and the WeChat/Alipay choice, and starts payment and order
 * polling. onViewCreated binds every view, sets the click dispatchers and starts one collector per
 * BuyViewModel flow; the collectors copy price, coupon, discount, product and order id into the
 * fragment's fields, and later handlers read those fields. resetCoupon and applyCoupon recompute
 * the pay price for selectedProduct. A new order id restarts the polling timer. onDestroyView
 * stops the coupon countdown and the polling, since both write to views or use the view lifecycle.
 */
package com.fenlator.main.goods.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import com.fenlator.common.CurrencyUtil
import com.fenlator.common.guide.DispatchingClickListener
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.ext.checkTagDebug
import com.fenlator.main.goods.GoodsViewModel
import com.fenlator.mvc.account.service.UserService
import com.fenlator.ui.popup.PreOrderPopup
import com.fenlator.ui.popup.WxPayImgPopup
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.utils.timer.TickTimer
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import config.PayConfig
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import app.listeners2.ClickDispatcher
import app.payment.CouponBean
import app.payment.ProductData
import plan.PlanAdapter
import prefs.PrefsStore
import app.privilege.Privilege
import product.ProductAdapter
import androidx.core.content.ContextCompat
import app.ui2.ClickDispatcher as UiClickDispatcher
import java.text.SimpleDateFormat

/**
 * VIP 购买页。
 */
class VipPurchaseFragment : HiltFragment() {
    /**
     * Passed to checkTagDebug when the view is built.
     */
    val logTag = javaClass.simpleName

    /**
     * Activity-scoped, so it is shared with the hosting activity; only its refresh flow is read
     * here, and each refresh reloads this page's products.
     */
    val activityViewModelLazy = activityViewModels<GoodsViewModel>()
    val viewModel by activityViewModelLazy

    lateinit var recyclerView: RecyclerView
    lateinit var packageRecyclerView: RecyclerView
    lateinit var adapter: PlanAdapter
    lateinit var productAdapter: ProductAdapter

    lateinit var btnOpenVip: Button
    lateinit var tvPlanTitle: TextView
    lateinit var tvPlanDesc: TextView
    lateinit var tvPlanPrice: TextView
    lateinit var couponLayout: LinearLayout
    lateinit var llCoupon: LinearLayout
    lateinit var tvCouponDesc: TextView
    lateinit var tvCouponTime: TextView
    lateinit var tvCoupon: TextView
    lateinit var progressBar: ProgressBar
    // 支付方式选择
    lateinit var wechatPaymentOption: FrameLayout
    lateinit var alipayPaymentOption: FrameLayout
    lateinit var wechatSelectedIndicator: ImageView
    lateinit var alipaySelectedIndicator: ImageView

    /**
     * Mirrors vm.selectedProduct; while it is null, coupon changes update the labels but never
     * recompute the price.
     */
    var selectedProduct: ProductData? = null
    /**
     * Last price from vm.payPrice; null means no price yet, and the join button stays disabled.
     */
    var priceAmount: Double? = null
    /**
     * Empty when no coupon is applied; resetCoupon sets it back to empty.
     */
    var couponCode: String = ""
    var couponDiscount: Double = 0.0
    // 支付方式: 0-微信, 1-支付宝, -1-无
    var paymentType: Int = -1
    /** When the coupon area was last tapped (the coupon list asked for); DispatchingClickListener kind 3 drops clicks within 500 ms of it. */
    var lastClickTime = 0L

    /**
     * Read from the "product_class" argument, defaulting to 0. The value -1 gives the Ali plan
     * texts and a two-column product grid, and it loads products only when the site config is
     * enabled.
     */
    var productClass = 0

    /**
     * Non-null only while a countdown runs; applyCoupon starts a new one only when this is null.
     */
    var couponTimer: CountDownTimer? = null
    var countdownMillis = 0L
    var selectedIndex = 0
    var selectedPlanId: String? = null

    val systemStorage = PrefsStore.get("com.waqufm.system")
    /**
     * The latest order id from vm.orderId, also the id that the polling timer queries.
     */
    var pendingOrderId: String = ""


    var preOrderPopup: PreOrderPopup? = null
    var wxPayImgPopup: WxPayImgPopup? = null

    var accountService: UserService? = null
    // 轮询定时器
    val timerHelper = TickTimer()

    /**
     * Fragment-scoped, unlike viewModel, so its state is dropped along with this page.
     */
    val vm: BuyViewModel by viewModels()

    /** The page's system store, its payment popups and the count of order polls, as its order helpers name them. */
    val storage: PrefsStore get() = systemStorage

    val loadingPopup: PreOrderPopup? get() = preOrderPopup

    val vipPopup: WxPayImgPopup? get() = wxPayImgPopup

    var pollCount = 0

    /**
     * Resolved through buyViewModel each time it is read, never cached here.
     */
    val userService: UserService get() = buyViewModel.userService

    /** The buy view model under the name the page's helpers use. */
    val buyViewModel: BuyViewModel get() = vm

    /** The price line of the chosen product (its price, and the original price when it differs). */
    lateinit var tvPriceDescription: TextView

    /** The page's loading view (its progress bar), hidden once its product list is in. */
    val loadingView: View get() = progressBar

    /** The spinner shown while the coupon list loads: the page's progress bar. */
    val couponProgressBar: ProgressBar get() = progressBar

    /** A live-data observer that runs the given block, as the page's observer helpers hand it on. */
    class ObserverFunctionAdapter<T>(private val block: (T) -> Unit) : Observer<T> {
        /**
         * Forwards each emitted value to the wrapped block, unchanged.
         */
        override fun onChanged(value: T) = block(value)
    }

    /** Places the order for [product] paid through [payMethod] ("wxpay" or "alipay"). */
    suspend fun startPayment(product: ProductData, payMethod: String) = paymentCoroutine(product, this, payMethod)

    /**
     * Inflates the layout without attaching it; onViewCreated looks up all views from this tree.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_vip_purchase, container, false)


    /**
     * Both the coupon countdown and the polling ticks touch views or viewLifecycleOwner, which are
     * gone after this point. Cancelling them here keeps stale ticks from reaching a destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelCouponTimer()
        // 停止轮询
        timerHelper.cancel()
    }

    /**
     * Views are bound before any listener or collector is set, because the collectors write to
     * these lateinit views as soon as a flow emits.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productClass = arguments?.getInt("product_class") ?: 0

        recyclerView = view.findViewById(R.id.rvPlans)
        packageRecyclerView = view.findViewById(R.id.rvProducts)


        btnOpenVip = view.findViewById(R.id.btnJoin)
        tvPlanTitle = view.findViewById(R.id.tvPlanTitle)
        tvPlanDesc = view.findViewById(R.id.tvPlanDesc)
        tvPlanPrice = view.findViewById(R.id.price)
        tvPriceDescription = view.findViewById(R.id.tvPriceDescription)
        couponLayout = view.findViewById(R.id.couponArea)
        llCoupon = view.findViewById(R.id.llCoupon)
        tvCouponDesc = view.findViewById(R.id.tvCouponDesc)
        tvCouponTime = view.findViewById(R.id.tvCouponTime)
        tvCoupon = view.findViewById(R.id.tvCoupon)
        progressBar = view.findViewById(R.id.progressBar)
        // The coupon area is shown for every product class.
        couponLayout.visibility = View.VISIBLE
        //支付：付款方式
        wechatPaymentOption = view.findViewById(R.id.ll_wechat_payment)
        alipayPaymentOption = view.findViewById(R.id.ll_alipay_payment)
        wechatSelectedIndicator = view.findViewById(R.id.iv_wechat_selected)
        alipaySelectedIndicator = view.findViewById(R.id.iv_alipay_selected)


        // A disabled option is dimmed to 45% alpha and, since a disabled view takes no clicks, it
        // cannot be chosen by tapping.
        val wechatEnabled = PayConfig.isPayMethodEnabled("wxpay")
        val alipayEnabled = PayConfig.isPayMethodEnabled("alipay")
        wechatPaymentOption.isEnabled = wechatEnabled
        alipayPaymentOption.isEnabled = alipayEnabled

        wechatPaymentOption.alpha = if (wechatEnabled) 1f else 0.45f
        alipayPaymentOption.alpha = if (alipayEnabled) 1f else 0.45f

        // 读取默认支付方式：wxpay -> 0, alipay -> 1, 其他 -> -1
        val defaultPayment = PayConfig.getDefaultPayMethod()
        // For example, a default of "alipay" gives 1, and updatePaymentSelection then highlights
        // only the Alipay option. Any other value leaves both options unselected.
        paymentType = when (defaultPayment) {
            "wxpay" -> 0
            "alipay" -> 1
            else -> -1
        }

        updatePaymentSelection()

        // Only the -1 class swaps the title and description; the others keep the layout's texts.
        val isAliPlan = productClass == -1
        if (isAliPlan) {
            tvPlanTitle.setText(R.string.vip_plan_title_ali)
            tvPlanDesc.text = CurrencyUtil.getLocalizedString(requireContext(), R.string.vip_plan_desc_ali)
        }

        val title = arguments?.getString("title") ?: getString(R.string.action_see_all)

        // The same count goes to the adapter, the layout manager and the spacing decoration, so
        // columns and gaps stay in step.
        val spanCount = if (isAliPlan) 2 else 3
        productAdapter = ProductAdapter(
            spanCount = spanCount,
            style = ProductAdapter.Style.COMPACT_GRID,
            onProductSelected = ProductSelectedHandler(this)
        )
        packageRecyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        packageRecyclerView.adapter = productAdapter
        packageRecyclerView.isNestedScrollingEnabled = false
        // 添加网格间距装饰
        val spacing = SizeUtils.dp2px(4f)
        // 4dp gaps between the cells of a spanCount-wide grid.
        packageRecyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing))

        // Ten privileges built on each view creation. The fourth argument is a string for two of
        // them and null for the rest.
        adapter = PlanAdapter(
                listOf(
                    Privilege(R.drawable.ic_privi_accelerate_download,
                        getString(R.string.vip_privilege_download_accelerate),
                        getString(R.string.vip_privilege_download_accelerate_desc),
                        getString(R.string.action_useless)),
                    Privilege(R.drawable.ic_privi_vip_icon,
                        getString(R.string.vip_privilege_icon),
                        getString(R.string.vip_privilege_icon_desc),
                        null),
                    Privilege(R.drawable.ic_privi_elite_vip,
                        getString(R.string.vip_privilege_elite),
                        getString(R.string.vip_privilege_elite_desc),
                        null),
                    Privilege(R.drawable.ic_privi_no_more_ads,
                        getString(R.string.vip_privilege_no_ads),
                        getString(R.string.vip_privilege_no_ads_desc),
                        null),
                    Privilege(R.drawable.ic_privi_watch_new_magnet_links,
                        getString(R.string.vip_privilege_magnet),
                        getString(R.string.vip_privilege_magnet_desc),
                        getString(R.string.vip_privilege_magnet_badge)),
                    Privilege(R.drawable.ic_privi_download_list,
                        getString(R.string.vip_privilege_download_list),
                        getString(R.string.vip_privilege_download_list_desc),
                        null),
                    Privilege(R.drawable.ic_privi_download_task,
                        getString(R.string.vip_privilege_download_task),
                        getString(R.string.vip_privilege_download_task_desc),
                        null),
                    Privilege(R.drawable.ic_privi_manage_favorites,
                        getString(R.string.vip_privilege_favorites),
                        getString(R.string.vip_privilege_favorites_desc),
                        null),
                    Privilege(R.drawable.ic_privi_history_records,
                        getString(R.string.vip_privilege_history),
                        getString(R.string.vip_privilege_history_desc),
                        null),
                    Privilege(R.drawable.ic_privi_full_site_access,
                        getString(R.string.vip_privilege_full_site),
                        getString(R.string.vip_privilege_full_site_desc),
                        null),
                )
            )

        // Each privilege column needs an 80dp item plus 8dp padding on both sides and a 4dp
        // margin, so 100dp in all. On a 1080px-wide screen where 1dp is 3px, that is 300px, and
        // 1080 / 300 is 3 columns after integer division. The result is clamped to between 2 and
        // 6.
        val screenWidth = ScreenUtils.getScreenWidth()
        val paddingPx = SizeUtils.dp2px(8f)
        val marginPx = SizeUtils.dp2px(4f)
        val itemWidth = SizeUtils.dp2px(80f)
        val totalItemWidth = itemWidth + (paddingPx * 2) + marginPx
        val dynamicSpanCount = (screenWidth / totalItemWidth).coerceIn(2, 6)
        checkTagDebug(logTag)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), dynamicSpanCount)
        recyclerView.adapter = adapter

        // 事件
        btnOpenVip.setOnClickListener(UiClickDispatcher(7, this))

        // 特权点击
        adapter.onItemClick = PrivilegeSnackbarAction(this)

        // 点击优惠券区域
        llCoupon.setOnClickListener(
            DispatchingClickListener(3, this)
        )

        // 支付方式：微信
        wechatPaymentOption.setOnClickListener(
            DispatchingClickListener2(4, this)
        )

        // 支付方式：支付宝
        alipayPaymentOption.setOnClickListener(
            ClickDispatcher(5, this)
        )
        // Toggles the shared progress bar, which also serves as loadingView and couponProgressBar.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.loading.collect { loading ->
                progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // the list of this page's class, with its first (or its restored) product chosen, which prices it
            productListObserverCoroutine(this@VipPurchaseFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null price empties the label and disables the join button; a price enables the
            // button again. resetCoupon relies on this after it disables the button.
            vm.payPrice.collect { price ->
                priceAmount = price
                tvPlanPrice.text = price?.toString() ?: ""
                btnOpenVip.isEnabled = price != null
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null coupon clears the coupon UI and reprices without a key; a coupon fills in the
            // UI and reprices with its key.
            vm.coupon.collect { coupon ->
                if (coupon == null) resetCoupon() else applyCoupon(coupon)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each id restarts polling; scheduleRefresh ignores an empty id.
            vm.orderId.collect { orderId ->
                pendingOrderId = orderId
                scheduleRefresh(orderId)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Kept in a field because resetCoupon and applyCoupon run outside this collector and
            // need the current product.
            vm.selectedProduct.collect { product ->
                selectedProduct = product
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The coupon list that a tap on the coupon area loads: one usable coupon applies, several open the chooser.
            CouponFlowCollectorJob(this@VipPurchaseFragment).observe()
        }
        // A placed order opens its payment popup (QR code or pay page), and each polled order
        // state is handled: paid closes the page, a changed price drops the order.
        OrderInfoObserverJob(this).observe()
        viewLifecycleOwner.lifecycleScope.launch { vipStateObserverCoroutine() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Mirrors the discount; resetCoupon also zeroes it locally when a product is selected.
            vm.couponDiscount.collect { discount ->
                couponDiscount = discount
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every refresh emission from the activity reloads this page's class, including class
            // -1, without the site-config check used for the first load.
            viewModel.refresh.collect {
                vm.loadProductData(productClass)
            }
        }
        // The first load: classes other than -1 always load, and class -1 loads only when the site
        // config is enabled.
        if (productClass != -1 || CurrencyUtil.getSiteConfig().enabled) {
            vm.loadProductData(productClass)
        }
    }

    /**
     * Clearing the field as well as cancelling it is what lets the next applyCoupon start a new
     * countdown.
     */
    fun cancelCouponTimer(){
        couponTimer?.cancel()
        couponTimer = null
    }

    /**
     * Runs when vm.coupon emits null. It restores the placeholder coupon UI and, if a product is
     * selected, zeroes the discount and asks for a price without a coupon.
     */
    fun resetCoupon() {
        cancelCouponTimer()
        // - 隐藏后台的倒计时展示 -
        tvCouponTime.visibility = View.GONE
        // 1) 清空优惠码
        couponCode = ""
        // 2) 恢复占位文案
        tvCouponDesc.text = getString(R.string.vip_coupon_desc)
        // 3) 移除优惠价格文案
        tvCoupon.text = ""
        tvCoupon.visibility = View.GONE
        tvCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))

        // 4) 用不带 code 的参数重算价格
        selectedProduct?.let { p ->
            couponDiscount = 0.0
            // 禁用开通按钮
            btnOpenVip.isEnabled = false
            // The join button stays disabled until vm.payPrice emits a non-null price for this
            // request.
            vm.computeProductPayPrice(p.productId, couponKey = "")
        }
    }

    /**
     * 使用优惠券
     */
    fun applyCoupon(bean: CouponBean) {
        // A null key is stored as an empty string, so the repricing below gets no coupon key.
        couponCode = bean.couponKey ?: ""
        // 只更新优惠券金额与“使用中”提示
        tvCoupon.visibility = View.VISIBLE
        // String concatenation, so a price of 5 shows as "-5".
        tvCoupon.text = "-" + bean.price
        tvCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_green))
        // 显示优惠券名称
        tvCouponDesc.text = bean.couponName
        // 如果计时器未启动，则开始捕获有效时间
        if (couponTimer == null) {
            startCouponTimer(bean.endTime)
        }

        tvCouponTime.visibility = View.VISIBLE

        // 优惠券金额计算
        selectedProduct?.let { p ->
            vm.computeProductPayPrice(p.productId, couponCode)
        }
    }


    /**
     * Highlights exactly one option for 0 or 1, and neither for any other value, by swapping
     * backgrounds and check icons. It fetches fresh drawables on every call.
     */
    fun updatePaymentSelection() {
        val selectedDrawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.vip_payment_selected_background)
        val normalDrawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.vip_payment_background)

        // 按支付方式切换选中样式
        when (paymentType) {
            0 -> {
                wechatPaymentOption.background = selectedDrawable
                wechatSelectedIndicator.visibility = View.VISIBLE
                alipayPaymentOption.background = normalDrawable
                alipaySelectedIndicator.visibility = View.GONE
            }
            1 -> {
                alipayPaymentOption.background = selectedDrawable
                alipaySelectedIndicator.visibility = View.VISIBLE
                wechatPaymentOption.background = normalDrawable
                wechatSelectedIndicator.visibility = View.GONE
            }
            else -> {
                wechatPaymentOption.background = normalDrawable
                alipayPaymentOption.background = normalDrawable
                wechatSelectedIndicator.visibility = View.GONE
                alipaySelectedIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * Counts down from now to the coupon's end time and updates the countdown label once a second.
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    fun startCouponTimer(endTime: String?) {
        cancelCouponTimer()
        val now = System.currentTimeMillis()
        // Parsed in the device's default time zone, so the end instant follows that zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val endDate = sdf.parse(endTime)
        val endMillis = endDate?.time ?: 0L
        // For example, an end time 90,000 ms from now starts a 90-second countdown that ticks once
        // a second.
        var remainingMillis = endMillis - now

        couponTimer = object : CountDownTimer(remainingMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The shown time is the timer's own millisUntilFinished.
                remainingMillis = millisUntilFinished
                // - 在“显示倒数中”统一可见； -
                tvCouponTime.visibility = View.VISIBLE
                // 使用公共工具方法
                tvCouponTime.text = getString(R.string.vip_coupon_countdown,
                    ToastUtils2.formatTime(remainingMillis)
                )
            }

            // Nothing happens at the end, so the label keeps its last tick's text.
            override fun onFinish() {}
        }.start()
    }

    /**
     * 启动订单轮询。
     * @param orderId 订单编号
     */
    fun scheduleRefresh(orderId: String) {
        // An empty id returns early without cancelling, so any poll already running keeps its old
        // order id.
        if (orderId.isEmpty()) return
        // 停掉旧调度，重启一轮新的
        timerHelper.cancel()
        timerHelper.start(object : TickTimer.TickListener {
            override fun onTick() {
                // Each tick launches its query in the view's lifecycle scope, so queries stop with
                // the view. The query's result reaches the page through the order observer, not
                // through this call.
                viewLifecycleOwner.lifecycleScope.launch {
                    vm.queryOrder(orderId)
                }
            }
        })
    }

}

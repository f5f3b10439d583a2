/*
 * Shows a popup that sells VIP and super-VIP products in two tabs and lets the user pick WeChat
 * Pay or Alipay before buying. setUpViews binds the layout and fills a two-page ViewPager2 with
 * ProductShelfFragment instances tagged vip and svip. It links the tabs through TabLayoutMediator
 * and uses PayConfig to decide which payment options are usable and which is preselected. The
 * selected product in the current tab flows through updateZhudouPrice into payAmount, and
 * updateBuyButton enables the buy area only while payAmount is above zero and payType is not -1.
 * afterViewModelCreated starts observer coroutines on the popup's lifecycle scope, and onDismiss
 * notifies the close callbacks and clears the remembered selection.
 */
package com.fenlator.ui.popup

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.app.AppCompatActivity
import com.fenlator.R
import com.fenlator.base.BaseDialogViewModel
import com.fenlator.common.CurrencyUtil
import com.fenlator.databinding.BuyDramaPopBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.showToast
import com.fenlator.mvc.account.service.UserService
import com.fenlator.ui.popup.fragment.ProductShelfFragment
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.common.CommonUtils
import kotlinx.coroutines.launch
import popup.DismissListener
import config.PayConfig
import com.fenlator.FmApp
import androidx.core.content.ContextCompat

/**
 * payType uses 0 for WeChat Pay, 1 for Alipay and -1 for no choice; updateBuyButton,
 * updatePaymentOptionStyle and onBuyClick all read this same encoding.
 */
@SuppressLint("ViewConstructor")
class PlayDramaBuyVipPopup(activity: AppCompatActivity) : BaseDialogViewModel<BuyViewModel>(activity),
    View.OnClickListener {

    /**
     * Assigned in setUpViews; every view getter below reads it, so touching any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BuyDramaPopBinding
    var dramAmount = 0
    /**
     * Only updateZhudouPrice sets this, from the selected product's price; 0.0 means nothing is
     * payable, which disables the button and stops onBuyClick at its first check.
     */
    private var payAmount: Double = 0.0
    var buySinglePrice = 0.0
    var buySingleDiscountPrice = 0.0
    var buyAllPrice = 0.0
    var allEpisodeDiscountPrice = 0.0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Index that getCurrentFragment uses; with two pages, any value outside 0..1 yields null
     * because of getOrNull, not an exception.
     */
    @JvmField var currentPosition = 0
    /**
     * Overwritten in setUpViews from PayConfig's default method, so this initial value only holds
     * until then.
     */
    var payType = DEFAULT_PAY_TYPE
    lateinit var openVipCallBack: (String) -> Unit

    private var dismissListener: DismissListener? = null
    /**
     * onDismiss checks isInitialized before calling this with 0, so leaving it unset is allowed
     * there.
     */
    lateinit var onCallback: (Int) -> Unit
    /**
     * The product id last seen by updateZhudouPrice; onDismiss clears both fields, so a reopened
     * popup records its selection anew.
     */
    private var selectedProductId: String? = null
    private var selectedProductCode: String? = null
    lateinit var jiesuoCallBack: (String) -> Unit
    var buyType: Int = 0
    var mlistenPermission = 0
    var dramaName: String = ""

    var discountSwitch: Boolean? = null

    /** 封面图 链 */
    var coverUrl: String = ""

    /** 购买或者紫豆的回调 */
    lateinit var buyZhudouCallBack: (orderId: String, payAmount: Int) -> Unit

    /** 弹窗关闭 */
    lateinit var onPopupClose: () -> Unit

    private val tabLayout: TabLayout get() = binding.tabLayout
    private val viewPager: ViewPager2 get() = binding.viewPager
    private val tvTitle: TextView get() = binding.tvTitle
    private val tvZdValue: TextView get() = binding.tvZdValue
    private val ivCancel: ImageView get() = binding.ivCancel
    private val progressBar: ProgressBar get() = binding.progressBar
    private val wechatPaymentOption: FrameLayout get() = binding.wechatPaymentOption
    private val alipayPaymentOption: FrameLayout get() = binding.alipayPaymentOption
    private val wechatSelectedIndicator: ImageView get() = binding.wechatSelectedIndicator
    private val alipaySelectedIndicator: ImageView get() = binding.alipaySelectedIndicator

    /**
     * Resolved on first use; the cast throws ClassCastException if the application object is not
     * FmApp.
     */
    private val appUserService by lazy {
        (context.applicationContext as FmApp).userService
    }

    fun getUserServiceOf(): UserService = appUserService

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    fun getDramaSeriesId(): String? {
        return null
    }

    fun getTitleState(): String? {
        return null
    }

    fun getStatus(): String? {
        return null
    }

    /**
     * Returns null when no adapter is set yet, when the adapter is not a PopupPagerAdapter, or
     * when currentPosition is out of range.
     */
    private fun getCurrentFragment(): Fragment? {
        val adapter = viewPager.adapter as? PopupPagerAdapter
        return adapter?.fragments?.getOrNull(currentPosition)
    }


    /**
     * 根据当前选中的商品更新UI
     */
    fun updateZhudouPrice() {
        // Null when the current page is not a ProductShelfFragment or when getSelectedProduct
        // returns null, which sends control to the zero-amount branch.
        val selectedProduct =
            (getCurrentFragment() as? ProductShelfFragment)?.getSelectedProduct()
        if (selectedProduct != null) {
            val priceText = context.getString(
                R.string.play_drama_ad,
                selectedProduct.productName
            )
            tvZdValue.setText(priceText)
            // The chosen product's price is the amount that the buy button and the buy click check.
            payAmount = selectedProduct.price?.toDoubleOrNull() ?: 0.0
            // For example, a price of "19.90" gives 19.9 and, with a pay type chosen, enables the
            // button; a null or non-numeric price gives 0.0 and disables it.
            updateBuyButton()
            // Stores the new id when the product changes, and also clears a leftover code even
            // when the id is unchanged.
            if (selectedProduct.productId != selectedProductId || selectedProductCode != null) {
                selectedProductId = selectedProduct.productId
                selectedProductCode = null
            }
        } else {
            // With no selection, the label shows the balance text with "0" and the amount drops to
            // zero, so the buy area is disabled.
            tvZdValue.text = CurrencyUtil.getLocalizedString(context, R.string.ye_txt, "0")
            payAmount = 0.0
            updateBuyButton()
        }
    }


    private fun onBuyClick() {
        // Checks run in a fixed order (amount, product, pay type); each failure shows its own
        // toast and returns, so only the first failing check is reported. For example, a price of
        // 30 with payType -1 passes the first two checks and toasts select_pay_type_tips.
        if (payAmount <= 0.0) {
            context.getString(R.string.popup_zhudou_buy).showToast()
            return
        }

        val fragment = getCurrentFragment()
        val productData = (fragment as? ProductShelfFragment)?.getSelectedProduct()
        if (productData == null) {
            context.getString(R.string.buy_drama_tips).showToast()
            return
        }

        // This is the reverse of the mapping setUpViews applies to PayConfig's default method
        // name.
        val payTypeString = when (payType) {
            0 -> "wxpay"
            1 -> "alipay"
            else -> null
        }

        if (payTypeString == null) {
            context.getString(R.string.select_pay_type_tips).showToast()
            return
        }

        checkTagDebug(null)
        throw NullPointerException()
    }


    /**
     * The base dismissal runs first, then the callback receives 0, then the selection is cleared;
     * a listener set through setDismissListener is notified last before the timer is cancelled.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (::onCallback.isInitialized) onCallback.invoke(0)
        selectedProductId = null
        selectedProductCode = null
        if (::onPopupClose.isInitialized) onPopupClose()
        dismissListener?.onDismiss()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    @SuppressLint("SetTextI18n")
    override fun setUpViews() {
        super.setUpViews()
        // Binds to the popup's already inflated view instead of inflating a new one; this must
        // come before the first getter use on the next line.
        binding = BuyDramaPopBinding.bind(getPopupImplView())
        tvTitle.text = context.getString(R.string.user_vip_popup_title)
        // Reads a single snapshot of the user's coin balance; later changes only show if
        // updateZhudouValue is called again.
        val currentValue = appUserService
            .userFlow()
            .value
            ?.coinBalance()
        updateZhudouValue(currentValue)

        CommonUtils.getLifecycleScope(this).launch {
            InitViewComponentsCoroutine.initViewComponents(this@PlayDramaBuyVipPopup)
        }

        // Runs before payType is taken from PayConfig; on first setup payAmount is still 0.0, so
        // the buy area starts disabled.
        updateBuyButton()

        // 1) 建 Adapter，并先把两个 Tab 的 fragments / titles 填好
        val adapter = PopupPagerAdapter(hostContext).apply {
            // Each page gets a product_type argument and its own click handler bound to this
            // popup; fragments and titles are added in the same order so index 0 is vip and index
            // 1 is svip.
            fragments.add(ProductShelfFragment().apply {
                arguments = Bundle().apply { putString("product_type", "vip") }
                onProductClick = VipPopupTabZeroHandler(this@PlayDramaBuyVipPopup)
            })
            titles.add(context.getString(R.string.user_vip_item_title))

            fragments.add(ProductShelfFragment().apply {
                arguments = Bundle().apply { putString("product_type", "svip") }
                onProductClick = VipPopupTabOneHandler(this@PlayDramaBuyVipPopup)
            })
            titles.add(context.getString(R.string.user_super_vip_item_title))
        }
        // Both lists are filled before the adapter is set, because the mediator below reads
        // titles[position] for every page the adapter reports.
        viewPager.adapter = adapter

        // 2) 然后再绑定 TabLayoutMediator
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = adapter.titles[position]
        }.attach()

        // The tab and page listeners are registered after attach and receive this popup.
        tabLayout.addOnTabSelectedListener(PlayDramaTabListener(this))

        // 页面切换监听
        viewPager.registerOnPageChangeCallback(PlayDramaPageListener(this))

        // 微信 wxpay、支付宝 alipay 是否可用
        val supportsWechatPay = PayConfig.isPayMethodEnabled("wxpay")
        val supportsAlipayPay = PayConfig.isPayMethodEnabled("alipay")

        // The clickable state and the alpha both follow PayConfig; an unsupported option is shown
        // at 0.45 opacity.
        wechatPaymentOption.isEnabled = supportsWechatPay
        alipayPaymentOption.isEnabled = supportsAlipayPay
        // 不支持则半透明显示
        wechatPaymentOption.alpha = if (supportsWechatPay) 1f else 0.45f
        alipayPaymentOption.alpha = if (supportsAlipayPay) 1f else 0.45f

        // 默认选中的支付方式
        val d = PayConfig.getDefaultPayMethod()
        // Any default other than the two known names gives -1, so no option is highlighted and the
        // buy area stays disabled.
        payType = when(d){
            "wxpay" -> 0
            "alipay" -> 1
            else -> -1
        }
        updatePaymentOptionStyle()

        // 只有支持该支付方式时才处理点击
        wechatPaymentOption.setOnClickListener {
            // Repeats the support check inside the listener, so an unsupported method never
            // becomes payType.
            if (!supportsWechatPay) return@setOnClickListener
            payType = 0
            updatePaymentOptionStyle()
        }

        alipayPaymentOption.setOnClickListener {
            if (!supportsAlipayPay) return@setOnClickListener
            payType = 1
            updatePaymentOptionStyle()
        }

        // 关闭弹窗
        ivCancel.setOnClickListener {
            mAnimHelper.animateDismiss()
        }
        // Launched after every listener is in place, in the popup's lifecycle scope.
        CommonUtils.getLifecycleScope(this).launch { InitialDataCoroutine(this@PlayDramaBuyVipPopup).invokeSuspend() }
        //支付入口
        binding.linearLayout5.setOnClickListener { onBuyClick() }

        binding.linearLayout4.setOnClickListener(this)
    }


    override fun onClick(v: View) {
    }

    fun updateZhudouValue(zhudouCount: Int?) {
        // A null count is shown as 0.
        tvZdValue.text =
            CurrencyUtil.getLocalizedString(context, R.string.ye_txt, "${zhudouCount ?: 0}")
    }

    fun updateBuyButton() {
        // payAmount>0 且已选择支付方式（payType != -1）时才可点击
        val isPayConfigComplete = payAmount > 0.0 && (payType != -1)
        binding.linearLayout5.isEnabled = isPayConfigComplete
        val normalDrawable = if (isPayConfigComplete)
            ContextCompat.getDrawable(context, R.drawable.bg_buy_button_enabled)
        else
            ContextCompat.getDrawable(context, R.drawable.bg_buy_button_disabled)
        binding.linearLayout5.background = normalDrawable
    }

    fun updatePaymentOptionStyle() {
        // Both drawables are fetched anew on each call.
        val selectedBg = ContextCompat.getDrawable(
            context,
            R.drawable.ziti_hei_be_bf
        )
        val unselectedBg = ContextCompat.getDrawable(
            context,
            R.drawable.bg_pay_option_unselected
        )
        // Values 0 and 1 highlight exactly one option and hide the other indicator; any other
        // value resets both to unselected.
        when (payType) {
            0 -> {
                // 微信选中
                wechatPaymentOption.background = selectedBg
                wechatSelectedIndicator.visibility = View.VISIBLE
                alipayPaymentOption.background = unselectedBg
                alipaySelectedIndicator.visibility = View.GONE
            }

            1 -> {
                // 支付宝选中
                alipayPaymentOption.background = selectedBg
                alipaySelectedIndicator.visibility = View.VISIBLE
                wechatPaymentOption.background = unselectedBg
                wechatSelectedIndicator.visibility = View.GONE
            }

            else -> {
                // 无选中：全部常规
                wechatPaymentOption.background = unselectedBg
                alipayPaymentOption.background = unselectedBg
                wechatSelectedIndicator.visibility = View.GONE
                alipaySelectedIndicator.visibility = View.GONE
            }
        }
    }

    override fun getVmClazz(): Class<BuyViewModel> {
        return BuyViewModel::class.java
    }

    /**
     * Must be the layout that BuyDramaPopBinding.bind expects in setUpViews.
     */
    override fun getLayoutResId(): Int {
        return R.layout.buy_drama_pop
    }
    /**
     * Each observer runs in its own coroutine, so one that suspends indefinitely does not block
     * the others.
     */
    override fun afterViewModelCreated() {
        val scope = CommonUtils.getLifecycleScope(this)

        scope.launch { LoadingStateObserverCoroutine2(this@PlayDramaBuyVipPopup).invokeSuspend() }
        scope.launch { ErrorMessageObserverCoroutine(this@PlayDramaBuyVipPopup).invokeSuspend() }
        scope.launch { ProductListObserverCoroutine(this@PlayDramaBuyVipPopup).invokeSuspend() }
        scope.launch { CouponDataObserverCoroutine(this@PlayDramaBuyVipPopup).invokeSuspend() }
        scope.launch { ComputePriceObserverCoroutine(this@PlayDramaBuyVipPopup).invokeSuspend() }
        scope.launch { ProductCouponListObserverCoroutine(this@PlayDramaBuyVipPopup).invokeSuspend() }
    }

    /**
     * @return 指定位置的分组货架 Fragment
     */
    fun getPopupFragment(index: Int): ProductShelfFragment? {
        // The same lookup as getCurrentFragment but for an explicit index; it returns null before
        // the adapter is set or for any index outside 0..1.
        val adapter = viewPager.adapter as? PopupPagerAdapter
        return adapter?.fragments?.getOrNull(index) as? ProductShelfFragment
    }

    companion object {
        /**
         * 0 matches the WeChat Pay value in payType's encoding.
         */
        const val DEFAULT_PAY_TYPE = 0

        /** The buy button's click (the dispatchers' kind for it): the same checks as the button. */
        @JvmStatic
        fun handleBuyVipClick(popup: PlayDramaBuyVipPopup) = popup.onBuyClick()
    }

    /**
     * 分组货架 PagerAdapter
     * fragments 和 titles 保持下标一一对应
     */
    inner class PopupPagerAdapter(fragmentActivity: AppCompatActivity) : FragmentStateAdapter(fragmentActivity) {
        /**
         * createFragment returns these stored instances instead of new ones; the fragments and
         * titles lists must stay the same length with matching indices.
         */
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }


}

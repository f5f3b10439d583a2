/*
 * Runs a membership purchase page: the selected tab picks a goods type, and the goods list for
 * that type is loaded. Choosing an item fetches its best available coupon and then a price quote,
 * and submit places an order for the quoted price through the chosen pay channel. Each request's
 * result arrives through a LiveData observed in createObserver, and each handler starts the next
 * request in the chain: goods, coupon, quote, order, payment popup, status polling. quotedPayPrice
 * is the shared gate: every change of tab, goods or coupon clears it, and submit refuses to order
 * until a new quote sets it. Two Timers run on background threads, one polling the order state
 * each second and one counting down the offer end time.
 */
package com.fenlator.main.goods

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import app.model4.BannerData
import app.model4.PayOrderPlaceBean
import goods.HomeBannerAdapter
import app.model2.BannerBean
import com.fenlator.R
import com.fenlator.base.v2.BaseActivityV2
import com.fenlator.common.popup.BuyConfirmPopup
import com.fenlator.common.popup.BuyQrCodePopup
import com.fenlator.common.popup.CouponListPopup
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.fenlator.databinding.ActivityBuyVipBinding
import com.fenlator.main.BrowserV2Activity
import com.fenlator.mvc.goods.BannerListBlock
import com.fenlator.mvc.goods.GoodsViewModel
import com.fenlator.mvc.goods.OrderDetailBlock
import com.fenlator.mvc.goods.PlaceOrderBlock
import com.fenlator.mvc.home.v3.HomeV3QuickNavAttribution
import com.fenlator.utils.BusinessRouter
import com.fenlator.utils.PriceFormatter
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import config.PayConfig
import dagger.hilt.android.AndroidEntryPoint
import app.api.SpacingItemDecoration
import goodsadapter.GoodsPayChannelAdapter
import goodsadapter.MemberGoodsAdapter
import app.model3.BuyCodeBean
import app.model3.BuyGoodsInfoBean
import app.model3.CouponAvailableBean
import app.model3.CouponInfoBean
import app.model3.CouponPriceBean
import app.model3.GoodsPayChannelBean
import order.bean.PayOrderDetailBean
import pricing.PriceUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ActivityUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.PopupInfo
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

@AndroidEntryPoint
class BuyVipActivity : Hilt_BuyVipActivity<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, ActivityBuyVipBinding>(), View.OnClickListener {
    /**
     * Read from the "goodsType" intent extra in initView, then overwritten by tab selection and
     * handed to the goods adapter after each list load.
     */
    private var goodsType = 0 // 商品类型，与标签页下标对应
    /**
     * Reset to 0 at the start of each polling run and written from tradeState by
     * handlePaySuccessState; the polling task stops once it reads 1.
     */
    private var buyStatus = 0        // 当前订单状态，1 为支付成功
    /**
     * Every request on this page goes through this instance, and all of its result LiveData are
     * observed in createObserver.
     */
    private val goodsRequest = GoodsViewModel()        // 商品viewmodel
    private val memberGoodsAdapter = MemberGoodsAdapter() // 商品适配器
    /**
     * Items are built in setupPayMethods; row clicks go to channelListener.
     */
    private val goodsPayChannelAdapter = GoodsPayChannelAdapter(R.layout.adapter_goods_pay_channel, 0).apply {
        addChildClickViewIds(2131362573)
    }       // 充值渠道适配器
    /**
     * Stays null until setupPayMethods finds a default or the user taps an enabled row; submit
     * refuses to order while it or its pay method is null.
     */
    private var channelBean: GoodsPayChannelBean? = null               // 当前选中的充值渠道: 微信/支付宝
    /**
     * Index shared by goodsList and the adapter data; applyCouponDiscount uses it to choose which
     * item shows the discounted price.
     */
    private var curIndex = 0                   // 当前商品下标
    /**
     * 0 when the selected item has no goodsId.
     */
    private var goodsId: Long = 0              // 当前商品id
    /**
     * May be null, and is then passed as null to PlaceOrderBlock.
     */
    private var couponId: Long? = null              // 所选优惠券的 couponKey，报价和下单都用它
    /**
     * Set from the place-order result and again by the QR popup click, and reset to 0 by
     * stopOrderPolling; the polling task unwraps it with !!, so it must be non-null while polling
     * runs.
     */
    private var orderId: Long? = 0              // 订单id
    /**
     * Set only by applyCouponDiscount; cleared by every goods, coupon or tab change, so an order
     * can never use a quote made for another selection.
     */
    private var quotedPayPrice: Double? = null           // 报价限制使用的支付金额
    private val goodsList = arrayListOf<BuyGoodsInfoBean>() // 商品列表
    /**
     * Polling tick budget: each tick decrements it, and polling stops when it reaches 0, after 60
     * ticks from a fresh start; stopOrderPolling restores it to 60.
     */
    private var second = 60
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Offer end time in epoch milliseconds, compared against System.currentTimeMillis by the
     * countdown task.
     */
    private var timestamp: Long = 0 // 时间戳
    private var pTimer: Timer? = null
    private var pTimerTask: TimerTask? = null

    /**
     * Each popup field is non-null while that popup is open; the result callbacks null it, so a
     * second popup of the same kind is not opened on top.
     */
    private var couponListPopup: CouponListPopup? = null // 优惠券列表
    private var buyQrCodePopup: BuyQrCodePopup? = null  // 二维码
    private var buyConfirmPopup: BuyConfirmPopup? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        goodsRequest.apply {
            // 商品列表
            vipGoodsList.observe(this@BuyVipActivity, this@BuyVipActivity::handleVipState)

            // 可用优惠券
            couponAvailableList.observe(this@BuyVipActivity, this@BuyVipActivity::handleCouponDiscountState)

            // 优惠后价格
            priceEvent.observe(this@BuyVipActivity, this@BuyVipActivity::handleCouponPriceState)

            // 下单
            orderDetail.observe(this@BuyVipActivity, this@BuyVipActivity::handleOrderState)

            // 订单状态查询
            mediaPlace.observe(this@BuyVipActivity, this@BuyVipActivity::handleOrderDetailState)

            // 轮播图
            payOrderList.observe(this@BuyVipActivity, this@BuyVipActivity::handleBannerState)

            // 请求轮播图
            me.hgj.jetpackmvvm.ext.c_2.c(this, BannerListBlock(3, null), payOrderList)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The default of 0 selects the first tab.
        goodsType = intent.getIntExtra("goodsType", 0)
        // 事件处理
        mDatabind.apply {
            vipClose.setOnClickListener { finish() }
            // 商品列表
            vipGoods.addItemDecoration(SpacingItemDecoration(this@BuyVipActivity, 0, 10))
            vipGoods.layoutManager = LinearLayoutManager(this@BuyVipActivity, RecyclerView.HORIZONTAL, false)
            vipGoods.adapter = memberGoodsAdapter
            memberGoodsAdapter.setOnItemClickListener(goodsListener) // 商品item点击事件

            // 充值渠道
            vipChannel.layoutManager = LinearLayoutManager(this@BuyVipActivity, RecyclerView.VERTICAL, false)
            vipChannel.adapter = goodsPayChannelAdapter
            goodsPayChannelAdapter.setOnItemClickListener(channelListener) // 充值渠道列表item事件
            // Runs before any click so that submit starts enabled only when a default channel
            // exists.
            setupPayMethods()

            vipCoverImage.setDataSource(R.raw.recharge_cover)
            // 切换切页
            vipTab.setOnTabSelectedListener(tabSelectedListener)

            vipService.setOnClickListener(this@BuyVipActivity)
            vipCouponList.setOnClickListener(this@BuyVipActivity)
            vipSubmit.setOnClickListener(this@BuyVipActivity)
            // When the index is 0 that tab is already selected, so select() reaches
            // onTabReselected, which forwards to onTabSelected; either way this line starts the
            // first goods load. An index with no tab returns null, and nothing is loaded.
            vipTab.getTabAt(goodsType)?.select()
        }
    }

    /**
     * The service branch does not return, but the later checks compare against other views, so
     * nothing else runs for it.
     */
    override fun onClick(v: View?) {
        if (v == mDatabind.vipService) {
            startActivity(
                Intent(this, CustomerServiceV3Activity::class.java)
                    .putExtra("entryScene", "ORDER_DETAIL")
                    .putExtra("sourcePage", "VIP_PURCHASE")
            )
        }
        // A click while the coupon popup is still open is ignored, because the field is cleared
        // only in its result callback.
        if (v == mDatabind.vipCouponList && couponListPopup === null) {
            openCouponListPopup()
            return
        }

        if (v == mDatabind.vipSubmit) {
            // Without a current quote (after a change of selection and before priceEvent answers)
            // no order is placed.
            val discount = quotedPayPrice ?: run {
                ToastUtils.showShort(this.getString(R.string.buy_goods_error))
                return
            }
            // The order carries the quoted pay price, not the list price, so it matches the amount
            // written on the submit button.
            val price = PriceUtils.toPriceDecimal(discount).toPlainString()
            if (channelBean != null && channelBean?.getPayMethod() != null)
                // The result is delivered to orderDetail, which handleOrderState observes.
                me.hgj.jetpackmvvm.ext.c_2.c(
                    goodsRequest,
                    PlaceOrderBlock(
                        goodsId,
                        couponId,
                        channelBean?.getPayMethod()!!,
                        price,
                        null
                    ),
                    goodsRequest.orderDetail
                )
            else {
                ToastUtils.showShort(this.getString(R.string.str_select_method))
            }

        }
    }

    // 生命周期
    override fun onDestroy() {
        // Both timers are stopped so that no tick sends a request or posts to a view after the
        // page is gone.
        super.onDestroy()
        stopCountdown()
        stopOrderPolling()
    }

    // 每秒查询一次订单状态，直到支付成功或超时
    @SuppressLint("SimpleDateFormat")
    fun orderPolling() {
        pTimer?.cancel()
        pTimer = Timer()
        // Cleared so that a success flag left by an earlier run does not end this run on its first
        // tick.
        buyStatus = 0
        val task = object : TimerTask() {
            override fun run() {
                // Example: from 60, the sixtieth tick brings this to 0 and polling stops after
                // sending that tick's query.
                second--
                me.hgj.jetpackmvvm.ext.c_2.c(
                    goodsRequest,
                    OrderDetailBlock(orderId!!, null),
                    goodsRequest.mediaPlace
                )

                if (second == 0 || buyStatus == 1) {
                    // This runs on the timer thread, while handlePaySuccessState calls it from the
                    // main thread, so stopOrderPolling is synchronized.
                    stopOrderPolling()
                }
            }
        }
        pTimerTask = task

        pTimer!!.schedule(task, 0, 1000)
    }

    // 商品列表
    @SuppressLint("NotifyDataSetChanged")
    fun applyGoodsList(list: ArrayList<BuyGoodsInfoBean>) {
        if (list.isNotEmpty()) {
            // 商品列表
            goodsList.clear()
            goodsList.addAll(list)

            curIndex = 0
            goodsId = list[0].goodsId ?: 0
            quotedPayPrice = null
            // 商品标记选中，以tag:isSelected判断
            list[0].isSelected = true

            // 初始化每个商品的价格
            list.forEach(this::refreshGoodsItem)

            // 查可用优惠券
            goodsRequest.loadCouponAvailableList(list[0].goodsId ?: 0)
        }
        memberGoodsAdapter.setList(list)
        memberGoodsAdapter.goodsType = goodsType
        memberGoodsAdapter.notifyDataSetChanged()
    }
    /**
     * Only Success and Error are handled; the Success payload is assumed to be a
     * PayOrderPlaceBean.
     */
    private fun handleOrderState(resultState: ResultState<*>) {
        when (resultState) {
            is ResultState.Success -> handleOrderResultState(resultState.a as PayOrderPlaceBean)
            is ResultState.Error -> handleOrderError(resultState.a)
            else -> {}
        }
    }
    /**
     * If the server returns a price that PriceUtils.isSamePrice does not match to the quote, the
     * method only shows a toast: no orderId is kept, nothing is polled and no popup opens. When
     * the server returns no price, the check is skipped.
     */
    private fun handleOrderResultState(data: PayOrderPlaceBean) {
        if (data.getPrice() != null) {
            if (!PriceUtils.isSamePrice(quotedPayPrice, data.getPrice()?.toDoubleOrNull())) {
                ToastUtils.showShort(this.getString(R.string.buy_goods_error))
                return
            }
        }
        orderId = data.getOrderId()
        // The selected item supplies the name and price shown in either payment popup.
        val bean = goodsList[curIndex]
        // 需要展示二维码/加载确认页的时再展示
        if (shouldSkipPayCarrier(data)) {
            // Free orders, and orders without a payment code, open no popup and go straight to
            // polling.
            orderPolling()
            return
        }
        when (data.getPullUpType()) {
            "scanCode" -> {
                // Polling starts together with the QR popup; if one is already open, neither is
                // repeated.
                if (buyQrCodePopup === null) {
                    orderPolling()
                    openBuyQrCodePopup(data, bean)
                }
            }
            else -> {
                // Polling is not started here but in onBuyConfirmPopupResult, and only for result
                // -1.
                if (buyConfirmPopup === null) {
                    openBuyConfirmPopup(data, bean)
                }
            }
        }
    }
    /**
     * Only errCode 500 produces a message (the existing-order toast); other errors pass silently.
     */
    private fun handleOrderError(error: AppException) {
        when (error.errCode) {
            500 -> ToastUtils.showShort(this.getString(R.string.has_order))
            else -> {}
        }
    }

    /**
     * Clearing the field first lets the next click open the list again. Any index other than -1 is
     * taken as a pick carrying a CouponInfoBean, and the quote stays empty until
     * computePriceWithCoupon answers through priceEvent.
     */
    private fun invokeCouponListPopupResult(view: BasePopupView?, i: Int, v: View?, a: Any?) {
        couponListPopup = null
        if (i != -1) {
            val data = a as CouponInfoBean
            couponId = data.couponKey
            mDatabind.vipCouponName.text = data.couponName
            mDatabind.vipCouponPrice.text = getString(R.string.str_buy_goods_coupon, data.price)
            quotedPayPrice = null
            goodsRequest.computePriceWithCoupon(goodsId, data.couponKey ?: 0)
        }
    }

    private fun handleCouponPriceState(resultState: ResultState<*>) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState) { data ->
            applyCouponDiscount(data as CouponPriceBean)
        }
    }

    /**
     * Every item first gets back its oldPrice and an endTimestamp of 0; only the item at curIndex
     * receives the pay price and offer end. Example: three items with curIndex 1 show oldPrice,
     * payPrice and oldPrice. The quote is stored last, once the display matches it.
     */
    fun applyCouponDiscount(h: CouponPriceBean) {
        // 显示优惠
        memberGoodsAdapter.data.forEachIndexed { index, data ->
            data.price = data.oldPrice
            data.endTimestamp = 0
            if (curIndex == index) {
                Log.d("xxxxxx", "$curIndex .. $index")
                data.price = h.getPayPrice()
                // The countdown is restarted only when the quote carries an offer end time.
                if (h.getOfferEndTimestamp() != null) {
                    data.endTimestamp = h.getOfferEndTimestamp()!!
                    // 更新优惠时间
                    toCountdown(mDatabind.vipCouponTimer, h.getOfferEndTimestamp()!!)
                }
            }
        }
        memberGoodsAdapter.notifyDataSetChanged()
        // 支付的费用
        mDatabind.vipReduction.visibility = View.VISIBLE
        mDatabind.vipReduction.text = h.getPreferentialPriceStr()
        mDatabind.vipSubmit.text =
            getString(R.string.str_buy_price, PriceFormatter.format(h.getPayPrice()))
        quotedPayPrice = h.getPayPrice()
    }

    private fun handleCouponDiscountState(resultState: ResultState<*>) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState) { data ->
            applyCouponSelection(data as CouponAvailableBean)
        }
    }
    /**
     * couponKey is stored even when it is null. The branch depends on couponId, but the later
     * price request and order use couponKey, with 0 standing in for a missing key in the request.
     */
    fun applyCouponSelection(e: CouponAvailableBean) {
        couponId = e.couponKey
        quotedPayPrice = null
        if (e.couponId != null) {
            Log.d("xxxxxx", "success.getCouponId() != null")
            mDatabind.vipCouponList.visibility = View.VISIBLE
            mDatabind.vipCouponInfo.visibility = View.VISIBLE
            mDatabind.vipCouponList.isEnabled = true
            mDatabind.vipCouponName.text = e.couponName
            mDatabind.vipCouponPrice.text =
                getString(R.string.str_buy_goods_coupon, e.price)
            // 查优惠价格
            goodsRequest.computePriceWithCoupon(goodsId, e.couponKey ?: 0)

        } else {
            Log.d("xxxxxx", "success.getCouponId() != null")
            mDatabind.vipCouponInfo.visibility = View.INVISIBLE
            mDatabind.vipCouponPrice.text = getString(R.string.str_uncoupon)
            mDatabind.vipCouponList.isEnabled = false
            mDatabind.vipSubmit.text = getString(
                    R.string.str_buy_price,
                    PriceFormatter.format(goodsList[curIndex].price)
                )
                goodsRequest.computePrice(goodsId)
        }
    }
    /**
     * The cast is unchecked; the payload is assumed to be a list of BuyGoodsInfoBean.
     */
    private fun handleVipState(resultState: ResultState<*>) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState) { data ->
            applyGoodsList(data as ArrayList<BuyGoodsInfoBean>)
        }
    }
    private fun handleOrderDetailState(resultState: ResultState<*>) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState) { data ->
            handlePaySuccessState(data as PayOrderDetailBean)
        }
    }
    /**
     * tradeState must be non-null here. Any value other than 1 is only stored, so polling
     * continues until the tick budget runs out.
     */
    private fun handlePaySuccessState(data: PayOrderDetailBean) {
        buyStatus = data.tradeState!!
        // 支付成功？结束轮询
        if (data.tradeState == 1) {
            HomeV3QuickNavAttribution.reportSuccess(this, "vip_pay_success")
            stopOrderPolling()
        }
        // 其余状态继续轮询
    }
    /**
     * Polling starts only when the popup reports -1; the QR popup's handler uses the opposite
     * test.
     */
    private fun onBuyConfirmPopupResult(
        view: BasePopupView?,
        i: Int,
        v: View?,
        o: Any?
    ) {
        buyConfirmPopup = null
        if (i == -1) {
            orderPolling()
        }
    }
    fun onBuyQrCodePopupResult(view: BasePopupView?, i: Int, v: View?, o: Any?) {
        buyQrCodePopup = null
        if (i != -1) {
            orderPolling()
        }

    }

    /*商品点击*/
    private val goodsListener = object : OnItemClickListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val list = memberGoodsAdapter.data
            list.forEach { it.isSelected = false }
            // 当前条目的标记isSelected设置为true
            (list[position] as BuyGoodsInfoBean).isSelected = true
            memberGoodsAdapter.notifyDataSetChanged()

            // Example: tapping position 2 makes curIndex 2, and goodsId becomes that item's id, or
            // 0 when it has none.
            curIndex = position
            goodsId = memberGoodsAdapter.data[curIndex].goodsId ?: 0
            quotedPayPrice = null
            // 查可用优惠券
            goodsRequest.loadCouponAvailableList(goodsId)
        }

    }

    /*选择充值渠道：微信/支付宝*/
    private val channelListener = object : OnItemClickListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // 禁用的选项不容许选中
            val list = goodsPayChannelAdapter.data
            if (!list[position].isEnable()) {
                return
            }
            channelBean = list[position]
            mDatabind.vipSubmit.isEnabled = true
            // 单选
            for (i in list.indices) {
                list[i].isSelected = (i == position)
            }
            goodsPayChannelAdapter.notifyDataSetChanged()
        }

    }
    /**
     * Only tabs 0 and 1 change goodsType and the cover image; any other position reloads with the
     * previous type. Every selection clears the quote and requests a fresh goods list.
     */
    private val tabSelectedListener : TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }
        @SuppressLint("SetTextI18n")
        override fun onTabSelected(tab: TabLayout.Tab) {
            // tab 切换收到的消息
            if (tab.position == 0) {
                goodsType = 0
                mDatabind.vipReduction.visibility = View.VISIBLE
                mDatabind.vipCover.setImageResource(R.mipmap.icon_red_package)
            }
            if (tab.position == 1) {
                goodsType = 1
                mDatabind.vipReduction.visibility = View.GONE
                mDatabind.vipCover.setImageResource(R.mipmap.icon_box2_dark)
            }
            quotedPayPrice = null
            memberGoodsAdapter.let {
                goodsRequest.loadVipGoodsList(goodsType)
            }

        }
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // The first tab is selected as the layout builds it, so the page opening on it loads its goods here.
            tab?.let { onTabSelected(it) }

        }

    }
    /*轮播图*/
    // 轮播图点击
    private fun onServiceItemClick(data: ArrayList<*>, v: View?, position: Int) {
        val item = data[position] as BannerData?
        if (item != null && (item.redirectType == "player" || item.redirectType == "details")) {
            BusinessRouter.openPlayerSimple(this, item.businessType, item.redirectObjectId)
            return
        }
        // 按类型跳转
        val banner = item?.let {
            BannerBean(
                item.redirectType,
                item.redirectObjectId,
                item.title,
                item.redirectUrl
            )
        }
        if (banner != null) {
            when (banner.objectType) {
                "url" -> {
                    ActivityUtils.startActivity(
                        Intent(this, BrowserV2Activity::class.java).putExtra(
                            "url",
                            banner.objectUrl
                        )
                    )
                }

                "vip" -> {
                    // The new page reads only the goodsType extra in initView, so this "type"
                    // extra leaves it on its first tab.
                    ActivityUtils.startActivity(
                        Intent(this, BuyVipActivity::class.java).putExtra(
                            "type",
                            2
                        )
                    )
                }
                else -> {}
            }
        }
    }

    private fun handleBannerState(resultState: ResultState<*>) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState) { data ->
            showBanner(data as ArrayList<*>)
        }
    }

    /**
     * An empty list leaves the banner view as it is.
     */
    private fun showBanner(list: ArrayList<*>) {
        if (list.isNotEmpty()) {
            mDatabind.vipBanner.visibility = View.VISIBLE
            mDatabind.vipBanner.apply {
                h(SizeUtils.dp2px(6f))
                g.a().d = 0
                i(0)
                g(
                    ContextCompat.getColor(
                        BaseActivityV2.mActivity,
                        R.color.fenlator_blue
                    ), ContextCompat.getColor(
                        BaseActivityV2.mActivity,
                        R.color.btn_disable
                    )
                )

                val activityLifecycle = this@BuyVipActivity.lifecycle
                // Registers the banner as an observer of this activity's lifecycle.
                activityLifecycle.addObserver(this)
                n = activityLifecycle
                j()
                n()
                l(
                    this@BuyVipActivity.resources.getDimensionPixelOffset(com.intuit.ssp.R.dimen.fenlator_ssp_12dp)
                )
                m(2)
                i = HomeBannerAdapter()
                // Clicks use the same list the banner is given, so position indexes the same
                // items.
                k { position, clickedView -> onServiceItemClick(list, clickedView, position) }
                c(list)
            }
        }
    }
    /**
     * True only for an order with a positive id that is free or has no code URL. Example: id 12
     * with payFree true gives true; a null id counts as 0 and gives false.
     */
    private fun shouldSkipPayCarrier(order: PayOrderPlaceBean?): Boolean {
        return order != null && (order.getOrderId() ?: 0L) > 0L &&
            (order.getPayFree() == true || order.getCodeUrl().isNullOrEmpty())
    }
    /**
     * Builds the two fixed channels, each selected when it equals PayConfig's default and enabled
     * as PayConfig reports. WeChat wins if both are somehow selected. If neither is the default,
     * submit stays disabled until a channel is tapped.
     */
    private fun setupPayMethods() {
        val defaultChannel = PayConfig.getDefaultPayMethod()
        val payMethodList = LinkedList<GoodsPayChannelBean>()
        val wechatChannel = GoodsPayChannelBean(
            0,
            getString(R.string.str_wechat_pay),
            null,
            "wxpay",
            "wxpay" == defaultChannel,
            PayConfig.isPayMethodEnabled("wxpay")
        )
        val alipayChannel = GoodsPayChannelBean(
            1,
            getString(R.string.str_alipay_pay),
            null,
            "alipay",
            "alipay" == defaultChannel,
            PayConfig.isPayMethodEnabled("alipay")
        )
        payMethodList.add(wechatChannel)
        payMethodList.add(alipayChannel)
        channelBean = if (wechatChannel.isSelected) wechatChannel else if (alipayChannel.isSelected) alipayChannel else null
        goodsPayChannelAdapter.setList(payMethodList)
        mDatabind.vipSubmit.isEnabled = channelBean != null
    }

    fun refreshGoodsItem(item: BuyGoodsInfoBean) {
        item.oldPrice = item.price
    }

    /**
     * timestamp is reset only when a countdown task exists.
     */
    private fun stopCountdown() {
        timerTask?.let {
            it.cancel()
            timestamp = 0
        }

        timer?.let {
            it.cancel()
            it.purge()
            timer = null
        }
    }

    /**
     * Synchronized on the activity because both the polling thread and the main thread call it.
     * second and orderId are reset only when a timer was running.
     */
    @Synchronized
    private fun stopOrderPolling() {
        if (pTimer != null) {
            pTimerTask!!.cancel()
            pTimerTask = null
        }
        pTimer?.let {
            it.cancel()
            it.purge()
            pTimer = null
            second = 60
            orderId = 0
        }
    }

    /**
     * Replaces any running countdown. Each second, the task computes the milliseconds left until
     * the stored end time and posts a CountdownTextUpdater to the TextView, which runs it on the
     * UI thread. Example: with an end time 2,500 ms away, the ticks post about 2500, 1500, 500 and
     * then a negative value, and stop after that last post.
     */
    @SuppressLint("SimpleDateFormat")
    private fun toCountdown(textView: TextView, timestamp: Long) {
        timerTask?.let {
            it.cancel()
            timerTask = null
            timer?.cancel()
            timer?.purge()
            timer = null
        }

        timer = Timer()
        this.timestamp = timestamp

        val task = object : CountdownTask(this@BuyVipActivity) {
            override fun run() {
                val time = this@BuyVipActivity.timestamp - System.currentTimeMillis()
                textView.post(CountdownTextUpdater(this, textView, time))

                if (time <= 0) {
                    stopCountdown()
                }
            }
        }
        timerTask = task
        timer!!.schedule(task, 0, 1000)
    }

    // 弹窗
    private fun openCouponListPopup() {
        couponListPopup = CouponListPopup(this, goodsId)
        couponListPopup!!.a = PopupInfo().apply {
            this.a = true
            this.e = true
            this.f = true
            this.g = true
            this.i = false
            this.h = true
            this.b = true
        }
        couponListPopup!!.q()
        couponListPopup!!.setOnPopupClickListener { popupView, i, v, o ->
            invokeCouponListPopupResult(popupView, i, v, o)

        }
    }
    private fun openBuyQrCodePopup(data: PayOrderPlaceBean, bean: BuyGoodsInfoBean) {
        buyQrCodePopup = BuyQrCodePopup(
            this,
            BuyCodeBean(
                data.getCreateTimestamp(),
                data.getCodeUrl(),
                data.getPayMethod(),
                data.getPullUpType(),
                data.getOrderId(),
                bean.goodsName,
                bean.price
            )
        )
        buyQrCodePopup!!.a = PopupInfo().apply {
            this.a = true
            this.e = true
            this.f = true
            this.g = true
            this.i = false
            this.h = true
            this.b = true
        }
        buyQrCodePopup!!.q()

        // orderId is restored from this order before the handler runs, because stopOrderPolling
        // may have reset it to 0 while the popup was open, and the next polling run unwraps it.
        buyQrCodePopup!!.setOnPopupClickListener { basePopupView, i, v, o ->
            orderId = data.getOrderId()
            onBuyQrCodePopupResult(
                basePopupView,
                i,
                v,
                o
            )
        }
    }
    private fun openBuyConfirmPopup(data: PayOrderPlaceBean, bean: BuyGoodsInfoBean) {
        val buyCode =         BuyCodeBean(
            data.getCreateTimestamp(),
            data.getCodeUrl(),
            data.getPayMethod(),
            data.getPullUpType(),
            data.getOrderId(),
            bean.goodsName,
            bean.price
        )
        buyConfirmPopup = BuyConfirmPopup(
            this,
            buyCode
        )
        buyConfirmPopup!!.a = PopupInfo().apply {
            this.a = true
            this.e = true
            this.f = true
            this.g = true
            this.i = false
            this.h = true
            this.b = true
        }
        buyConfirmPopup!!.q()
        buyConfirmPopup!!.setOnPopupClickListener { basePopupView, i, v, o ->
            onBuyConfirmPopupResult(
                basePopupView,
                i,
                v,
                o
            )
        }

    }

    /**
     * Static entry points for shared dispatchers. Each forwards to the private handler of the
     * given activity; some have different names, such as handleOrderResultState, which takes a
     * ResultState and calls handleOrderState.
     */
    companion object {
        /* The page's handlers as the shared dispatchers (observers, callbacks, click listeners) call them. */

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applyGoodsList(activity: BuyVipActivity, list: ArrayList<*>) = activity.applyGoodsList(list as ArrayList<BuyGoodsInfoBean>)

        @JvmStatic
        fun handleOrderResultState(activity: BuyVipActivity, state: ResultState<*>) = activity.handleOrderState(state)

        @JvmStatic
        fun handlePaySuccessState(activity: BuyVipActivity, data: PayOrderDetailBean) = activity.handlePaySuccessState(data)

        @JvmStatic
        fun handleCouponListState(activity: BuyVipActivity, state: ResultState<*>) = activity.handleCouponDiscountState(state)

        @JvmStatic
        fun handleVipState(activity: BuyVipActivity, state: ResultState<*>) = activity.handleVipState(state)

        /**
         * The view argument is ignored; only the activity is finished.
         */
        @JvmStatic
        fun closeActivity(activity: BuyVipActivity, @Suppress("UNUSED_PARAMETER") view: View?) = activity.finish()

        @JvmStatic
        fun onBuyConfirmPopupResult(activity: BuyVipActivity, view: BasePopupView?, i: Int, v: View?, o: Any?) =
            activity.onBuyConfirmPopupResult(view, i, v, o)

        @JvmStatic
        fun invokeCouponListPopupResult(activity: BuyVipActivity, view: BasePopupView?, i: Int, v: View?, a: Any?) =
            activity.invokeCouponListPopupResult(view, i, v, a)
    }

    /** A countdown tick of this page; the text updates it posts read the page's resources through it. */
    abstract class CountdownTask(@JvmField val activity: BuyVipActivity) : TimerTask()
}

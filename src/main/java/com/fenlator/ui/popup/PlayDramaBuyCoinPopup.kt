/*
 * Hosts a coin-purchase dialog backed by BuyViewModel. setupPopup binds the layout to the site
 * configuration when that configuration is enabled. afterViewModelCreated starts the popup's
 * coroutines in its lifecycle scope, and releaseResources tears everything down. Callers supply
 * behavior through lateinit callback properties and an optional DismissListener, and the popup
 * reports closing through both. The two timers are kept in nullable fields so that teardown can
 * cancel them and drop the references.
 */
package com.fenlator.ui.popup

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.CommonUtils
import com.fenlator.R
import com.fenlator.base.BaseDialogViewModel
import com.fenlator.common.CurrencyUtil
import com.fenlator.databinding.BuyDramaPopBinding
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.utils.timer.TickTimer
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import popup.DismissListener

@SuppressLint("ViewConstructor")
class PlayDramaBuyCoinPopup protected constructor():
    BaseDialogViewModel<BuyViewModel>(null) {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    private val tvTitle by bind<TextView>(R.id.tvTitle)
    private val ivCancel by bind<ImageView>(R.id.ivCancel)
    private val tabLayout by bind<TabLayout>(R.id.tabs)
    private val viewPager by bind<ViewPager2>(R.id.yk_viewPage)
    private val tvZdValue by bind<TextView>(R.id.tvZDValue)
    private val wechatPaymentOption: FrameLayout get() = TODO()
    private val wechatSelectedIndicator: ImageView get() = TODO()
    private val alipayPaymentOption: FrameLayout get() = TODO()
    var payPrice = 0.00
    var couponId = ""
    lateinit var buyZhudouCallBack:(payPrice:String,actionType:Int)->Unit
    lateinit var openVipCallBack:(payPrice:String)->Unit
    lateinit var jiesuoCallBack:(actionType:String)->Unit
    /**
     * This callback is read only behind an isInitialized check in releaseResources, so callers may
     * leave it unset without causing an exception on close.
     */
    lateinit var onPopupClose: () -> Unit
    private var dismissListener: DismissListener? = null
    private var countDownTimer: CountDownTimer? = null
    var orderId: String = ""
    private val alipaySelectedIndicator: ImageView get() = TODO()

    private val currentFragment: Fragment?
        get() {
            val adapter = viewPager.adapter
            if (adapter is PagerAdapter) {
                val pagerAdapter: PagerAdapter = adapter
            }
            return null
        }

    private val progressBar by bind<ProgressBar>(R.id.progress)

    private var timerHelper: TickTimer? = null
    var job: Job? = null

    lateinit var uiScope: CoroutineScope

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    /**
     * Runs the base teardown first, then notifies the close callback and the dismiss listener,
     * then cancels both timers and nulls them. A repeated call therefore finds no timer left to
     * cancel.
     */
    override fun releaseResources() {
        super.releaseResources()
        if (::onPopupClose.isInitialized) {
            onPopupClose.invoke()
        }
        dismissListener?.onDismiss()
        countDownTimer?.cancel()
        countDownTimer = null
        timerHelper?.cancel()
        timerHelper = null
    }



    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun setupPopup() {
        super.setupPopup()
        // When the site configuration is enabled, the existing popup view is bound with that
        // configuration as bean and a ClickProxy for this popup as handlers. When it is disabled,
        // no binding is made and resources are released at once, which also fires onPopupClose and
        // the dismiss listener.
        if(CurrencyUtil.getSiteConfig().enabled){
            val binding: BuyDramaPopBinding = BuyDramaPopBinding.bind(getPopupImplView())
            binding.bean = CurrencyUtil.getSiteConfig()
            binding.handlers = ClickProxy(this)
        } else {
            releaseResources()
        }
    }



    /**
     * Reports two pages to ViewPager2, and as an inner class it can reach the popup's members.
     */
    inner class PagerAdapter :
        FragmentStateAdapter(TODO() as FragmentActivity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return TODO()

        }
    }


    @SuppressLint("SetTextI18n")
    override fun afterViewModelCreated() {

        // Each call starts its own coroutine in the lifecycle scope that CommonUtils returns for
        // this popup, so the eight run independently and none waits on another. The observe calls
        // for products, coupons, orders and trade state each run inside their own coroutine.
        CommonUtils.getLifecycleScope(this).launch(CacheKey(this, null))
        CommonUtils.getLifecycleScope(this).launch(RecommendPlaylistLoader(this, null))
        CommonUtils.getLifecycleScope(this).launch { observeProductListCoroutine() }
        CommonUtils.getLifecycleScope(this).launch(RankingListLoader(this, null))
        CommonUtils.getLifecycleScope(this).launch { ComputePriceCollector(this@PlayDramaBuyCoinPopup).collect() }
        CommonUtils.getLifecycleScope(this).launch { observeProductCouponListCoroutine() }
        CommonUtils.getLifecycleScope(this).launch { observePlaceOrderCoroutine() }
        CommonUtils.getLifecycleScope(this).launch { observeOrderTradeStateCoroutine() }

    }

    override fun getLayoutResId(): Int {
        return R.layout.buy_drama_pop
    }

    override fun getVmClazz(): Class<BuyViewModel> {
            return BuyViewModel::class.java
    }


    // The collectors of ErrorStateCollector.2.kt and LoadingStateCollector.2.kt: this popup's own,
    // which share their names with the paywall's (ErrorStateCollector.kt, LoadingStateCollector.kt).
    class ErrorStateCollector(
        private val popup: PlayDramaBuyCoinPopup
    ) {
        suspend fun collect() {
            // Nothing is collected for this popup.
        }
    }

    class LoadingStateCollector(
        private val popup: PlayDramaBuyCoinPopup
    ) {

        suspend fun collect() {
            // Nothing is collected for this popup.
        }
    }
}

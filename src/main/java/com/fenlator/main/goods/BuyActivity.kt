/*
 * Runs the purchase screen: intent extras pick the product kind ("vip", "svip" or "coin") and a
 * preferred product, and the user flow drives both the header and which tabs exist. onCreate reads
 * the extras, wires the views, starts collecting the user, then calls userService.refreshUser.
 * Each user emission calls refreshTabs, which sets titles, subtitles and isSvip. bindPages then
 * turns those into a new GoodsPagerAdapter and a TabAdapter that reads the same public lists.
 * Returning to the screen while listed in PaymentLauncher.pendingActivities triggers another user
 * refresh, and regaining window focus triggers a new insets pass.
 */
package com.fenlator.main.goods

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import androidx.core.content.ContextCompat
import app.statusbar.StatusBarUtils
import com.fenlator.common.CurrencyUtil
import com.fenlator.mvc.account.service.UserService
import com.fenlator.ui.payment.PaymentLauncher
import dagger.hilt.android.AndroidEntryPoint
import goods.GoodsPagerAdapter
import javax.inject.Inject
import top.wangchenyan.common.ext.loadImage
import kotlinx.coroutines.flow.collectLatest
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator

@AndroidEntryPoint
class BuyActivity : HiltBuyActivity() {
    companion object {
        /**
         * Used both as the default pageType and as the page selected after every bind.
         */
        const val INITIAL_PAGE = 0
    }

    var viewPager: ViewPager2? = null
    private var indicator: MagicIndicator? = null
    private var titleView: TextView? = null
    private var actionButton: TextView? = null
    private var subtitleView: TextView? = null
    private var iconView: ImageView? = null
    private var closeView: ImageView? = null

    var pageType: Int = INITIAL_PAGE
    /**
     * Public because TabAdapter reads titles and subtitles by the same index, so both lists must
     * always have equal length.
     */
    var titles: ArrayList<String> = ArrayList()
    var subtitles: ArrayList<String> = ArrayList()
    private var showType: String = "vip"
    private var preferredProductId: String = ""
    private var preferredProductName: String = ""
    private var isSvip: Boolean = false

    @Inject
    lateinit var userService: UserService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods)
        showType = intent.getStringExtra("showType") ?: "vip"
        // A "coin" request falls back to "vip" when the site config has coin purchase disabled.
        if (showType == "coin" && !com.fenlator.common.CurrencyUtil.getSiteConfig().enabled) {
            showType = "vip"
        }
        preferredProductId = intent.getStringExtra("preferredProductId").orEmpty()
        preferredProductName = intent.getStringExtra("preferredProductName").orEmpty()
        // Only "svip" yields 1, and refreshTabs reads that value as the request to open the single
        // supreme tab.
        pageType = when (showType) {
            "svip" -> 1
            "coin" -> 0
            else -> 0
        }

        // The returned view, when present, gets a 24dp square size, a 16dp end margin, a black
        // tint and a click that closes the screen.
        val backView = titleLayout?.a(R.drawable.ic_back, false, false)
        if (backView != null) {
            // For example, at density 3: 24 * 3 + 0.5 = 72.5, which toInt gives as 72 px.
            val backSize = dp(24f).toInt()
            backView.layoutParams = (backView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                width = backSize; height = backSize; marginEnd = dp(16f).toInt()
            }
            backView.imageTintList = ContextCompat.getColorStateList(backView.context, R.color.black)
        }
        backView?.setOnClickListener { finish() }
        window.setBackgroundDrawableResource(R.color.fy_page_background)
        // Draws the content edge to edge behind the system bars. onWindowFocusChanged later
        // requests insets again.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        StatusBarUtils.applyStatusBar(this, 0, false, null)

        viewPager = findViewById(R.id.view_pager)
        indicator = findViewById(R.id.magic_indicator)
        titleView = findViewById(R.id.follow_title)
        actionButton = findViewById(R.id.follow_action)
        subtitleView = findViewById(R.id.follow_subtitle)
        iconView = findViewById(R.id.avatar)
        closeView = findViewById(R.id.close)

        // 监听当前用户；会员态决定月卡/SVIP页签，未登录时显示登录入口。
        lifecycleScope.launchWhenStarted {
            // collectLatest cancels an unfinished block when a newer user arrives, and each
            // handled emission rebuilds the pages through refreshTabs.
            userService.userFlow().collectLatest { userData ->
                if (userData == null) {
                    // With no user, the header becomes a login prompt: the avatar and title both
                    // open login, and the action button is hidden.
                    titleView?.text = getString(R.string.login_or_sign_up)
                    iconView?.setImageResource(R.drawable.ic_default_avatar)
                    actionButton?.visibility = View.GONE
                    subtitleView?.text = getString(R.string.please_login_to_subscribe_membership)
                    iconView?.setOnClickListener { userService.openLogin(this@BuyActivity) }
                    titleView?.setOnClickListener { userService.openLogin(this@BuyActivity) }
                    refreshTabs(false)
                } else {
                    // A null nickname falls back to the profile string, and an empty or null
                    // avatar falls back to the default image.
                    titleView?.text = userData.nickname ?: getString(R.string.profile)
                    if (!userData.avatar.isNullOrEmpty()) {
                        iconView?.loadImage(userData.avatar)
                    } else {
                        iconView?.setImageResource(R.drawable.ic_default_avatar)
                    }
                    // Tier 2 (VIP) offers renewal with both tabs, and tier 3 (SVIP) offers the upgrade and
                    // passes true to refreshTabs. Any other tier is shown like a logged-in
                    // non-member. The tier is memberLevel; status is the account state (0, as the login checks).
                    when (userData.memberLevel) {
                        2 -> {
                            actionButton?.visibility = View.VISIBLE
                            actionButton?.text = getString(R.string.renew)
                            actionButton?.setBackgroundResource(R.drawable.bg_vip_status_white)
                            subtitleView?.text = getString(R.string.subscribed_membership)
                            refreshTabs(false)
                        }
                        3 -> {
                            actionButton?.visibility = View.VISIBLE
                            actionButton?.text = getString(R.string.upgrade_to_supreme)
                            actionButton?.setBackgroundResource(R.drawable.bg_upgrade_button)
                            subtitleView?.text = getString(R.string.supreme_member)
                            refreshTabs(true)
                        }
                        else -> {
                            actionButton?.visibility = View.GONE
                            subtitleView?.text = getString(R.string.please_login_to_subscribe_membership)
                            refreshTabs(false)
                        }
                    }
                }
            }
        }
        // Requested after the collector is launched, so the screen's header and tabs come from the
        // user flow rather than from onCreate.
        userService.refreshUser(this)
        closeView?.setOnClickListener {}
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs only when removing this activity from pendingActivities gives a
        // non-null result. Posting it to the decor view runs it after onResume returns.
        if (PaymentLauncher.pendingActivities.remove(this) != null) {
            window.decorView.post { userService.refreshUser(this) }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView = window.decorView
            // Posted so that the insets are dispatched again once the focus change has been
            // handled.
            decorView.post { ViewCompat.requestApplyInsets(decorView) }
        }
    }

    /**
     * Adding 0.5 before the callers' toInt rounds positive values to the nearest pixel instead of
     * truncating them.
     */
    fun dp(value: Float): Float = value * resources.displayMetrics.density + 0.5f

    private fun bindPages() {
        // Builds a fresh adapter on every call, so the pages always reflect the current showType,
        // preferred product and isSvip.
        val adapter = GoodsPagerAdapter(this).apply {
            type = showType
            preferredProductId = this@BuyActivity.preferredProductId
            preferredProductName = this@BuyActivity.preferredProductName
            isSvip = this@BuyActivity.isSvip
        }

        viewPager?.adapter = adapter
        // ViewPager2 rejects limits below 1, so an empty list still gives 1. Two tabs give 2,
        // which keeps both pages alive.
        viewPager?.offscreenPageLimit = if (titles.size < 1) 1 else titles.size
        viewPager?.isUserInputEnabled = true
        // One tab needs no indicator. Otherwise a CommonNavigator backed by TabAdapter draws a tab
        // for each title.
        if (titles.size == 1) {
            indicator?.visibility = View.GONE
        } else {
            indicator?.visibility = View.VISIBLE

            val commonNavigator = CommonNavigator(this)
            commonNavigator.adapter = TabAdapter(this)
            indicator?.navigator = commonNavigator

            // The non-null assertions assume both views exist in activity_goods.
            val helper = MagicIndicatorPageListener(indicator!!)
            viewPager!!.registerOnPageChangeCallback(helper)
        }

        // Posted so the selection applies after the new adapter is attached, always landing on
        // page 0 without animation.
        viewPager?.post {
            viewPager?.setCurrentItem(INITIAL_PAGE, false)
        }
    }

    private fun refreshTabs(svipState: Boolean) {
        // Coin mode always shows one tab, with a localized title and an empty subtitle, whatever
        // the user's tier.
        if (showType == "coin") {
            titles = arrayListOf(CurrencyUtil.getLocalizedString(this@BuyActivity, R.string.deposit_usdt_purchase))
            subtitles = arrayListOf("")
            isSvip = false
            bindPages()
            return
        }
        // The single supreme tab needs both an SVIP user and an "svip" request (pageType 1).
        isSvip = svipState && pageType == 1
        if (isSvip) {
            titles = arrayListOf(getString(R.string.subscribe_to_supreme))
            subtitles = arrayListOf(getString(R.string.best_value_membership))
            // Resetting pageType means only the first qualifying emission shows the single tab.
            // For example, with showType "svip" and tier 3, the first call shows one tab, and the
            // next emission sees pageType 0 and shows two tabs.
            pageType = 0
        } else {
            titles = arrayListOf(
                getString(R.string.subscribe_to_monthly),
                getString(R.string.subscribe_to_supreme)
            )
            subtitles = arrayListOf(
                getString(R.string.monthly_membership),
                getString(R.string.best_value_membership)
            )
        }
        bindPages()
    }
}

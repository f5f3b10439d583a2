/*
 * Runs the app's main screen: a side drawer with a user header and menu grids, a ViewPager2 of tab
 * pages, a bottom tab group and status-bar tinting. initView wires window insets, drawer callbacks
 * and header buttons and launches the drawer menu loader; initData starts seven collectors that
 * run only while the screen is started; createObserver follows player, banner and startup events.
 * Page switches come from selectTab or user swipes and all pass through
 * PageChangeCallback.onPageSelected, which restyles the bars, syncs the bottom tab highlight and
 * decides whether swiping is allowed. These paths share the tabs list, tabPositions, navPosition,
 * selectingTab, pendingTab and scrollTarget. userService, darkModeService and authGate must be
 * assigned before initView and onStart run, since both read them.
 */
package com.fenlator.main

import app.dispatch.TaskRunnable
import app.config.SplashConfigData
import app.common.CommonUtils
import app.dispatch2.IndexedRunnable
import app.actions.CallbackRunnable
import app.actions.DispatchRunnable
import user.UserInfo
import app.click.ClickDispatcher
import org.json.JSONObject
import nav.BusinessItem
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.fenlator.utils.PageRouter
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenlator.utils.AvatarLoader
import app.api.ApiServices
import app.api.TokenOutInterceptor
import app.statusbar.StatusBarUtils
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.common.NightModeManager
import com.fenlator.common.CurrencyUtil.getLocalizedString
import com.fenlator.common.manager.DialogManager
import com.fenlator.common.manager.DialogRegistry
import com.fenlator.common.popup.AppUpdatePopup
import com.fenlator.customer.service.v3.CustomerServiceEntryCoordinator
import com.fenlator.customer.service.v3.CustomerServiceHelper
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.fenlator.databinding.ActivityMainBinding
import com.fenlator.ext.DebugLog
import com.fenlator.main.home.viewmodel.MainViewModel
import com.fenlator.main.home.viewmodel.StartupLoadTask
import com.fenlator.mvc.account.auth.AuthGuard
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.activity.ActivityGuideBean
import com.fenlator.mvc.activity.ActivityGuideManager
import com.fenlator.mvc.home.v3.HomeV3Fragment
import com.fenlator.mvc.mine.popup.SeekingPopup
import com.fenlator.main.MainActivityMenuClickListener
import com.fenlator.main.MenuClickListener
import com.fenlator.main.MainActivityNavClickListener
import com.fenlator.main.ConfirmClickListener
import com.fenlator.main.LoginClickListener
import com.fenlator.main.MainActivityClickListener
import com.fenlator.main.MainActivityDialogClickListener
import com.fenlator.main.TitleRefreshRunnable
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.net.CacheReadBlock
import com.fenlator.net.NetCache
import com.fenlator.net.manager.ConnectionState
import com.fenlator.net.manager.NetworkMonitor
import com.fenlator.service.MusicService
import com.fenlator.service.PlayerManager
import com.fenlator.widget.view.HornizeItemView
import com.fenlator.widget.view.VerticalItemView
import com.lxj.xpopup.XPopup
import app.model2.AppConfigBean
import app.model2.TabItem
import pager.PageAdapter
import app.update.AppReleaseInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.wcy.router.CRouter
import app.menu.AppMenuV3ItemBean
import com.fenlator.ext.dp
import app.profile.RegionConfig
import com.fenlator.common.getBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.Locale

/**
 * The main activity; its view binding comes from createBinding and the MainViewModel is reached
 * through viewModel.
 */
class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>(){

    /**
     * Static helpers that classify drawer menu entries by their code, routeKey and actionValue
     * strings.
     */
    companion object {
        /**
         * Compared only against normalizeKey output, so every key here must be lowercase with no
         * trailing slash; a key written as "/Service/" could never match.
         */
        val CUSTOMER_SERVICE_KEYS: Set<String> = setOf(
            "customer_service",
            "customer_service_v3",
            "online_service",
            "customer-service",
            "customer-service-v3",
            "online-service",
            "service",
            "/service",
            "/customer-service",
            "/customer/service",
            "/customer/service/v3"
        )

        /**
         * Returns the first argument that is neither null nor blank, as it is and untrimmed, or ""
         * when none qualifies; (null, "  ", "vip") gives "vip". The result is not lowercased, so
         * "VIP" will not match the lowercase keys in bindEntryGrid.
         */
        fun firstNonBlank(vararg values: String?): String {
            return values.firstOrNull { !it.isNullOrBlank() } ?: ""
        }

        /**
         * True when any of the three fields normalizes to a customer-service key; for example a
         * routeKey of " /Customer/Service/ " becomes "/customer/service" and matches.
         */
        fun isServiceEntry(item: AppMenuV3ItemBean): Boolean {
            return listOf(item.code, item.routeKey, item.actionValue)
                .map { normalizeKey(it) }
                .any { it in CUSTOMER_SERVICE_KEYS }
        }

        /**
         * Uses the same normalization as isServiceEntry, but only two keys count as a frog-coin
         * entry.
         */
        fun isFrogCoinEntry(item: AppMenuV3ItemBean): Boolean {
            return listOf(item.code, item.routeKey, item.actionValue)
                .map { normalizeKey(it) }
                .any { it == "frog_coin_recharge" || it == "/goods-frog-coin" }
        }

        /**
         * null becomes "", and "/" alone becomes "". Locale.ROOT keeps the lowercasing independent
         * of the device language.
         */
        fun normalizeKey(value: String?): String {
            return (value ?: "").trim().lowercase(Locale.ROOT).trimEnd('/')
        }

        /** 从入口的扩展 JSON 中读取非空字段 */
        /** The label of a channel tab, as MainTabAdapter shows it; "" when there is none. */
        fun getTabTitle(activity: MainActivity, item: BusinessItem): String = activity.findTabName(item) ?: ""

        /**
         * Returns null when actionParams is null or blank, when it is not valid JSON (runCatching
         * turns the parse error into null), when the key is absent, or when its value is blank.
         */
        fun readExtra(item: AppMenuV3ItemBean, key: String): String? {
            val json = item.actionParams?.takeIf { !it.isBlank() } ?: return null
            return runCatching {
                JSONObject(json).optString(key, "").takeIf { !it.isBlank() }
            }.getOrNull()
        }
    }

    /**
     * Read by PageChangeCallback, which checks for a selected position equal to tabCount and for a
     * special tab at tabCount - 1.
     */
    var tabCount = 0

    /**
     * The log tag that DebugLog receives on warnings and on an empty dialog queue.
     */
    val tag: String = MainActivity::class.java.simpleName

    /**
     * Must be assigned before isActivityReady can report true, since that check tests whether it
     * is initialized.
     */
    lateinit var adController: PageAdapter

    /** True once the tab pages are set up and the screen is still alive. */
    fun isActivityReady(): Boolean = ::adController.isInitialized && !isFinishing && !isDestroyed

    /**
     * The pager's pages in index order. Lookups by viewPager.currentItem use getOrNull, so an
     * index past the end yields null instead of throwing.
     */
    val tabs = arrayListOf<TabItem>()

    /**
     * Set first in onDestroy, before anything else is torn down.
     */
    var destroyed: Boolean = false

    /**
     * A snapshot of the login state taken at the end of initView.
     */
    var loggedIn: Boolean = false

    /**
     * Restored from the saved bundle before super.onCreate, so it is already set for whatever
     * super.onCreate triggers.
     */
    var currentPageId: String? = null

    /**
     * On the very first page selection the pager is sent back to this index when the selected page
     * is a different one.
     */
    var savedTabIndex: Int = 0

    /**
     * Attached with a "PROFILE" or "ACCOUNT_HELP" source on start and on drawer open; detached on
     * stop, on drawer close and when the drawer starts settling.
     */
    private val customerServiceHelper = CustomerServiceEntryCoordinator()

    var cachedFlag: Boolean? = null

    /**
     * The highlighted bottom tab: 0 to 3 on phones and 0 to 4 on tablets, following the id mapping
     * in onPageSelected.
     */
    var navPosition: Int = 0

    /**
     * Set by selectTab before a page change it starts itself; while true, onPageSelected neither
     * redirects nor overwrites navPosition from the page id.
     */
    var selectingTab = false

    /**
     * The pager index that selectTab is moving to. onPageSelected clears it once that position is
     * selected, and it also blocks the redirect branch for that position.
     */
    private var pendingTab: Int? = null

    /**
     * Set only by the pre-API-26 path of scrollToPage. When onPageSelected reaches this position,
     * notifyPageSelected is postponed by 250 ms.
     */
    var scrollTarget: Int? = null

    /**
     * onDestroy unregisters pageChangeCallback only when this is true.
     */
    var pageListenerRegistered = false

    /**
     * Maps a bottom-tab id to its pager index in insertion order. selectTab does nothing for an id
     * that is missing here.
     */
    val tabPositions = linkedMapOf<Int, Int>()

    /**
     * At -1 the redirect branch in onPageSelected can never fire, because that branch needs a
     * value of at least 0.
     */
    var pendingPosition = -1

    /**
     * Stays null until the first onResume, so the first resume never counts as a login change.
     */
    private var lastLoggedIn: Boolean? = null

    /**
     * The time of the last banner status-bar update. Banner events arriving within 300 ms of it
     * are dropped.
     */
    private var lastBannerTime: Long = 0

    private var updatePopup: AppUpdatePopup? = null

    var drawerOpened = false

    var guideShown = false

    /**
     * When true, each onResume resets the status banner.
     */
    var bannerPending = false

    /**
     * A guard against re-entry into updateIndicatorColors.
     */
    var indicatorUpdating = false

    /**
     * Assigned in initView from the timer row's tile text. updateTimerText does nothing until
     * then.
     */
    private lateinit var timerItemView: TextView

    /**
     * The coroutine that collects the sleep-timer state. It is cancelled before being replaced and
     * again in onDestroy, so only one collector runs at a time.
     */
    var timerJob: Job? = null

    /**
     * Memoizes the config returned by loadSplashConfig, so later calls skip both cache and
     * network.
     */
    private var splashConfig: AppConfigBean? = null

    var seekingPopup: SeekingPopup? = null

    /**
     * initView casts this to HornizeItemView. A layout that gives action_timer another view type
     * throws ClassCastException at startup.
     */
    private lateinit var actionTimer: View //定时关闭

    private lateinit var actionSetting: View //系统设置

    private lateinit var actionLogout: View //退出登录

    lateinit var darkModeService: NightModeManager

    lateinit var userService: UserService

    var commonNavigator: CommonNavigator? = null

    lateinit var authGate: AuthGuard

    /**
     * Inflates without a parent, so the root layout params come only from the layout file.
     */
    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Left empty because all click and drawer listeners are wired in initView.
     */
    override fun initListener() {}

    /**
     * Order matters here: bar flags first, then inset listeners, then intent extras, then drawer
     * and header wiring, and last the login snapshot.
     */
    override fun initView() {
        setupSystemBars()
        with(getBinding()) {
            // 处理主题区域的 WindowInsets（适配沉浸式状态栏）
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { view, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                // The status-bar inset replaces contentLayout's top padding instead of adding to
                // it, so any top padding set in the layout is overwritten.
                view.updatePadding(top = statusBarInsets.top)
                insets
            }

            // 处理滚动区域的 WindowInsets（适配底部安全区）
            val initialDrawerPadding = scroll.paddingTop
            // Bottom padding is initialDrawerPadding plus the larger of the system-bar bottom
            // inset and the navigation-bar inset. initialDrawerPadding is captured once, so
            // repeated inset dispatches do not pile up; paddingTop 16 px with a 48 px nav bar
            // gives 64 px.
            ViewCompat.setOnApplyWindowInsetsListener(scroll) { view, insets ->
                val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // From API 35 the IME inset is included, so with the keyboard open the bottom
                // inset becomes the keyboard height, for example 800 px instead of 48.
                val controller = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
                } else {
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                }
                val bottomPadding = controller.bottom.coerceAtLeast(navBarInsets.bottom)
                view.updatePadding(bottom = initialDrawerPadding + bottomPadding)
                insets
            }
            // Forces an inset dispatch now, so the padding applies without waiting for the next
            // layout change.
            ViewCompat.requestApplyInsets(scroll)
        }
        // Covers the launch intent; later intents arrive through onNewIntent.
        handleIntentExtras()
        if (isBindingAvailable()) {
            with(getBinding()) {
                menuIcon.setOnClickListener(MainActivityMenuClickListener(this@MainActivity, 3))
                backgroundImage.setOnClickListener(MenuClickListener(this@MainActivity, 3))
                // While the drawer is open, the customer-service entry is attached with a scene
                // that depends on login.
                drawer.addDrawerListener(object : DrawerLayout.DrawerListener {

                    override fun onDrawerOpened(drawerView: View) {
                        drawerOpened = true
                        customerServiceHelper.attach(this@MainActivity, if (userService.isAuthenticated()) "PROFILE" else "ACCOUNT_HELP")
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        drawerOpened = false
                        customerServiceHelper.detach(this@MainActivity)
                    }

                    override fun onDrawerStateChanged(newState: Int) {
                        // Detaches as soon as the drawer starts an animated move, whether opening
                        // or closing; onDrawerOpened attaches again once the drawer is fully open.
                        if (newState != DrawerLayout.STATE_SETTLING) return
                        customerServiceHelper.detach(this@MainActivity)
                    }

                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
                })
            }
        }
        if (isBindingAvailable()) {
            with(getBinding()) {
                // These views are looked up in headerLayout. The non-null lookups below throw
                // NullPointerException if the header lacks the id; btn_my_favorite is the only
                // optional one.
                actionTimer = headerLayout.findViewById(R.id.action_timer)
                actionSetting = headerLayout.findViewById(R.id.action_setting)
                actionLogout = headerLayout.findViewById(R.id.action_logout)

                actionTimer.setOnClickListener(MenuClickListener(this@MainActivity, 0))
                actionSetting.setOnClickListener(MainActivityNavClickListener(this@MainActivity, 1))
                headerLayout.findViewById<VerticalItemView>(R.id.btn_my_order)
                    .setOnClickListener(MainActivityMenuClickListener(this@MainActivity, 1))
                headerLayout.findViewById<TextView>(R.id.tv_avatar)
                    .setOnClickListener(MenuClickListener(this@MainActivity, 2))
                headerLayout.findViewById<VerticalItemView>(R.id.btn_vip_coin)
                    .setOnClickListener(MenuClickListener(this@MainActivity, 2))
                headerLayout.findViewById<VerticalItemView>(R.id.btn_vip_brush)
                    .setOnClickListener(ConfirmClickListener(this@MainActivity, 2))
                headerLayout.findViewById<View>(R.id.btn_vip_brush2).setOnClickListener(LoginClickListener(this@MainActivity, 1))
                headerLayout.findViewById<View>(R.id.btn_like).setOnClickListener(MainActivityClickListener(this@MainActivity, 2))
                headerLayout.findViewById<View>(R.id.btn_ad_free).setOnClickListener(MainActivityNavClickListener(this@MainActivity, 2))
                headerLayout.findViewById<View>(R.id.btn_daily_update).setOnClickListener(MainActivityMenuClickListener(this@MainActivity, 2))
                headerLayout.findViewById<View>(R.id.btn_vip_name).setOnClickListener(MenuClickListener(this@MainActivity, 0))
                headerLayout.findViewById<View>(R.id.btn_my_follow).setOnClickListener(ConfirmClickListener(this@MainActivity, 0))
                headerLayout.findViewById<View>(R.id.btn_my_history).setOnClickListener(LoginClickListener(this@MainActivity, 0))
                // The safe call lets a header layout without btn_my_favorite still start.
                headerLayout.findViewById<View>(R.id.btn_my_favorite)?.setOnClickListener(MainActivityClickListener(this@MainActivity, 0))
                headerLayout.findViewById<VerticalItemView>(R.id.btn_login)
                    .setOnClickListener(MainActivityNavClickListener(this@MainActivity, 0))
                headerLayout.findViewById<View>(R.id.btn_register).setOnClickListener(MainActivityMenuClickListener(this@MainActivity, 0))
                headerLayout.findViewById<View>(R.id.btn_verification).setOnClickListener(MenuClickListener(this@MainActivity, 1))
                headerLayout.findViewById<View>(R.id.btnMenu).setOnClickListener(MenuClickListener(this@MainActivity, 1))

                actionLogout.setOnClickListener(ConfirmClickListener(this@MainActivity, 1))
                val timerTextView = (actionTimer as HornizeItemView).tileTextView
                timerItemView = timerTextView
                headerLayout.findViewById<TextView>(R.id.tv_switch_account)
                    .setOnClickListener(MainActivityClickListener(this@MainActivity, 1))

                // Starts the drawer quick-menu loader as a lifecycleScope coroutine, so it is
                // cancelled when the activity is destroyed.
                lifecycleScope.launch(block = DrawerQuickMenuLoader(this@MainActivity, null))
            }
        }
        loggedIn = userService.isAuthenticated()
        // When the dialog queue empties, the only action is a debug log line.
        DialogManager.onQueueEmpty = { DebugLog.d(tag) }
    }

    /**
     * Each collector is started with launchWhenStarted, so it is suspended while the activity is
     * below STARTED and cancelled together with lifecycleScope.
     */
    override fun initData() {
        lifecycleScope.launchWhenStarted { TabStateObserver(this@MainActivity).observe() }
        lifecycleScope.launchWhenStarted { LoginStateObserver(this@MainActivity).observe() }
        lifecycleScope.launchWhenStarted { ObserveDataFlowCollector(this@MainActivity).collect() }
        lifecycleScope.launchWhenStarted { UpdateCheckCollector(this@MainActivity).collect() }
        lifecycleScope.launchWhenStarted { PendingCountCollector(this@MainActivity).observe() }
        lifecycleScope.launchWhenStarted { ListSyncCollector(this@MainActivity).observe() }
        lifecycleScope.launchWhenStarted { ResetOnEmitCollector(this@MainActivity).observe() }
    }

    override fun onCreate(savedState: Bundle?) {
        // Read before super.onCreate so the restored tab id is ready for the setup that
        // super.onCreate runs.
        currentPageId = savedState?.getString("currentPageId")
        super.onCreate(savedState)
    }

    override fun onDestroy() {
        // Unregistering the page callback sits in a try block, so a binding that is already
        // unavailable only logs a warning instead of crashing destroy.
        destroyed = true
        if (pageListenerRegistered) {
            try {
                getBinding().viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                pageListenerRegistered = false
            } catch (error: Exception) {
                DebugLog.w(tag)
            }
        }
        timerJob?.cancel()
        timerJob = null
        super.onDestroy()
        // The dialog registry is cleared only when the activity is really finishing, not when it
        // is recreated for a configuration change.
        if (isFinishing && !isChangingConfigurations) DialogRegistry.dialogs.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent must be stored first, because handleIntentExtras reads the activity's
        // intent property.
        setIntent(intent)
        handleIntentExtras()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Posting to the decor view runs the runnable after the current resume pass has finished.
        window.decorView.post(MainActivityWindowRunnable(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Keeps this activity as TokenOutInterceptor's context while it is in the foreground.
        TokenOutInterceptor.appContext = this
        darkModeService.applyNightMode()
        if (!isDestroyed && !isFinishing) {
            val currentLoggedIn = userService.isAuthenticated()
            // A change is detected only between two resumes; for example logged out at the last
            // resume and logged in now gives true, and every HomeV3Fragment is told to recheck.
            val loginChanged  = lastLoggedIn != null && lastLoggedIn != currentLoggedIn
            lastLoggedIn = currentLoggedIn
            val isDarkMode = NightModeManager.isDarkMode(this)
            val runnable = TitleRefreshRunnable(this, isDarkMode)
            // lastLoggedIn has already been updated when this returns early, so a missing binding
            // leaves no pending change for the next resume.
            val binding = getSafeBinding() ?: return
            if(loginChanged){
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is HomeV3Fragment) fragment.checkLoginChanged()
                }
            }
            // The title refresh runs 300 ms after resume, using the dark-mode flag read just
            // above.
            binding.rootDrawer.postDelayed(runnable, 300)
            if(bannerPending) resetStatusBanner()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        if (isBindingAvailable()) {
            // Saves the current tab's id instead of its index, so it can be located again after
            // recreation. Nothing is saved when the index is out of range or the tab has no id.
            val currentTab = tabs.getOrNull(getBinding().viewPager.currentItem)
            currentTab?.id?.let { tabId ->
                outState.putString("currentPageId", tabId)
            }
        }

        super.onSaveInstanceState(outState)
    }

    //客服
    override fun onStart() {
        super.onStart()
        // Prepares the customer-service helper and attaches the per-activity coordinator with a
        // scene based on login state.
        CustomerServiceHelper.activate()
        CustomerServiceHelper.prepare()
        val sourcePage = if (userService.isAuthenticated()) {"PROFILE"}else{ "ACCOUNT_HELP" }
        customerServiceHelper.attach(this, sourcePage)
        // The observer is bound to this activity and removed in onStop. A toast appears on every
        // Connected state it receives.
        NetworkMonitor.getInstance(this).state.observe(this) { state ->
            if (state is ConnectionState.Connected) {
                Toast.makeText(this, getString(R.string.job_label_62), Toast.LENGTH_SHORT).show()
            }
        }
    }

    //客服
    override fun onStop() {
        // Undoes onStart: releases the helper, detaches the coordinator and removes the network
        // observers.
        CustomerServiceHelper.release()
        customerServiceHelper.detach(this)
        NetworkMonitor.getInstance(this).state.removeObservers(this)
        super.onStop()
    }

    override fun createObserver() {
        PlayerManager.isPlayingData.observe(this, Observer { isPlaying ->
            if (isPlaying!!) {
                val controller = PlayerManager.controller
                if (controller != null) {
                    timerJob?.cancel()
                    // The previous timer collector is cancelled first, so repeated play events do
                    // not stack collectors that all write the timer text.
                    timerJob = lifecycleScope.launchWhenStarted {
                        controller.sleepTimerState.collect { duration ->
                            updateTimerText(duration)
                        }
                    }
                }
            }
        })
        FmApp.eventViewModel.loginEvents.observe(this, Observer { })
        FmApp.eventViewModel.bannerLive.observe(this, Observer { banner ->
            val curTab = tabs.getOrNull(getBinding().viewPager.currentItem)
            // The status bar is tinted only for a non-null banner, on a special tab, while bottom
            // tab 0 is highlighted.
            if (banner != null && curTab != null && curTab.isSpecial && navPosition == 0) {
                val statusColor = ContextCompat.getColor(this, R.color.primaryColor)
                val textColor = ContextCompat.getColor(this, R.color.color_001B4F)
                // 按文字颜色的亮度判断状态栏图标深浅
                val luminance = (Color.blue(textColor) * 0.114 + (Color.green(textColor) * 0.587 + Color.red(textColor) * 0.299)) / 255.0
                val darkBg = !(luminance < 0.5)
                val be = Banner(statusColor, darkBg)
                val now = System.currentTimeMillis()
                // Throttles tinting: events at 1000 ms and 1200 ms apply only the first, and the
                // next one applies at 1300 ms or later.
                if (now - lastBannerTime >= 300) {
                    lastBannerTime = System.currentTimeMillis()
                    StatusBarUtils.applyStatusBar(this, statusColor, darkBg, BrandedBannerAction(this, be))
                }
            }
        })

        FmApp.eventViewModel.playEvents.observe(this, Observer { })
        // viewModel must be non-null here. The startup task runs in viewModelScope, so its
        // lifetime follows the ViewModel, not this activity's lifecycleScope.
        val model = viewModel!!
        model.viewModelScope.launch(block = StartupLoadTask(model))
    }

    /** 加载启动配置, 优先缓存再网络 */
    suspend fun loadSplashConfig(): AppConfigBean? {
        // Lookup order is memo, then the on-disk cache read on the IO dispatcher, then the
        // network.
        splashConfig?.let { return it }
        val cache = NetCache.instance
        // The cache key uses RegionConfig.defaultSiteId, while the network request below uses
        // RegionConfig.siteId.
        val cacheKey = "splash_config_v3:" + RegionConfig.defaultSiteId
        val cached = withContext(
            Dispatchers.IO,
            CacheReadBlock(cache, cacheKey, SplashConfigData::class.java, null)
        ) as SplashConfigData?
        if (cached != null) {
            val cachedConfig = cached.toModel()
            // A cached entry is accepted only if it holds an email, a QQ id, a QQ QR url or at
            // least one H5 url; an empty entry falls through to the network.
            val hasData = !cachedConfig.email.isNullOrBlank()
                    || !cachedConfig.qq.isNullOrBlank()
                    || !cachedConfig.qqQrUrl.isNullOrBlank()
                    || cachedConfig.h5Urls.isNotEmpty()
            if (hasData) {
                splashConfig = cachedConfig
                return cachedConfig
            }
        }
        // Exceptions and unsuccessful results both give null. onSuccess also stores a null result,
        // so the memo stays empty and the next call tries again. The network result is not written
        // to the cache here.
        return runCatching {
            val service = ApiServices.getApiService()
            service.getAppConfig(RegionConfig.siteId).let { result ->
                if (result.isSuccess) result.data as AppConfigBean? else null
            }
        }.onSuccess { splashConfig = it }.getOrNull()

    }

    fun applyBanner(banner: Banner) {
        // A missing color becomes transparent, and the dark flag is honored only for a color with
        // non-zero alpha; Banner(0, false) gives transparent with false. The result is posted to
        // rootDrawer.
        val color = banner.bgColor ?: Color.TRANSPARENT
        val darkMode = banner.isDarkBgColor
        val colorSet = if (Color.alpha(color) != 0) darkMode else false
        getBinding().rootDrawer.post(ColorBarRunnable(this, color, colorSet))
    }

    private fun findTabName(source: BusinessItem): String? {
        // Numeric and named ids share the same four labels; for example "2" and "novel" both give
        // nav_category. Any other id falls back to the item's own title, which may be null.
        val match = when (source.businessId) {
            "0" -> R.string.nav_find
            "1" -> R.string.nav_feed
            "2" -> R.string.nav_category
            "3" -> R.string.nav_mine
            "find" -> R.string.nav_find
            "comic" -> R.string.nav_mine
            "drama" -> R.string.nav_feed
            "novel" -> R.string.nav_category
            else -> null
        }
        return match?.let { getString(it) } ?: source.title

    }


    //处理个人信息
    suspend fun bindMemberInfo(nameInfo: UserInfo?) {
        // A finishing or destroyed activity leaves the header untouched.
        if (isDestroyed || isFinishing) return
        val profile = nameInfo
        with(getBinding()) {
            // The logged-out header is shown when there is no profile or the user service no
            // longer reports a login, even if a stale profile was passed.
            val shouldLogin = profile == null || !userService.isAuthenticated()
            if (shouldLogin || profile == null) {
                headerLayout.findViewById<LinearLayout>(R.id.llBtn).visibility = View.VISIBLE
                headerLayout.findViewById<LinearLayout>(R.id.llInfo).visibility = View.GONE
                headerLayout.findViewById<ImageView>(R.id.action_share).visibility = View.GONE
                headerLayout.findViewById<View>(R.id.action_logout).visibility = View.GONE
                headerLayout.findViewById<TextView>(R.id.tv_avatar).text = getString(R.string.login_immediately)
                // The logged-out branch loads into avatar, while the logged-in branch loads into
                // avatarOverlay.
                AvatarLoader.load(avatar, null, SiteStyle.of(RegionConfig.defaultSiteId), R.drawable.group)
            } else {
                headerLayout.findViewById<LinearLayout>(R.id.llBtn).visibility = View.GONE
                headerLayout.findViewById<LinearLayout>(R.id.llInfo).visibility = View.VISIBLE
                headerLayout.findViewById<View>(R.id.action_logout).visibility = View.VISIBLE
                val tvVipTag = headerLayout.findViewById<TextView>(R.id.tv_username)
                tvVipTag.text = profile.nickname // 获取用户昵称
                val tvAvatar = headerLayout.findViewById<TextView>(R.id.tv_avatar) //手机号或邀请码
                // The subtitle depends on accountType: 3 shows the phone number, 2 shows the
                // invite code, and each falls back to its own fixed string when the value is
                // blank. Any other type shows the login prompt.
                tvAvatar.text = when (profile.accountType) {
                    3 -> {
                        val phone = profile.phonenumber?.takeIf { it.isNotBlank() }
                        if (phone != null) getString(R.string.phone_fmt, phone) ?: getString(R.string.unactivated_phone)
                        else getString(R.string.unactivated_phone)
                    }

                    2 -> {
                        val agentInviteCode = profile.inviteCode?.takeIf { it.isNotBlank() }
                        if (agentInviteCode != null) getString(R.string.invite_code_fmt, agentInviteCode) ?: getString(R.string.change_password)
                        else getString(R.string.change_password)
                    }

                    else -> getString(R.string.login_immediately)
                }
                val userId = profile.id
                // Points DialogManager at this activity's fragment manager, prefs and user id
                // before the notice data is loaded.
                DialogManager.fragmentManager = supportFragmentManager
                DialogManager.prefs = applicationContext.getSharedPreferences("DialogManagerPrefs", Context.MODE_PRIVATE)
                DialogManager.userId = userId
                // The lifecycle observer is moved from the previous owner to this activity, so
                // only one owner feeds it, and repeated binds on the same activity do not add it
                // twice.
                if (DialogManager.lifecycleOwner != this@MainActivity) {
                    DialogManager.lifecycleOwner?.lifecycle?.removeObserver(DialogManager.lifecycleObserver)
                    DialogManager.lifecycleOwner = this@MainActivity
                    lifecycle.addObserver(DialogManager.lifecycleObserver)
                }
                Log.d("DialogManager", "DialogManager初始化完成")
                DialogManager.userId = profile.id
                // Notices load only on the logged-in path, after DialogManager has its user id.
                viewModel!!.loadNoticeData()
                AvatarLoader.load(avatarOverlay, profile.avatar, SiteStyle.of(RegionConfig.defaultSiteId), R.drawable.group)
            }
        }
    }

    // 构建侧边菜单入口网格
    fun bindEntryGrid(
        headerText: TextView,
        panel: LinearLayout,
        title: String,
        items: List<AppMenuV3ItemBean>,
        columns: Int,
        itemHeightDp: Int,
        iconSizeDp: Int
    ) {
        // With no items, both the header and the panel are hidden and the old cells stay in the
        // panel.
        if (items.isEmpty()) {
            headerText.visibility = View.GONE
            panel.visibility = View.GONE
            return
        }
        headerText.visibility = View.VISIBLE
        panel.visibility = View.VISIBLE
        headerText.text = title
        // Rebinding replaces every row, so calling this again with new items leaves no stale
        // cells.
        panel.removeAllViews()
        // Splits items into rows; 7 items with 3 columns give rows of 3, 3 and 1. columns must be
        // at least 1, otherwise chunked throws.
        items.chunked(columns).forEachIndexed { index, rowItems ->
            LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    // Rows after the first get an 8 dp gap above them.
                    if (index > 0) it.topMargin = 8f.dp
                }
                rowItems.forEachIndexed { columnIndex, item ->
                    val cell = LinearLayout(this@MainActivity).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER
                        isClickable = true
                        isFocusable = true
                        background = ContextCompat.getDrawable(this@MainActivity, R.drawable.btn_grid_item_corner_stud)
                        setPadding(6f.dp, 4f.dp, 6f.dp, 4f.dp)
                        addView(
                            ImageView(this@MainActivity).apply {
                                setImageResource(
                                    when {
                                        // Service entries always get the service icon. Other
                                        // entries are matched by their first non-blank raw field,
                                        // case-sensitive and untrimmed; anything unknown gets
                                        // menu_default.
                                        isServiceEntry(item) -> R.drawable.service
                                        else -> when (firstNonBlank(
                                            item.iconKey,
                                            item.actionValue,
                                            item.routeKey,
                                            item.code
                                        )) {
                                            "activity" -> R.drawable.activity
                                            "coupon" -> R.drawable.coupon
                                            "invite" -> R.drawable.menu_default
                                            "search" -> R.drawable.search
                                            "feedback" -> R.drawable.feedback
                                            "vip" -> R.drawable.vip
                                            "coin" -> R.drawable.coin
                                            "rank" -> R.drawable.rank
                                            "sign" -> R.drawable.sign
                                            "category" -> R.drawable.category
                                            "comic" -> R.drawable.history
                                            "guess" -> R.drawable.guessing
                                            "music" -> R.drawable.music
                                            "timer" -> R.drawable.timer
                                            "lottery" -> R.drawable.feedback
                                            "history" -> R.drawable.history
                                            "contact" -> R.drawable.contact
                                            "message" -> R.drawable.menu_default
                                            "download" -> R.drawable.download
                                            "service" -> R.drawable.service
                                            else -> R.drawable.menu_default
                                        }
                                    }
                                )
                                scaleType = ImageView.ScaleType.FIT_CENTER
                                // The vip, coupon and invite icons keep their own colors unless
                                // the entry is a frog-coin entry; every other icon is tinted with
                                // text_color.
                                if (!isFrogCoinEntry(item) &&
                                    firstNonBlank(item.iconKey, item.actionValue, item.routeKey, item.code) in
                                    setOf("vip", "coupon", "invite")
                                ) {
                                    return@apply
                                }
                                imageTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(this@MainActivity, R.color.text_color)
                                )
                            },
                            LinearLayout.LayoutParams(iconSizeDp.toFloat().dp, iconSizeDp.toFloat().dp)
                        )
                        addView(
                            TextView(this@MainActivity).apply {
                                text = if (isServiceEntry(item)) {
                                    getString(R.string.menu_item_9)
                                } else {
                                    // Labels match the raw, un-normalized fields exactly, and the
                                    // first branch wins; an entry with code "search" and routeKey
                                    // "/ranking" gets the ranking label because ranking is tested
                                    // first.
                                    val entryType = setOf(item.code, item.routeKey, item.actionValue).filterNotNull().toSet()
                                    val labelRes = when {
                                        "sign_in" in entryType -> R.string.menu_item_5
                                        "lottery_draw" in entryType -> R.string.igel_pair_positioned
                                        "frog_coin_recharge" in entryType || "/goods-frog-coin" in entryType ->
                                            R.string.menu_item_14
                                        "activity_center" in entryType || "/activity/center" in entryType ->
                                            R.string.menu_item_11
                                        "vip_center" in entryType || "/buy/vip" in entryType -> R.string.vip_info
                                        entryType.any { it == "coupon" || it == "member_coupon" || it == "/coupon/list" } ->
                                            R.string.menu_item_1
                                        "invite" in entryType -> R.string.menu_item_6
                                        "contact_guard" in entryType -> R.string.menu_item_10
                                        "continue_play" in entryType || "/playing" in entryType -> R.string.menu_item_13
                                        "continue_comic" in entryType -> R.string.menu_item_8
                                        "ranking" in entryType || "/ranking" in entryType -> R.string.menu_item_2
                                        "category_filter" in entryType || "/media/category/filter" in entryType ->
                                            R.string.menu_item_12
                                        "guess" in entryType || "/media/guess" in entryType -> R.string.guide_listen_title
                                        "search" in entryType || "/search" in entryType -> R.string.menu_item_15
                                        entryType.any { it == "request_drama" || it == "feedback" } -> R.string.menu_item_3
                                        "system_notice" in entryType || "/system/notice" in entryType ->
                                            R.string.vip_privilege_6
                                        "offline_cache" in entryType || "/offline/cache" in entryType ->
                                            R.string.menu_item_7
                                        entryType.any { it == "sleep_timer" || it == "timer" } -> R.string.menu_item_4
                                        else -> null
                                    }
                                    if (labelRes != null) {
                                        // Only frog-coin labels go through getLocalizedString; all
                                        // other labels use the plain string resource.
                                        if (isFrogCoinEntry(item)) getLocalizedString(this@MainActivity, labelRes)
                                        else getString(labelRes)
                                    } else {
                                        // With no known key, the server-provided title is shown,
                                        // or an empty label if it is null.
                                        item.title ?: ""
                                    }
                                }
                                setTextColor(ContextCompat.getColor(this@MainActivity, R.color.text_color))
                                // Rows 46 dp tall or shorter use 11 sp text; taller rows use 11.5
                                // sp.
                                textSize = if (itemHeightDp <= 46) 11f else 11.5f
                                gravity = Gravity.CENTER
                                maxLines = 1
                                includeFontPadding = false
                                typeface = Typeface.DEFAULT_BOLD
                            },
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).also { it.topMargin = 4f.dp }
                        )
                        // Each cell dispatches a click with its own item.
                        setOnClickListener(ClickDispatcher(this@MainActivity, 2, item))
                    }
                    // Equal-weight cells. With 3 columns the margins are 0/4, 4/4 and 4/0 dp,
                    // leaving 8 dp gaps; with 2 columns the gap is 12 dp.
                    addView(
                        cell,
                        LinearLayout.LayoutParams(0, itemHeightDp.toFloat().dp, 1f).also { params ->
                            params.leftMargin = if (columnIndex == 0) 0 else if (columns == 2) 6f.dp else 4f.dp
                            params.rightMargin = if (columnIndex == rowItems.lastIndex) 0 else if (columns == 2) 6f.dp else 4f.dp
                        }
                    )
                }
                // Pads a short last row with empty weighted views so its cells keep the same width
                // as full rows; a row of 1 with 3 columns gets 2 fillers.
                repeat(columns - rowItems.size) {
                    addView(View(this@MainActivity), LinearLayout.LayoutParams(0, itemHeightDp.toFloat().dp, 1f))
                }
            }.also(panel::addView)
        }
    }

    /**
     * A single instance, so onDestroy unregisters the same object that was registered.
     */
    val pageChangeCallback = PageChangeCallback()

    // 设置系统栏样式
    fun setupSystemBars() {
        val decorView = window.decorView
        // The decor still fits system windows, while the legacy flags request a stable fullscreen
        // layout. The hide-navigation and immersive flags are cleared so both bars stay visible.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // 设置系统UI可见性标志
        // 启用布局延伸到状态栏下方
        // 启用布局延伸到系统栏下方
        var uiVisibility = decorView.systemUiVisibility
        uiVisibility = uiVisibility or (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // 确保不包含导航栏隐藏及沉浸标志
        uiVisibility = uiVisibility and (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                ).inv()
        decorView.systemUiVisibility = uiVisibility
        // 确保状态栏和导航栏可见
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // 根据夜间模式设置状态栏图标颜色
        val isDarkMode = NightModeManager.isDarkMode(this)
        // Light mode gets dark status-bar icons and dark mode gets light ones. This runs on every
        // page selection as well as in initView.
        controller.isAppearanceLightStatusBars = !isDarkMode
        if(isBindingAvailable()){
            ViewCompat.requestApplyInsets(getBinding().contentLayout)
        }
    }

    fun selectTab(tabId: Int) {
        // tabId is a bottom-tab id, not a pager index; it is translated through tabPositions and
        // ignored when unknown.
        val target = tabPositions[tabId] ?: return
        // On phones, tab 1 needs a login: the bottom highlight snaps back to navPosition and the
        // switch runs only after a successful login.
        if (!isTablet() && tabId == 1 && !userService.isAuthenticated()) {
            getBinding().tabGroup.setCurPosition(navPosition)
            authGate.runAfterLogin(this, "bottom:recommend", SwitchToTabAction(this))
            return
        }
        // On phones, tab 3 switches even without a login, and a login prompt with an empty
        // callback is shown afterwards.
        if (!isTablet() && tabId == 3 && !userService.isAuthenticated()) {
            if (getBinding().viewPager.currentItem != target) {
                selectingTab = true
                navPosition = 3
                scrollToPage(target)
                getBinding().rootDrawer.post(IndexedRunnable(12, this))
            }
            authGate.runAfterLogin(this, "mine:root") {}
            return
        }
        // Re-selecting the current page changes no state.
        if (getBinding().viewPager.currentItem == target) return
        selectingTab = true
        navPosition = tabId
        pendingTab = target
        scrollToPage(target)
        getBinding().rootDrawer.post(MainActivityWindowRunnable(this, 1))
    }

    fun indexOfPage(pageId: String): Int {
        // Returns the first matching index, or -1 when no tab has that id.
        tabs.forEachIndexed { index, tab -> if (tab.id == pageId) return index }
        return -1
    }

    fun isTablet(): Boolean = resources.getBoolean(R.bool.is_tablet)

    fun openActivityGuide(item: AppMenuV3ItemBean, source: String) {
        val scope = lifecycleScope
        // The guide bean's routeKey is filled from item.code and its routePath from item.routeKey;
        // poolCode comes from the entry's actionParams JSON.
        val route = item.routeKey
        val code = item.code
        val poolCode = readExtra(item, "poolCode")
        val title = item.title
        // Nothing is shown once the activity is gone.
        if (ActivityGuideManager.isAlive(this)) {
            ActivityGuideManager.handlePrimary(
                this,
                scope,
                ActivityGuideBean(
                    title = title,
                    source = source,
                    routeKey = code,
                    routePath = route,
                    poolCode = poolCode
                )
            )
        }
    }

    fun openCustomerService(sourcePage: String) {
        startActivity(
            Intent(this, CustomerServiceV3Activity::class.java)
                .putExtra("entryScene", if (userService.isAuthenticated()) "PROFILE" else "ACCOUNT_HELP")
                .putExtra("sourcePage", sourcePage)
        )
    }

    fun openDrawer() {
        val drawer = getBinding().drawer
        // Opening an already open drawer does nothing.
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START)
        }
    }

    fun openVipPage(item: AppMenuV3ItemBean) {
        val request = CRouter.build(this)
        request.navigate("/buy/vip")
        // An explicit showType in actionParams wins; otherwise frog-coin entries get "coin" and
        // all others "vip". The extra is added after navigate and before go.
        val showType = readExtra(item, "showType") ?: if (isFrogCoinEntry(item)) "coin" else "vip"
        request.intent.putExtra("showType", showType)
        request.go()
    }

    fun handleIntentExtras() {
        val launchIntent = intent
        val targetPageId = launchIntent.getStringExtra("targetPageId")?.takeIf { !it.isBlank() }
        if (targetPageId != null) {
            // Posted to the pager so the page switch runs after the pager has been laid out.
            getBinding().viewPager.post(DispatchRunnable(this, 7, targetPageId))
        }
        if (launchIntent.hasExtra(MusicService.NotificationExtra)) {
            // The player page opens only if the controller already has a playback state; otherwise
            // the notification tap just shows this screen.
            if (PlayerManager.controller?.playbackStateLiveData?.value != null) {
                PageRouter.open(this, "/playing")
            }
            // Replacing the intent keeps the notification extra, and any targetPageId, from being
            // handled again later.
            setIntent(Intent())
        }
    }

    fun resetStatusBanner() {
        if (!isBindingAvailable()) return
        // Color 0 has zero alpha, so applyBanner posts a transparent bar with the dark flag forced
        // off.
        val banner = Banner(0, false)
        val bgColor = banner.bgColor!!
        StatusBarUtils.applyStatusBar(this, bgColor, banner.isDarkBgColor) {
            applyBanner(banner)
        }
    }

    /** 关闭侧边栏后执行操作，需要时先登录 */
    fun runDrawerAction(requireLogin: Boolean, action: () -> Unit) {
        // The drawer closes before the action runs, so the action works on the screen behind it.
        val runAction = {
            val drawer = getBinding().drawer
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers()
            }
            action()
        }
        // For a guest the action is handed to the login flow and runs only from its onLogin
        // callback, after DialogManager receives the new user id.
        if (requireLogin && !userService.isAuthenticated()) {
            userService.openLogin(this, onLogin = {
                val value = userService.userInfo.value
                if (value != null) {
                    DialogManager.userId = value.id
                }
                runAction()
            })
            return
        }
        runAction()
    }

    fun scrollToPage(index: Int) {
        // API 26 and later jump straight to the page without animation and leave scrollTarget
        // untouched.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            getBinding().viewPager.setCurrentItem(index, false)
            return
        }
        // On API 25 and older the inner RecyclerView is scrolled by whole page widths; with width
        // 1080 px, going from page 0 to page 2 scrolls by 2160 px.
        scrollTarget = index
        val child = getBinding().viewPager.getChildAt(0)
        val recyclerView = child as? RecyclerView
        val offset = index - getBinding().viewPager.currentItem
        // Falls back to setCurrentItem when the first child is not a RecyclerView or the pager has
        // not been measured yet.
        if (recyclerView != null && getBinding().viewPager.width > 0) {
            recyclerView.scrollBy(getBinding().viewPager.width * offset, 0)
        } else {
            getBinding().viewPager.setCurrentItem(index, false)
        }
    }

    fun showOptionsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.toast_message_5)
        val options = resources.getStringArray(R.array.account_manage)
        // The dialog's items come from the account_manage array, and the listener receives the
        // chosen index.
        builder.setItems(options, MainActivityDialogClickListener(0, this))
        builder.show()
    }

    fun updateIndicatorColors() {
        // Calls made while an update is in progress, or without a binding, are ignored.
        if (indicatorUpdating || !isBindingAvailable()) return
        indicatorUpdating = true
        try {
            val mInds = getBinding().tabIndicator
            val page = getBinding().viewPager.currentItem
            val tab = tabs.getOrNull(page)
            // Only special tabs recolor the indicator. On early exits and on exceptions the guard
            // is cleared here; on the path that posts TabColorRunnable it stays true here.
            if (tab == null || !tab.isSpecial) {
                indicatorUpdating = false
                return
            }
            val navigator = mInds.getCommonNavigator()
            if (navigator == null) {
                indicatorUpdating = false
                return
            }
            val innerPagerTitleViews = navigator.innerPagerTitleViews
            if (innerPagerTitleViews.isEmpty()) {
                indicatorUpdating = false
                return
            }
            val selectedColor = ContextCompat.getColor(this, R.color.md_white_1000)
            val unselectedColor = ContextCompat.getColor(this, R.color.tab_unselected_text)

            val textColor = ContextCompat.getColor(this, R.color.color_001B4F)
            // runOnUiThread runs the recoloring at once when called on the main thread and posts
            // it otherwise.
            runOnUiThread(
                TabColorRunnable(
                    innerPagerTitleViews,
                    this,
                    textColor,
                    navigator,
                    selectedColor,
                    unselectedColor
                )
            )
        } catch (e: Exception) {
            DebugLog.w(tag)
            indicatorUpdating = false
        }
    }


    fun updateTimerText(durationMs: Long) {
        if (!::timerItemView.isInitialized) return
        val baseLabel = getString(R.string.menu_item_4)
        val label: String
        // A positive remaining time is formatted with an "(mm:ss)" suffix; zero or a negative
        // value shows the bare label.
        if (durationMs > 0) {
            val suffix = baseLabel.plus("(mm:ss)")
            label = CommonUtils.formatDuration(durationMs, suffix)

        } else {
            label = baseLabel
        }
        timerItemView.text = label
    }

    fun openAppUpdatePopup(info: AppReleaseInfoBean) {
        val popup = AppUpdatePopup(this, info)
        updatePopup = popup
        // Forced updates cannot be dismissed by touching outside or pressing back, and the popup
        // is destroyed when it is dismissed.
        XPopup.Builder(this)
            .dismissOnTouchOutside(!info.isForce)
            .dismissOnBackPressed(!info.isForce)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }


    /**
     * Handles every page change, whether from a swipe or from code, and forwards scroll events to
     * the tab indicator for special tabs.
     */
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * True until the first selection that is allowed to proceed past the saved-index check.
         */
        private var initialSelection = true

        var previousPosition = 0

        override fun onPageSelected(position: Int) {
            val mTabs = tabs.getOrNull(position)
            // Redirects instead of handling the page when all of these hold: the change was not
            // started by selectTab or pendingTab, the tab exists and is not special,
            // pendingPosition is set, the previous page was pendingPosition, and this page's index
            // equals tabCount.
            if (!selectingTab && (pendingTab == null || pendingTab != position) && mTabs != null && !mTabs.isSpecial &&
                pendingPosition >= 0 && previousPosition == pendingPosition && position == tabCount
            ) {
                getBinding().viewPager.post(TabSelectRunnable(this@MainActivity, position, this))
                return
            }
            setupSystemBars()
            val isMain = mTabs?.id
            if (isBindingAvailable()) {
                // Only the mine tab paints the overlay and status-bar spacer with the profile
                // header color; every other tab makes them transparent.
                if (isMain == "tab_mine") {
                    val color = ContextCompat.getColor(this@MainActivity, R.color.profile_header_background)
                    getBinding().overlay.setBackgroundColor(color)
                    getBinding().statusBarSpacer.setBackgroundColor(color)
                } else {
                    getBinding().overlay.setBackgroundColor(Color.TRANSPARENT)
                    getBinding().statusBarSpacer.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            if (mTabs?.id != "tab_mine") resetStatusBanner()
            // On the first callback, a position other than savedTabIndex is replaced by the saved
            // one. With savedTabIndex 2 and a first callback for 0, the pager moves to 2, and that
            // second callback passes because it matches.
            if (initialSelection && position != savedTabIndex) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    getBinding().viewPager.post(CallbackRunnable(6, this@MainActivity))
                } else {
                    getBinding().viewPager.setCurrentItem(savedTabIndex, false)
                }
                return
            }
            initialSelection = false
            if(mTabs!=null){
                // When this page was reached through the pre-API-26 scroll path, updates are
                // delayed 250 ms, presumably to let the manual scroll settle.
                if (scrollTarget != null && scrollTarget == position) {
                    getBinding().viewPager.postDelayed(TabRefreshRunnable(this@MainActivity, position, this, mTabs), 250)
                } else {
                    notifyPageSelected(position,mTabs)
                }
            }
            if (!selectingTab && mTabs != null) {
                // User-driven changes move the bottom highlight. Tablets use five ids; on phones
                // any unknown special tab maps to 0, and an unknown normal tab (-1) leaves the
                // highlight as it is.
                val tab = if (isTablet()) {
                    when (mTabs.id) {
                        "nav_1" -> 0
                        "nav_2" -> 1
                        "tab_category" -> 2
                        "tab_history" -> 3
                        "tab_mine" -> 4
                        else -> -1
                    }
                } else {
                    when (mTabs.id) {
                        "nav_find" -> 0
                        "tab_feed" -> 1
                        "tab_category" -> 2
                        "tab_mine" -> 3
                        else -> if (mTabs.isSpecial) 0 else -1
                    }
                }
                if (tab != -1 && tab != navPosition) {
                    getBinding().tabGroup.setCurPosition(tab)
                    navPosition = tab
                }
            }
            val mTab = tabs.getOrNull(position)
            if(mTab!=null){
                val next = tabs.getOrNull(position + 1)
                // Swiping stays on between two special tabs, between two normal tabs, and on a
                // special tab at tabCount - 1. It is off for tab_feed and for the last normal tab,
                // since a missing next tab matches neither test.
                val split = mTab.id != "tab_feed" && ((mTab.isSpecial && next?.isSpecial == true)
                        || (!mTab.isSpecial && next?.isSpecial == false)
                        || (mTab.isSpecial && position==tabCount-1))

                getBinding().viewPager.isUserInputEnabled = split
            }
            // Recorded after the checks above, so the redirect test at the top compares against
            // the page selected before this one.
            previousPosition=position
            if (pendingTab == position) {
                pendingTab = null
            }
            getBinding().rootDrawer.post(TaskRunnable(2, this@MainActivity))
        }

        fun notifyPageSelected(position: Int,mTab: TabItem){
            // The bottom bar shows only for special tabs on phones; it is hidden on tablets and on
            // normal tabs.
            getBinding().bottomBar.visibility = if (!(mTab.isSpecial && !isTablet())) View.GONE else View.VISIBLE
            // Only positions below the number of navigation items reach the indicator, so its
            // navigator never receives an index it does not have.
            if (mTab.isSpecial && position < viewModel!!.navigationItemsState.value.size) {
                getBinding().tabIndicator.navigator?.onPageSelected(position)
            }
        }


        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Guards against scroll events for positions past the tabs list.
            if (position >= tabs.size) return
            if (tabs[position].isSpecial && position < viewModel!!.navigationItemsState.value.size) {
                getBinding().tabIndicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Only the idle state is forwarded, and only when the settled page is a special tab
            // within the navigation items.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                val position = getBinding().viewPager.currentItem
                val mTab = tabs.getOrNull(position) ?: return
                if (mTab.isSpecial && position < viewModel!!.navigationItemsState.value.size) {
                    getBinding().tabIndicator.navigator?.onPageScrollStateChanged(state)
                }
            }
        }

    }
}

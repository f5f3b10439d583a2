/*
 * Shows a home feed as a vertical list of columns taken from HomeV3ViewModel's state flow, and
 * turns taps on quick-navigation entries, banners and media into navigation plus analytics events.
 * The first load runs through reloadFeed from onViewCreated or onResume. reloadFeed records the
 * login state it sent, so checkLoginChanged and the user flow can reload the feed after a login or
 * logout. Scrolling drives both paging near the end of the list and exposure reports for the
 * visible rows. A login entry tapped while anonymous leaves a pending event, which onResume sends
 * once the user is authenticated within thirty minutes; sign-in, lottery and coupon entries save
 * attribution before their network job runs.
 */
package com.fenlator.mvc.home.v3

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.common.NightModeManager
import com.fenlator.main.MainActivity
import com.fenlator.main.more.MoreDramaActivity
import com.fenlator.main.more.MoreRankingActivity
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.activity.ActivityGuideManager
import com.fenlator.mvc.discover.DiscoverApi
import app.model4.HomeInfoBean
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.widget.view.MultipleStatusView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.wcy.router.CRouter
import util.setupRefreshLayout

class HomeV3Fragment : HomeV3HiltBaseFragment() {
  @Inject
  lateinit var commonHelper: NightModeManager

  /**
   * Supplies the authentication check behind every "logged_in"/"anonymous" string sent to the view
   * model, and the user flow whose emissions reload the feed.
   */
  @Inject
  lateinit var userService: UserService

  /**
   * Scoped to the fragment rather than to its view, so state outlives onDestroyView and is
   * collected again by each new view.
   */
  internal val viewModel: HomeV3ViewModel by viewModels()

  private lateinit var statusView: MultipleStatusView

  private lateinit var swipeRefreshLayout: SwipeRefreshLayout

  private lateinit var recyclerView: RecyclerView

  private lateinit var layoutManager: LinearLayoutManager

  /**
   * Its columns list is replaced wholesale on every state emission; paging and exposure tracking
   * both index into it by adapter position.
   */
  internal lateinit var adapter: HomeV3Adapter

  /**
   * Makes sure only one of onViewCreated and onResume starts the first load; onDestroyView resets
   * it so a recreated view loads again.
   */
  private var hasLoaded = false

  /**
   * Login state used by the last reloadFeed. While it is null (before the first load or after the
   * view is destroyed), checkLoginChanged never reloads.
   */
  private var loginStateSnapshot: String? = null

  /**
   * Wall-clock time of the last onResume; onPause subtracts it, e.g. resumed at 10_000 and paused
   * at 25_000 reports 15_000 ms.
   */
  private var resumedAtMillis: Long = 0L

  /**
   * Set by trackLoginSuccess; onResume either sends it after login or drops it once it is older
   * than thirty minutes.
   */
  private var pendingQuickNavEvent: HomeV3Event? = null

  private var pendingEventTimeMillis: Long = 0L

  /**
   * Runs on every scroll callback, so exposure events are rebuilt for whatever rows are visible
   * after each movement.
   */
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      trackVisibleExposure()
      // Once the first visible row is past position 0, the adapter is told that no banner is shown
      // by passing null.
      if (layoutManager.findFirstVisibleItemPosition() > 0) {
        adapter.onBannerShown(null)
      }

      val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
      // Falls back to adapter.columns.size when the RecyclerView has no adapter attached, as after
      // onDestroyView.
      val totalItemCount = recyclerView.adapter?.itemCount ?: adapter.columns.size
      // Pages only while scrolling down with the last visible row within two of the end. With 20
      // items, row 18 being visible gives 18 >= 18 and triggers loadMore. Each qualifying scroll
      // event calls loadMore again.
      if (dy > 0 && totalItemCount > 0 && lastVisibleItem >= totalItemCount - 2) {
        // requireArguments throws if the fragment was created without an arguments bundle; a
        // missing key yields 0.
        val businessType = requireArguments().getInt(ARG_BUSINESS_TYPE, 0)
        val loginState = if (userService.isAuthenticated()) "logged_in" else "anonymous"
        viewModel.loadMore(businessType, API_VERSION, loginState)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.fragment_home_v3, container, false)
  }

  /**
   * Detaches the listener and adapter from the old RecyclerView. It also clears the load flag and
   * snapshot so the next view starts fresh instead of comparing against the old login state.
   */
  override fun onDestroyView() {
    recyclerView.removeOnScrollListener(scrollListener)
    recyclerView.adapter = null
    hasLoaded = false
    loginStateSnapshot = null
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    val durationMs = System.currentTimeMillis() - resumedAtMillis
    // Sends time on screen since the matching onResume.
    viewModel.reportDuration(API_VERSION, durationMs)
  }

  override fun onResume() {
    super.onResume()
    resumedAtMillis = System.currentTimeMillis()
    // Same one-time guard as in onViewCreated; whichever runs first with the fragment added
    // performs the load.
    if (!hasLoaded && isAdded) {
      hasLoaded = true
      reloadFeed()
    }
    // Reloads if the login state changed while the fragment was not resumed.
    checkLoginChanged()

    // 登录后自动补发快捷入口上报事件
    pendingQuickNavEvent?.let { event ->
      if (System.currentTimeMillis() - pendingEventTimeMillis > 30 * 60 * 1000L) {
        // Events older than 30 * 60 * 1000 = 1_800_000 ms are discarded unsent. For example, one
        // stored 31 minutes ago is cleared here.
        pendingQuickNavEvent = null
        pendingEventTimeMillis = 0L
      } else if (userService.isAuthenticated()) {
        // Sent only once the user is authenticated. An unexpired event seen while still anonymous
        // stays pending for a later resume.
        pendingQuickNavEvent = null
        pendingEventTimeMillis = 0L
        viewModel.trackEvent(
          event.copy(
            eventType = "quick_nav_login_success",
            eventName = "login_success",
            extra = (event.extra ?: emptyMap()).toMutableMap().apply {
              // Overwrites the "anonymous" value that trackLoginSuccess stored, so the re-sent
              // event reflects the state after login.
              put("loginState", "logged_in")
            },
          ),
        )
      }
    }

    // onResume can run before the view fields exist; posting defers exposure until after the next
    // layout pass, when visible positions are known.
    if (::recyclerView.isInitialized && ::adapter.isInitialized) {
      recyclerView.post {
        trackVisibleExposure()
      }
    }
    // Tied to the view lifecycle scope, so the delayed guide is cancelled with the view.
    ActivityGuideManager.scheduleGuide(
      context = requireActivity(),
      scope = viewLifecycleOwner.lifecycleScope,
      source = "home",
      isHome = true,
      delayMillis = 900L,
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    statusView = view.findViewById(R.id.multiple_status)
    swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
    recyclerView = view.findViewById(R.id.recyclerView)
    layoutManager = LinearLayoutManager(requireContext())
    // The banner and quick-nav handlers receive the names "handleBannerClick" and
    // "handleQuickNavClick" as strings together with this class. Renaming either method must be
    // matched here.
    adapter = HomeV3Adapter(
      onItemClick = ItemClickHandler(this),
      onColumnAction = BannerClickHandler(3, this, HomeV3Fragment::class.java, "handleBannerClick", "", 0)::invoke,
      onGroupSelect = QuickNavClickHandler(3, this, HomeV3Fragment::class.java, "handleQuickNavClick", "", 0)::invoke,
      onBannerClick = HomeV3ClickHandler(this),
      onBannerShown = HomeV3BannerObserver(this),
    )
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    // Without an item animator, the full notifyDataSetChanged on each emission redraws without
    // change animations.
    recyclerView.itemAnimator = null
    recyclerView.clipToPadding = false
    // Bottom padding keeps the last row clear of the bottom bar, while clipToPadding false still
    // lets rows draw into that padding while scrolling.
    recyclerView.setPadding(
      0,
      0,
      0,
      resources.getDimensionPixelSize(R.dimen.fragment_actionbar_margin_bottom),
    )
    recyclerView.addOnScrollListener(scrollListener)
    swipeRefreshLayout.setOnRefreshListener { reloadFeed() }
    setupRefreshLayout(swipeRefreshLayout)
    // Tapping the status view, e.g. its error state, retries the same way as a pull-to-refresh.
    statusView.setOnClickListener { reloadFeed() }

    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops below STARTED and restarts on return, re-rendering the latest state into
      // the adapter.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect { state ->
          adapter.columns.clear(); adapter.columns.addAll(state.columns); adapter.notifyDataSetChanged()
          when {
            // Branch order matters: empty is shown only when idle with no error; error and loading
            // are shown only with no columns. Otherwise content stays visible, so a failed refresh
            // keeps the rows already shown. For example, loading with no columns and no error
            // falls through to showLoading.
            !state.loading && !state.refreshing && state.columns.isEmpty() && state.errorMessage.isNullOrBlank() -> {
              MultipleStatusView.showEmpty(statusView)
            }

            state.errorMessage != null && state.columns.isEmpty() -> {
              MultipleStatusView.showError(statusView)
            }

            state.loading && state.columns.isEmpty() -> {
              statusView.showLoading()
            }

            else -> {
              statusView.showContent()
            }
          }
          // The pull-to-refresh spinner mirrors the refreshing flag, so it stops when the view
          // model clears it.
          swipeRefreshLayout.isRefreshing = state.refreshing
        }
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // Runs for the whole view lifetime, not only while started, and reloads on every user
      // emission. collectLatest cancels a previous handler still running when a new emission
      // arrives.
      userService.userFlow().collectLatest {
        reloadFeed()
      }
    }

    if (!hasLoaded && isAdded) {
      hasLoaded = true
      reloadFeed()
    }
  }

  /**
   * Builds the event from the column and position only; the bean is not read.
   */
  private fun handleMediaClick(bean: HomeInfoBean, column: HomeV3Column, position: Int) {
    viewModel.trackEvent(createQuickNavEvent(column, "media_click", position))
  }

  /**
   * Adds the banner's id and title to the column-level banner_click event.
   */
  private fun handleBannerClick(banner: HomeV3Banner, column: HomeV3Column, position: Int) {
    viewModel.trackEvent(
      createQuickNavEvent(column, "banner_click", position).copy(
        bannerId = banner.id,
        bannerTitle = banner.title,
      ),
    )
  }

  /**
   * Dispatches on the lowercased action route, e.g. "VIP" becomes "vip". An absent action or route
   * becomes "" and takes the else branch.
   */
  private fun handleQuickNavClick(navItem: HomeV3NavItem, column: HomeV3Column, position: Int) {
    val action = navItem.action
    val resolvedType = action?.route?.lowercase(Locale.ROOT).orEmpty()

    // Stores a pending login event before dispatch. The "login" route itself falls to the else
    // branch and navigates with navItem.route.
    if (resolvedType == "login" && !userService.isAuthenticated()) {
      trackLoginSuccess(navItem, column, position)
    }

    when (resolvedType) {
      "lottery_join" -> handleLotteryJoin(navItem, column, position, action)
      "sign_in" -> handleQuickNavSignIn(navItem, column, position)
      "coupon_receive" -> handleCouponReceive(navItem, column, position, action)
      "vip" -> {
        sendConversionEvent(navItem, column, position)
        openVipPage("VipBuyActivity")
      }

      "webview" -> {
        sendConversionEvent(navItem, column, position)
        openPayBrowser(action?.url)
      }

      else -> {
        sendConversionEvent(navItem, column, position)
        // The else branch routes with navItem.route, not action.route, and shows a toast when that
        // is null or blank.
        val route = navItem.route
        if (!route.isNullOrBlank()) {
          val navigator = CRouter.build(requireContext())
          navigator.path(route)
          navigator.navigate()
        } else {
          ToastUtils.showShort(getString(R.string.Message_Service_Nothing))
        }
      }
    }
  }

  /**
   * Records the conversion and saves attribution synchronously; the lottery job then runs in the
   * view lifecycle scope.
   */
  internal fun handleLotteryJoin(
    navItem: HomeV3NavItem,
    column: HomeV3Column,
    position: Int,
    action: HomeV3NavAction?,
  ) {
    sendConversionEvent(navItem, column, position)
    trackQuickNavEvent(position, column, navItem, "lottery_join_success")
    viewLifecycleOwner.lifecycleScope.launch {
      quickNavLotteryJob(action)
    }
  }

  internal fun handleCouponReceive(
    navItem: HomeV3NavItem,
    column: HomeV3Column,
    position: Int,
    action: HomeV3NavAction?,
  ) {
    // A missing params object becomes an empty one, so hasCouponId fails and the toast ("领取失败") is
    // shown with no conversion recorded.
    val params = action?.params ?: JsonObject()
    if (!hasCouponId(params)) {
      ToastUtils.showShort("领取失败")
      return
    }
    sendConversionEvent(navItem, column, position)
    trackQuickNavEvent(position, column, navItem, "coupon_receive_success")
    viewLifecycleOwner.lifecycleScope.launch {
      quickNavCouponReceiveJob(params)
    }
  }

  /**
   * Attribution is saved before the request; the response then either reports it or clears it.
   */
  internal fun handleQuickNavSignIn(navItem: HomeV3NavItem, column: HomeV3Column, position: Int) {
    sendConversionEvent(navItem, column, position)
    HomeV3QuickNavAttribution.saveSuccessAttribution(
      context = requireContext(),
      pageData = viewModel.state.value.page,
      event = buildQuickNavEvent(position, column, navItem, "quick_nav_conversion"),
      conversionType = "sign_in_success",
    )
    // Captured before launching so the failure path can clear attribution without calling
    // requireContext.
    val appContext = requireContext().applicationContext
    viewLifecycleOwner.lifecycleScope.launch {
      runCatching { DiscoverApi.getService().signIn() }
        .onSuccess { response ->
          val success = response.code == 200 && response.data?.success == true
          if (success) {
            HomeV3QuickNavAttribution.reportSuccess(
              context = requireContext(),
              conversionType = "sign_in_success",
            )
          } else {
            HomeV3QuickNavAttribution.clearAttribution(
              context = requireContext(),
              conversionType = "sign_in_success",
            )
          }
          val message = response.msg?.takeIf { it.isNotBlank() } ?: when {
            success -> "签到成功"
            response.code == 200 -> "今日已签到"
            else -> "签到失败"
          }
          ToastUtils.showShort(message)
        }
        .onFailure {
          HomeV3QuickNavAttribution.clearAttribution(
            context = appContext,
            conversionType = "sign_in_success",
          )
          // Attribution is cleared even for cancellation, which is then rethrown without a toast
          // so the coroutine still ends as cancelled.
          if (it is CancellationException) throw it
          ToastUtils.showShort("签到失败")
        }
    }
  }

  /**
   * Uses an explicit conversionType, then targetConversionType, from tracking. Failing both, it
   * derives a type from the route, entry id and combined action text in a fixed priority. For
   * example, entryId "Lottery_VIP" matches lottery before vip and yields lottery_page_view.
   */
  internal fun sendConversionEvent(navItem: HomeV3NavItem, column: HomeV3Column, position: Int) {
    val tracking = navItem.tracking
    val eventType = getNonBlankString(tracking, "conversionType")
      ?: getNonBlankString(tracking, "targetConversionType")
      ?: run {
        val entryId = getNonBlankString(tracking, "entryId") ?: navItem.id.orEmpty()
        val entryIdKey = entryId.lowercase(Locale.ROOT)
        val route = navItem.action?.route.orEmpty().lowercase(Locale.ROOT)
        val navText = listOfNotNull(
          navItem.action?.androidRoute,
          navItem.action?.type,
          navItem.action?.url,
          navItem.route,
        ).joinToString(" ").lowercase(Locale.ROOT)
        when {
          route == "invite" || entryIdKey.contains("invite") -> "invite_page_view"
          route == "feedback" || entryIdKey.contains("feedback") -> "feedback_page_view"
          entryIdKey.contains("lottery") || navText.contains("lottery") -> "lottery_page_view"
          entryIdKey.contains("coupon") || navText.contains("coupon") -> "coupon_page_view"
          entryIdKey.contains("vip") || entryIdKey.contains("member") || navText.contains("vip") -> "vip_page_view"
          entryIdKey.contains("sign") || navText.contains("sign") -> "sign_in_page_view"
          else -> ""
        }
      }
    // No event is sent when nothing matched.
    if (eventType.isBlank()) return
    // The derived type goes into eventName, while eventType stays "quick_nav_conversion".
    viewModel.trackEvent(buildQuickNavEvent(position, column, navItem, "quick_nav_conversion").copy(eventName = eventType))
  }

  /**
   * Only saves attribution for later reporting; nothing is sent to the view model here.
   */
  internal fun trackQuickNavEvent(position: Int, column: HomeV3Column, navItem: HomeV3NavItem, eventType: String) {
    HomeV3QuickNavAttribution.saveSuccessAttribution(
      context = requireContext(),
      pageData = viewModel.state.value.page,
      event = buildQuickNavEvent(position, column, navItem, "quick_nav_conversion"),
      conversionType = eventType,
    )
  }

  /**
   * Builds the event now, while the user is still anonymous, so entry data is captured before the
   * login flow leaves the page.
   */
  internal fun trackLoginSuccess(navItem: HomeV3NavItem, column: HomeV3Column, position: Int) {
    val event = buildQuickNavEvent(position, column, navItem, "quick_nav_login_success")
    pendingQuickNavEvent = event.copy(
      eventName = "login_success",
      extra = (event.extra ?: emptyMap()).toMutableMap().apply {
        put("loginState", "anonymous")
        put("source", "home_quick_nav")
      },
    )
    pendingEventTimeMillis = System.currentTimeMillis()
  }

  /**
   * Each field prefers the tracking object, then the nav item, then a synthetic value. With no
   * tracking, a null id and a blank title at position 3, entryId becomes "quick_nav_3".
   */
  internal fun buildQuickNavEvent(
    position: Int,
    column: HomeV3Column,
    navItem: HomeV3NavItem,
    eventType: String,
  ): HomeV3Event {
    val tracking = navItem.tracking
    val entryId = getNonBlankString(tracking, "entryId")
      ?: navItem.id?.takeIf { it.isNotBlank() }
      ?: navItem.title.ifBlank { "quick_nav_$position" }
    val groupKey = getNonBlankString(tracking, "groupKey") ?: navItem.groupKey.orEmpty()
    // Uses action.route when non-blank. Otherwise it is "route" if either android route is set,
    // else "noop".
    val actionType = navItem.action?.route?.takeIf { it.isNotBlank() }
      ?: if (!navItem.action?.androidRoute.isNullOrBlank() || !navItem.route.isNullOrBlank()) "route" else "noop"
    // Read at build time, so a pending login event starts as "anonymous" until onResume rewrites
    // it.
    val loginState = if (userService.isAuthenticated()) "logged_in" else "anonymous"
    val event = createQuickNavEvent(column, "quick_nav", position)
    // Falls back to the column's presetKey, then to "".
    val strategyKey = getNonBlankString(tracking, "strategyKey")
      ?: getNonBlankString(column.sourceConfig, "presetKey")
      ?: ""
    val entryName = getNonBlankString(tracking, "entryName") ?: navItem.title
    return event.copy(
      eventType = eventType,
      entryId = entryId,
      groupKey = groupKey,
      strategyKey = strategyKey,
      extra = mapOf(
        "entryId" to entryId,
        "entryName" to entryName,
        "groupKey" to groupKey,
        "actionType" to actionType,
        "actualActionType" to actionType,
        "authPolicy" to (navItem.authPolicy ?: "public"),
        "iconMode" to (navItem.iconMode ?: "preset"),
        "loginState" to loginState,
        "campaignId" to (getNonBlankString(tracking, "campaignId") ?: ""),
        "skinKey" to (getNonBlankString(tracking, "skinKey") ?: ""),
        "source" to "home_quick_nav",
      ),
    )
  }

  /**
   * Builds one column event for each visible row, plus up to six child events chosen by
   * sourceType, with 1-based positions. For example, a visible banner_carousel with 8 banners
   * yields 1 + 6 events.
   */
  private fun trackVisibleExposure() {
    val firstPosition = layoutManager.findFirstVisibleItemPosition()
    val lastPosition = layoutManager.findLastVisibleItemPosition()
    // NO_POSITION is returned when no rows are laid out, such as before the first layout or with
    // an empty list.
    if (firstPosition == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION) return
    val visibleEvents = (firstPosition..lastPosition)
      .filter { it >= 0 }
      .flatMap { position ->
        val column = adapter.columns.getOrNull(position) ?: return@flatMap emptyList()
        val events = mutableListOf(HomeV3Adapter.buildColumnEvent(column, "column", position + 1))
        when (column.sourceType) {
          "rank_cluster", "personalized_category" ->
            HomeV3Adapter.rankGroups(column).flatMap { it.data }.take(6).forEachIndexed { index, item ->
              events.add(HomeV3Adapter.buildMediaEvent(column, item, index + 1))
            }

          "banner_strip", "banner_carousel" ->
            HomeV3Adapter.banners(column).take(6).forEachIndexed { index, banner ->
              events.add(
                HomeV3Adapter.buildColumnEvent(column, "banner", index + 1).copy(
                  bannerId = banner.id,
                  bannerTitle = banner.title,
                ),
              )
            }

          "quick_nav" ->
            adapter.parseNavItems(column.sourceConfig).take(6).forEachIndexed { index, navItem ->
              val navPosition = index + 1
              // Mirrors buildQuickNavEvent's fallbacks but reads values through
              // adapter.stringValue. This branch adds no loginState to extra.
              val tracking = navItem.tracking
              val entryId = tracking?.let { adapter.stringValue(it, "entryId") }
                ?: navItem.id?.takeIf { it.isNotBlank() }
                ?: navItem.title.ifBlank { "quick_nav_$navPosition" }
              val groupKey = tracking?.let { adapter.stringValue(it, "groupKey") }
                ?: navItem.groupKey.orEmpty()
              val actionType = navItem.action?.route?.takeIf { it.isNotBlank() }
                ?: if (!navItem.action?.androidRoute.isNullOrBlank() || !navItem.route.isNullOrBlank()) "route" else "noop"
              val event = HomeV3Adapter.buildColumnEvent(column, "quick_nav", navPosition)
              val strategyKey = tracking?.let { adapter.stringValue(it, "strategyKey") }
                ?: column.sourceConfig?.let { adapter.stringValue(it, "presetKey") }.orEmpty()
              val entryName = tracking?.let { adapter.stringValue(it, "entryName") } ?: navItem.title
              events.add(
                event.copy(
                  eventType = "quick_nav_exposure",
                  entryId = entryId,
                  groupKey = groupKey,
                  strategyKey = strategyKey,
                  extra = mapOf(
                    "entryId" to entryId,
                    "entryName" to entryName,
                    "groupKey" to groupKey,
                    "actionType" to actionType,
                    "actualActionType" to actionType,
                    "authPolicy" to (navItem.authPolicy ?: "public"),
                    "iconMode" to (navItem.iconMode ?: "preset"),
                    "campaignId" to tracking?.let { adapter.stringValue(it, "campaignId") }.orEmpty(),
                    "skinKey" to tracking?.let { adapter.stringValue(it, "skinKey") }.orEmpty(),
                    "source" to "home_quick_nav",
                  ),
                ),
              )
            }

          else ->
            column.items.take(6).forEachIndexed { index, item ->
              events.add(HomeV3Adapter.buildMediaEvent(column, item, index + 1))
            }
        }
        events
      }
    // Sends the whole batch, which may be empty, in one call.
    viewModel.trackExposure(visibleEvents)
  }

  /**
   * showType is passed as an intent extra to the "/buy/vip" route.
   */
  internal fun openVipPage(showType: String) {
    val navigator = CRouter.build(requireContext())
    navigator.path("/buy/vip")
    navigator.intent.putExtra("showType", showType)
    navigator.navigate()
  }

  /**
   * Each optional extra is added only when non-null, so the target sees it as absent rather than
   * as a default.
   */
  internal fun openCategoryFilter(
    businessType: Int,
    title: String?,
    permission: Long? = null,
    updateStatus: Int? = null,
    orderByColumn: Int? = null,
  ) {
    val navigator = CRouter.build(requireContext())
    navigator.path("/media/category/filter")
    navigator.intent.putExtra("businessType", businessType)
    if (title != null) {
      navigator.intent.putExtra("title", title)
    }
    if (permission != null) {
      navigator.intent.putExtra("permission", permission)
    }
    if (updateStatus != null) {
      navigator.intent.putExtra("updateStatus", updateStatus)
    }
    if (orderByColumn != null) {
      navigator.intent.putExtra("orderByColumn", orderByColumn)
    }
    navigator.navigate()
  }

  /**
   * businessType defaults to columnType. Without a non-zero columnId, only a toast is shown, using
   * columnStr or the generic message.
   */
  internal fun openMoreDrama(
    columnId: Long?,
    columnType: Int,
    businessType: Int = columnType,
    columnStr: String?,
    loadsType: Int,
    apiVersion: String? = null,
    moreAction: String? = null,
    itemEndpoint: String? = null,
    showBusinessTypeTag: Boolean = false,
  ) {
    if (columnId != null && columnId != 0L) {
      val intent = Intent(requireContext(), MoreDramaActivity::class.java)
        .putExtra("loadsType", loadsType)
        .putExtra("columnType", columnType)
        .putExtra("businessType", businessType)
        .putExtra("columnStr", columnStr ?: "")
        .putExtra("columnId", columnId)
        .putExtra("showBusinessTypeTag", showBusinessTypeTag)
      if (!apiVersion.isNullOrBlank()) {
        intent.putExtra("apiVersion", apiVersion)
      }
      if (!moreAction.isNullOrBlank()) {
        intent.putExtra("moreAction", moreAction)
      }
      if (!itemEndpoint.isNullOrBlank()) {
        intent.putExtra("itemEndpoint", itemEndpoint)
      }
      startActivity(intent)
      return
    }
    ToastUtils.showShort(columnStr ?: getString(R.string.Message_Service_Nothing))
  }

  /**
   * A blank or null title falls back to the ranking string; rankingMode and timeDimension are sent
   * only when non-blank.
   */
  internal fun openRanking(columnType: Int, rankingMode: String?, columnTitle: String?, timeDimension: String?) {
    val intent = Intent(requireContext(), MoreRankingActivity::class.java)
      .putExtra("columnTitle", columnTitle?.takeIf { it.isNotBlank() } ?: getString(R.string.ranking))
      .putExtra("columnType", columnType)
      .putExtra("displayMode", 4)
    if (!rankingMode.isNullOrBlank()) {
      intent.putExtra("rankingMode", rankingMode)
    }
    if (!timeDimension.isNullOrBlank()) {
      intent.putExtra("timeDimension", timeDimension)
    }
    startActivity(intent)
  }

  /**
   * A null or blank url shows an invalid-service toast instead of opening the browser route.
   */
  internal fun openPayBrowser(url: String?) {
    if (url.isNullOrBlank()) {
      ToastUtils.showShort(getString(R.string.action_service_invalid))
      return
    }
    val navigator = CRouter.build(requireContext())
    navigator.path("/pay/browser")
    navigator.intent.putExtra("url", url)
    navigator.navigate()
  }

  /**
   * Records the login state before refreshing, so later checks compare against the state this load
   * used.
   */
  fun reloadFeed() {
    val loginState = if (userService.isAuthenticated()) "logged_in" else "anonymous"
    loginStateSnapshot = loginState
    viewModel.refresh(requireArguments().getInt(ARG_BUSINESS_TYPE, 0), API_VERSION, loginState)
  }

  /**
   * Reloads only when a snapshot exists and differs; "anonymous" to "logged_in" triggers a reload.
   */
  internal fun checkLoginChanged() {
    val currentState = if (userService.isAuthenticated()) "logged_in" else "anonymous"
    val snapshot = loginStateSnapshot
    if (snapshot != null && snapshot != currentState) {
      reloadFeed()
    }
  }

  /**
   * itemType copies eventType. businessType takes columnType, falling back to displayMode when
   * columnType is null.
   */
  internal fun createQuickNavEvent(column: HomeV3Column, eventType: String, position: Int): HomeV3Event =
    HomeV3Event(
      eventType = eventType,
      itemType = eventType,
      position = position,
      columnId = column.columnId,
      columnTitle = column.title,
      sourceType = column.sourceType,
      businessType = column.columnType ?: column.displayMode,
    )

  // 栏目自身的业务类型优先，其次是备用类型，最后取页面参数
  internal fun resolveBusinessType(column: HomeV3Column): Int =
    column.businessType.takeIf { it > 0 }
      ?: column.fallbackBusinessType?.takeIf { it > 0 }
      ?: requireArguments().getInt(ARG_BUSINESS_TYPE, 0)

  /**
   * Same chain as resolveBusinessType, but it ends at 1 instead of the fragment argument. A
   * businessType of 0 with no fallback yields 1.
   */
  internal fun resolveColumnBusinessType(column: HomeV3Column): Int =
    column.businessType.takeIf { it > 0 }
      ?: column.fallbackBusinessType?.takeIf { it > 0 }
      ?: 1

  /**
   * Accepts a positive number or a non-blank string. For example, 0 gives false, "A12" gives true,
   * and a boolean or a nested object gives false.
   */
  private fun hasCouponId(params: JsonObject?): Boolean {
    val couponId = (params?.get("couponId") as? JsonPrimitive)?.asJsonPrimitive ?: return false
    return when {
      couponId.isNumber -> couponId.asLong > 0L
      couponId.isString -> couponId.asString.isNotBlank()
      else -> false
    }
  }

  private fun getJsonObject(json: JsonObject, key: String): JsonObject? =
    (json.get(key) as? JsonObject)?.asJsonObject

  /**
   * JsonNull, objects and arrays give null; numbers and booleans come back as their string form.
   */
  private fun getNonBlankString(json: JsonObject?, key: String): String? =
    (json?.get(key) as? JsonPrimitive)?.asJsonPrimitive?.asString?.takeIf { it.isNotBlank() }

  private fun getJsonString(json: JsonObject, key: String): String? =
    (json.get(key) as? JsonPrimitive)?.asJsonPrimitive?.takeIf { it.isString }?.asString

  private fun parseColor(json: JsonObject, key: String, defaultColor: Int): Int {
    val colorText = (json.get(key) as? JsonPrimitive)?.asString ?: return defaultColor
    return runCatching { Color.parseColor(colorText) }.getOrDefault(defaultColor)
  }

  private fun handleMoreClick(column: HomeV3Column) {
    val businessType = resolveBusinessType(column)
    when (column.sourceType) {
      "rank_cluster" -> openRanking(businessType, null, column.title, null)

      "personalized_category" -> openCategoryFilter(businessType, column.title)

      else -> openMoreDrama(
        columnId = column.columnId,
        columnType = column.displayMode ?: 0,
        businessType = businessType,
        columnStr = column.title,
        loadsType = 0,
      )
    }
  }

  private fun handleBannerColorChange(banner: Banner) {
    (activity as? MainActivity)?.applyBanner(banner)
  }

  companion object {
    /**
     * Key for the business type in the fragment arguments; it is read on every load, on paging and
     * as the final fallback in resolveBusinessType.
     */
    private const val ARG_BUSINESS_TYPE = "business_type"
    /**
     * Sent with every refresh, page load and duration report.
     */
    private const val API_VERSION = "1.0.0"
  }
}

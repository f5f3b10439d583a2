package com.fenlator.mvc.mine.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiServices
import app.menu.AppMenuVoPublicBean
import app.model2.AppConfigBean
import app.prefs.AppSettings
import app.profile.RegionConfig
import app.ui.item.CardItemProvider
import app.ui.item.TabPagerAdapter
import com.fenlator.BaseApplication
import com.fenlator.R
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.databinding.FragmentMyBinding
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.mine.home.viewmodel.MineViewModel
import com.fenlator.mvc.mine.message.MessageOverviewFragment
import com.fenlator.mvc.mine.subscribe.MineSubscribeFragment
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.wcy.router.CRouter

/**
 * The Mine tab: the member's profile header (avatar, nickname, VIP badge, coin balance), the menu
 * rows the server configures, the QQ-group entry and the pages of history, subscriptions,
 * purchase records and messages.
 */
class MineFragment : HiltMineFragmentBase() {

    val TAG = "MineFragment"
    val logTag: String get() = TAG
    val debugTag: String get() = TAG

    @Inject
    lateinit var userService: UserService

    lateinit var binding: FragmentMyBinding

    val viewModel: MineViewModel by viewModels {
        viewModelFactory {
            initializer { MineViewModel(userService, createSavedStateHandle(), requireActivity().application as BaseApplication) }
        }
    }

    val adapter = CardItemProvider(R.layout.item_mine_menu, 0)
    private val pagerAdapter by lazy { TabPagerAdapter(this) }

    /** The pages under the tabs, in tab order. */
    val fragments: List<Fragment> get() = pagerAdapter.fragments

    /** The page in view. */
    val currentPage: Fragment? get() = fragments.getOrNull(binding.viewPager.currentItem)

    /** False until the pages are set up, so the first page selection is not taken as the user's. */
    @JvmField
    var pageReady = false
    var isDestroyed = false
    var profileLoaded = false
    var lastLoadTime = 0L
    var lastUpdateTime = 0L
    var qqGroupDisabled = false
    var pendingFlag = false
    var pendingData: Any? = null

    /** The entries of the header and menu that openMenu opens. */
    enum class MineMenuType(val needsLogin: Boolean) {
        PROFILE(true), CUSTOMER_SERVICE(false), SETTINGS(false), CONTACT_GUARD(false), TOP_UP(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDestroyed = false
        binding.menuList.layoutManager = LinearLayoutManager(requireContext())
        binding.menuList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            MenuItemClickAction(this, adapter.data[position] as AppMenuVoPublicBean).invoke()
        }

        pagerAdapter.fragments.clear()
        pagerAdapter.titles.clear()
        addPage(R.string.mine_tab_history, HistoryFragment2())
        addPage(R.string.mine_tab_browse, HistoryFragment2().apply { arguments = Bundle().apply { putString("historyMode", "browse") } })
        addPage(R.string.mine_tab_subscribe, MineSubscribeFragment())
        addPage(R.string.mine_tab_purchase, PurchaseRecordFragment())
        addPage(R.string.mine_tab_message, MessageOverviewFragment())
        addPage(R.string.mine_tab_favorite, ListenFragment())
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = pagerAdapter.titles[position] }.attach()
        binding.viewPager.registerOnPageChangeCallback(ListenPageCallback(this))
        binding.tabLayout.addOnTabSelectedListener(ListenTabListener(this))
        binding.viewPager.setCurrentItem(AppSettings.mineSelectedTab.coerceIn(0, pagerAdapter.fragments.lastIndex), false)
        pageReady = true

        binding.appBar.addOnOffsetChangedListener(com.fenlator.mvc.drama.detail.AppBarOffsetListener(this, 1))
        binding.settingsIcon.setOnClickListener(app.ui2.ClickDispatcher(15, this))
        binding.root.findViewById<View>(R.id.history_edit).setOnClickListener(DispatchingClickListener2(14, this))
        binding.messageIcon.setOnClickListener(MineMenuClickListener(this, 1))
        binding.followText.setOnClickListener(MineMenuClickListener(this, 0))
        binding.memberText.setOnClickListener(com.fenlator.common.guide.DispatchingClickListener(12, this))
        // The layout holds no header of its own, and without one a pull never refreshes.
        binding.refreshLayout.setRefreshHeader(refresh.BallPulseHeader(requireContext()))
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.post(app.dispatch.TaskRunnable(8, this@MineFragment))
            lifecycleScope.launch { MineRefreshCoroutine(this@MineFragment).run() }
        }

        resetProfile()
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { ProfileLoadCoroutine(this@MineFragment).run() }
        scope.launch { LogoutListenerCoroutine(this@MineFragment).run() }
        scope.launch { MemberMenuListCoroutine(this@MineFragment).run() }
        scope.launch { QqGroupConfigCoroutine(this@MineFragment).run() }
        scope.launch { ProfileLifecycleCoroutine(this@MineFragment).run() }
        scope.launch {
            refreshMemberMenuCoroutine()
            viewModel.loadQqGroup()
        }
    }

    override fun onDestroyView() {
        isDestroyed = true
        pageReady = false
        super.onDestroyView()
    }

    private fun addPage(title: Int, page: Fragment) {
        pagerAdapter.titles.add(getString(title))
        pagerAdapter.fragments.add(page)
    }

    /** The signed-out header: a login prompt where the nickname goes; tapping it opens the login. */
    fun resetProfile() {
        with(binding) {
            nicknameText.setText(R.string.login)
            titleText.text = nicknameText.text
            memberText.text = ""
            infoContainer.visibility = View.GONE
            levelIcon.visibility = View.GONE
            headerAvatar.setImageResource(R.drawable.ic_launcher_logo)
            coverImage.setImageResource(R.drawable.ic_launcher_logo)
            avatarImage.visibility = View.GONE
            followText.isEnabled = false
            nicknameText.setOnClickListener { navigateToLogin() }
            headerAvatar.setOnClickListener { navigateToLogin() }
        }
    }

    fun resetMemberState() {
        binding.levelIcon.visibility = View.GONE
        viewModel.memberInfo.value = null
    }

    /** Shows the menu list only while it has rows. */
    fun refreshMenu() {
        binding.menuList.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    fun refreshMemberMenu() {
        viewLifecycleOwner.lifecycleScope.launch { refreshMemberMenuCoroutine() }
    }

    fun showQqGroup(groupId: String, groupName: String) {
        binding.subtitleText.text = getString(R.string.mine_qq_group, groupName, groupId)
        binding.subtitleText.visibility = View.VISIBLE
    }

    fun setTabPosition(position: Int) {
        if (pageReady && position in pagerAdapter.fragments.indices) {
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    /** A route path for a menu key: a key that is a path already, or the route of a known page code. */
    fun routeForMenuKey(key: String?): String? = when {
        key.isNullOrBlank() -> null
        key.startsWith("/") -> key
        key.startsWith("app://") -> key
        else -> MENU_ROUTES[key]
    }

    fun openRoute(route: String, params: String? = null) {
        val url = if (params.isNullOrBlank()) route else route + (if ('?' in route) "&" else "?") + params
        CRouter.with(requireActivity()).url(url).start()
    }

    /** A page code: one of the Mine pages selects its tab, any other code opens its route. */
    fun openPage(code: String) {
        val tab = PAGE_TABS.indexOf(code)
        if (tab >= 0) {
            setTabPosition(tab)
        } else {
            routeForMenuKey(code)?.let { openRoute(it) }
        }
    }

    /** Runs [action] for an entry, asking for a login first where the entry needs one. */
    fun openMenu(type: MineMenuType, codeName: String, action: () -> Unit) {
        if (type.needsLogin && !userService.isAuthenticated()) {
            navigateToLogin()
        } else {
            action()
        }
    }

    fun navigateToLogin() {
        userService.openLogin(requireActivity())
    }

    /** The site's app config, which holds the contact numbers the contact-guard popup shows. */
    suspend fun loadAppConfig(): AppConfigBean? = runCatching {
        ApiServices.getApiService().getAppConfig(RegionConfig.siteId).data
    }.getOrNull()

    companion object {
        private val PAGE_TABS = listOf("history", "browse", "subscribe", "order")
        private val MENU_ROUTES = mapOf(
            "vip" to "/buy/vip", "coupon" to "/coupon/list", "benefit" to "/benefit",
            "activity" to "/activity/center", "offline" to "/offline/cache", "settings" to "/settings",
            "search" to "/search",
        )

        @JvmStatic
        fun selectTab(fragment: MineFragment, position: Int) {
            fragment.viewModel.saveSelectedTab(position)
        }

        /** A row without a title has nothing to show. */
        @JvmStatic
        fun isHiddenMenu(item: AppMenuVoPublicBean): Boolean = item.name.isNullOrBlank()

        @JvmStatic
        suspend fun loadContactGuardConfig(fragment: MineFragment): AppConfigBean? = fragment.loadAppConfig()
    }
}

/** Signs the member out. */
class MineLogoutAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch { fragment.userService.logout() }
    }
}

/** Opens customer service. */
class MineFixedEntryAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() = fragment.openRoute("/customer/service/v3")
}

/** After a logout: the menu rows and the QQ group are loaded again for the signed-out state. */
class MineLogoutCoroutine(private val fragment: MineFragment) {
    suspend fun run() {
        fragment.viewModel.fetchMemberMenuList()
        fragment.viewModel.loadQqGroup()
    }
}

/*
 * Runs the drama detail screen. setupViews reads the drama id from the intent and closes the
 * screen when the id is missing. Otherwise it stores the id and the realtime flag in
 * DramaDetailViewModel, adds three title icons, styles the title bar, connects the tabs to the
 * pager and starts one coroutine for each loader and observer. The icon references and the last
 * tint are shared through setIconTint, so any icon added later takes the current color. Chapter
 * callbacks from the play bar go to coroutine helpers, and onDestroyView undoes the pager and play
 * bar setup.
 */
package com.fenlator.mvc.drama.detail

import adapters.DramaDetailPagerAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import com.fenlator.R
import com.fenlator.common.guide.DispatchingClickListener
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.databinding.FragmentDramaDetailBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel
import com.fenlator.service.PlayerController
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.widget.PlayBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui2.ClickDispatcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.viewBindings
import top.wangchenyan.common.widget.TitleLayout

class DramaDetailFragment : DramaDetailHiltFragment(), PlayBar.PlayChapterListener {

    /**
     * Passed to checkTagDebug at the start of each chapter callback and each tab title bind.
     */
    internal val logTag = DramaDetailFragment::class.simpleName
    private val bindingDelegate = viewBindings<FragmentDramaDetailBinding>()
    private val dramaViewModelDelegate = viewModels<DramaDetailViewModel>()
    /**
     * Not private, because ShowSvipPopupAction reads this to give the SVIP buy popup its view
     * model.
     */
    val buyViewModelDelegate = viewModels<BuyViewModel>()

    override fun isPlayBarVisible(): Boolean = true

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var playerController: PlayerController

    /**
     * Null until setupViews attaches a mediator. It is kept only so onDestroyView can detach it.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * These three icons stay null until setupViews adds them. Every use is null-safe, so earlier
     * calls change nothing.
     */
    private var favoriteIcon: ImageView? = null
    private var downloadIcon: ImageView? = null
    private var shareIcon: ImageView? = null
    /**
     * Holds the last color given to setIconTint. It starts white and is applied again after each
     * icon is added.
     */
    private var iconTint: Int = Color.WHITE

    internal val showTitleBar = true

    /**
     * Shows the title icons only while a drama detail is loaded.
     */
    fun updateIconVisibility() {
        // This reads the current value once, so the method must be called again whenever the
        // detail changes.
        val drama = dramaViewModel.detail.value
        if (drama == null) {
            favoriteIcon?.visibility = View.GONE
            downloadIcon?.visibility = View.GONE
            shareIcon?.visibility = View.GONE
        } else {
            favoriteIcon?.visibility = View.VISIBLE
            // The selected state of the star shows whether the drama is subscribed.
            favoriteIcon?.isSelected = drama.isSubscribed()
            downloadIcon?.visibility = View.VISIBLE
            shareIcon?.visibility = View.VISIBLE
        }
    }

    fun onPlayerReady() {
        // This is also launched at the end of setupViews. The view lifecycle scope cancels it when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadPlayerState() }
    }

    internal fun applyTitleBarStyle() {
        // The title background color also becomes the icon tint, while the status bar color only
        // picks the text style.
        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.shape_drama_detail_title_background)
        val statusBarColor = ContextCompat.getColor(requireContext(), R.color.shape_drama_detail_statusbar_end)
        val red = Color.red(statusBarColor)
        val green = Color.green(statusBarColor)
        val blue = Color.blue(statusBarColor)
        // Perceived brightness of the status bar color decides the title text style.
        val gray = red * 0.299 + green * 0.587 + blue * 0.114
        // Example: pure red (255, 0, 0) gives 76.2, and 76.2 / 255 ≈ 0.30 < 0.5, so WHITE is used.
        // White gives 255 → 1.0, so BLACK is used.
        val useLightIcons = gray / 255.0 < 0.5

        titleLayout?.setCurrTextStyle(if (useLightIcons) TitleLayout.TextStyle.WHITE else TitleLayout.TextStyle.BLACK)

        titleLayout?.setShowBackColor(backgroundColor)
        // This replaces the white tint applied while the icons were being added.
        setIconTint(backgroundColor)
    }

    internal val binding get() = bindingDelegate.value

    internal val dramaViewModel get() = dramaViewModelDelegate.value

    override fun getPlayBarView(): View = binding.playBarContainer

    override fun getRootView(): View = binding.root

    override fun setupViews() {
        super.setupViews()

        // The id defaults to 0, so a missing extra, or any id of 0 or below, ends the screen
        // before the view model or views are touched.
        val id = intent.getLongExtra("id", 0L)
        val realtime = intent.getBooleanExtra("realtime_data", false)
        intent.getBooleanExtra("is_like", false)
        if (id <= 0L) {
            finish()
            return
        }

        val vm = dramaViewModel
        // The id and flag are set before any loader is launched, so every coroutine below can read
        // them.
        vm.dramaId = id
        vm.useServerTime = realtime

        viewLifecycleOwner.lifecycleScope.launch { loadDramaData(id) }

        // The play bar stays locked to this drama until onDestroyView passes null.
        binding.playBar.setLockedDramaId(id)
        binding.playBar.reset()

        favoriteIcon = titleLayout?.a(R.drawable.ic_star, false, false)
        // Each call applies the stored tint to every icon created so far.
        setIconTint(iconTint)
        favoriteIcon?.setOnClickListener(ClickDispatcher(12, this))

        downloadIcon = titleLayout?.a(R.drawable.ic_download, false, false)
        setIconTint(iconTint)
        downloadIcon?.contentDescription = getString(R.string.video_download_title)
        downloadIcon?.setOnClickListener(DispatchingClickListener(9, this))

        shareIcon = titleLayout?.a(R.drawable.ic_share, false, false)
        shareIcon?.contentDescription = getString(R.string.video_share_title)
        setIconTint(iconTint)
        shareIcon?.setOnClickListener(DispatchingClickListener2(11, this))

        // This runs after all three icons exist, so the tint taken from the background covers each
        // one.
        applyTitleBarStyle()

        // If the view is null, no status bar height is passed on.
        view?.let { rootView ->
            val titleOffsetUpdater = TopMarginUpdater(this)
            // Passes the status bar height on once the view is attached to a window.
            rootView.doOnAttach {
                val rootInsets = ViewCompat.getRootWindowInsets(rootView)
                val statusBarInsets = rootInsets?.getInsets(WindowInsetsCompat.Type.statusBars()) ?: Insets.NONE
                titleOffsetUpdater(statusBarInsets.top)
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))

        viewLifecycleOwner.lifecycleScope.launch { loadDetailData() }
        viewLifecycleOwner.lifecycleScope.launch { loadDetailInfo() }

        val tabs = binding.tabLayout
        val pager = binding.viewPager
        // One page on each side of the current page stays created.
        pager.offscreenPageLimit = 1
        pager.adapter = DramaDetailPagerAdapter(this@DramaDetailFragment)
        // Every tab title starts with an episode count of 0. The mediator is attached right away
        // and kept for detaching.
        tabMediator = TabLayoutMediator(tabs, pager) { tab, position -> bindTabTitle(tab, position, 0) }.also { mediator -> mediator.attach() }
        // The pager starts at the page given by retryCount, with no scroll animation.
        pager.setCurrentItem(dramaViewModel.retryCount, false)

        pager.registerOnPageChangeCallback(DramaPageChangeListener(this@DramaDetailFragment))

        // Each loader or observer runs in its own coroutine, so one that suspends does not hold up
        // the others.
        viewLifecycleOwner.lifecycleScope.launch { loadTabs() }

        viewLifecycleOwner.lifecycleScope.launch { observeCurrentSongForPlayBar() }

        viewLifecycleOwner.lifecycleScope.launch {  observeData() }

        viewLifecycleOwner.lifecycleScope.launch {  observeCount() }

        viewLifecycleOwner.lifecycleScope.launch {  observeLoading() }

        viewLifecycleOwner.lifecycleScope.launch { loadPlayerState() }
    }

    override fun onChapterPlayRequested(progress: Double, chapterId: Long, dramaId: Long) {
        checkTagDebug(logTag)
        // The listener delivers progress first, but PlayChapterCoroutine takes chapterId, dramaId,
        // progress. The arguments are reordered here.
        viewLifecycleOwner.lifecycleScope.launch { PlayChapterCoroutine(this@DramaDetailFragment, chapterId, dramaId, progress).invoke() }
    }

    override fun onDestroyView() {
        // The mediator is detached and the adapter cleared before super, so the pager drops its
        // links to this fragment.
        tabMediator?.detach()
        tabMediator = null
        binding.viewPager.adapter = null
        binding.playBar.setLockedDramaId(null)
        super.onDestroyView()
    }

    override fun onChapterPlayerOpened(progress: Double, chapterId: Long, dramaId: Long) {
        checkTagDebug(logTag)
        // The same argument reordering is used, but this call goes to OpenPlayerCoroutine.
        viewLifecycleOwner.lifecycleScope.launch { OpenPlayerCoroutine(this@DramaDetailFragment, chapterId, dramaId, progress).invoke() }
    }

    /**
     * Positions 0 and 1 put the episode count into their text, with null shown as 0. Position 2
     * has fixed text, and any other position gets an empty title.
     */
    fun bindTabTitle(tab: TabLayout.Tab, position: Int, episodeCount: Int?) {
        checkTagDebug(logTag)
        tab.setText(
            when (position) {
                0 -> getString(R.string.video_detail_tab_introduction, episodeCount ?: 0)
                1 -> getString(R.string.video_detail_tab_episodes, episodeCount ?: 0)
                2 -> getString(R.string.video_detail_drama)
                else -> ""
            }
        )
    }

    fun setIconTint(color: Int) {
        iconTint = color
        // valueOf gives one color for every state, so the selected star is tinted the same as the
        // others.
        val colorStateList = ColorStateList.valueOf(color)
        favoriteIcon?.imageTintList = colorStateList
        downloadIcon?.imageTintList = colorStateList
        shareIcon?.imageTintList = colorStateList
    }
}

/*
 * Shows a vertically paged feed of media items, one item per screen-sized page, and plays the
 * chapters of the item on the current page through the shared player controller. getData fetches
 * ten rows per page for the type chosen by the tabType argument. onViewCreated sizes each page and
 * sets up paging. Player events arrive through dispatchPlayState and the song observer; they are
 * mapped back to a list index by businessId, and the isPlaying flags and bound views are updated
 * to match. When the player goes idle on an item's last chapter, playback moves to the next item,
 * loading another page first if the list has run out. selectedIndex, playingIndex and
 * lastSelectedIndex are shared by all of these paths, and userService and playerController must be
 * assigned before initStatusView runs.
 */
package com.fenlator.mvc.feed.home.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import api.ApiService
import com.fenlator.R
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagError
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.feed.home.itembinder.FeedItemBinder
import com.fenlator.mvc.quickenjoy.QuickEnjoyActionRepository
import com.fenlator.service.PlayMode
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerState
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.utils.DisplayUtils
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.parseIdFromMediaId
import com.fenlator.utils.songToMediaItem
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recycler.ItemAdapter
import recycler.ItemViewHolder
import app.model2.MediaBean
import app.model2.MediaChapterBean
import common.result.CommonResult
import app.common.CommonUtils.Companion.formatDuration
import java.util.concurrent.CancellationException
import top.wangchenyan.common.net.toResult

/**
 * Implements the binder listener so that a tap on a page reaches handleItemClick through
 * onItemClick.
 */
class FeedChildFragment : HomeBaseFragment<MediaBean>(), FeedItemBinder.Listener {

    override fun isLoadMoreEnabled(): Boolean = true

    override fun isPreloadEnabled(): Boolean = false

    /**
     * A tabType of 0 or less returns an empty list with no request. Otherwise the type string is
     * picked from tabType: 2 gives "book", and an unknown value such as 7 gives "all". Rows are
     * requested ten at a time in "random" order.
     */
    override suspend fun getData(page: Int): CommonResult<List<MediaBean>> {
        checkTagDebug(logTag, "getData page=$page tabType=$tabType")
        if (tabType <= 0) return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, emptyList(), null)

        val typeStr = when (tabType) {
            1 -> "drama"
            2 -> "book"
            3 -> "comic"
            else -> "all"
        }

        // The request runs on the IO dispatcher. CancellationException is rethrown so that
        // coroutine cancellation still propagates, and every other throwable is turned into a
        // failed result instead of escaping.
        val res = withContext(Dispatchers.IO) {
            top.wangchenyan.common.CommonApp.b().d.h.b()
            val result = try {
                ApiService.instance.searchFeed(typeStr, null, "random", page, 10)!!
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e("ApiCaller", "request error", e)
                top.wangchenyan.common.net.ApiException.build(e).toResult()
            }
            // 登录失效时交给全局配置处理
            val apiConfig = top.wangchenyan.common.CommonApp.b().d
            if (result.a() in apiConfig.f) {
                Log.w("ApiCaller", "request auth invalid code=" + result.a())
                apiConfig.g()
            }
            result
        }

        // A failure passes on its own code unless that code equals d.e. In that case it is
        // reported as Int.MIN_VALUE, so a failed result never carries the same code that the
        // successful return on the last line uses.
        if (!res.f()) {
            val code = if (res.a() != top.wangchenyan.common.CommonApp.b().d.e) res.a() else Int.MIN_VALUE
            return CommonResult(code, null, res.d())
        }
        val data = res.c().rows ?: emptyList()
        checkTagDebug(logTag, "getData size=${data.size}")
        // No row leaves here with a null chapterList; an empty list stands in for a missing one.
        for (item in data) {
            if (item.chapterList == null) item.chapterList = emptyList()
        }
        // 首次加载完成后延迟处理初始播放
        if (page == 1 && data.isNotEmpty() && !initialScrollDone) {
            initialScrollDone = true
            withContext(Dispatchers.Main) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && !requireActivity().isFinishing && adapter.items.size > 0) {
                        // 有上次播放位置则播放
                        if (lastSelectedIndex in 0 until adapter.items.size) {
                            val lastSelected = adapter.items[lastSelectedIndex]
                            if (!lastSelected.isPlaying) {
                                selectedIndex = lastSelectedIndex
                                playItemAt(lastSelectedIndex, lastSelected)
                            }
                        }
                    }
                }, 300L)
            }
        }
        return CommonResult(top.wangchenyan.common.CommonApp.b().d.e, data, null)
    }

    /**
     * The binder receives pageHeight as it stands at this moment; onViewCreated is where it gets
     * its value.
     */
    override fun setupAdapter(adapter: ItemAdapter<MediaBean>) {
        adapter.register(FeedItemBinder(requireActivity(), this, pageHeight), ItemFeedBinding::class, MediaBean::class)
    }

    /**
     * Does nothing when the position has no laid-out holder. For example, a page scrolled off
     * screen has no holder, so the block never runs for it.
     */
    internal fun withItemBinder(position: Int, block: (FeedItemBinder) -> Unit) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? ItemViewHolder ?: return
        val binder = holder.binder
        if (binder is FeedItemBinder) block(binder)
    }

    /**
     * Like withItemBinder, but the block runs only when the holder's binding is also an
     * ItemFeedBinding.
     */
    internal fun withItemBinding(position: Int, block: (FeedItemBinder, ItemFeedBinding) -> Unit) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? ItemViewHolder ?: return
        val binder = holder.binder
        val dataBinding = holder.binding
        if (binder is FeedItemBinder && dataBinding is ItemFeedBinding) block(binder, dataBinding)
    }

    // ==================== State ====================
    internal val logTag: String = FeedChildFragment::class.simpleName.toString()

    /**
     * Pixel height of one feed page. It stays 0 until onViewCreated computes it.
     */
    internal var pageHeight = 0

    private val handler = Handler(Looper.getMainLooper())

    /** The main-thread handler that deferred page work is posted to. */
    internal fun mainHandler(): Handler = handler

    /** Loads the list again from its first page. */
    internal fun reloadData(showLoading: Boolean) = loadData(showLoading)

    /** A tap on a feed page plays its item; false when the page's view is gone. */
    internal fun handleItemClick(position: Int, item: MediaBean): Boolean {
        if (!isViewAlive()) return false
        playItemAt(position, item)
        return true
    }

    override fun onItemClick(position: Int, item: MediaBean): Boolean = handleItemClick(position, item)

    /** The host screen's bottom tab bar, when it has one. */
    private fun bottomBar(): View? = activity?.findViewById(R.id.bottom_bar_07cc)

    /**
     * Set after initStatusView first launches its fragment-scoped coroutines, so that a recreated
     * view does not start them a second time.
     */
    private var loaded = false
    /**
     * When playNext reaches the end of the list, it stops playback if loadingMore is set or
     * hasMore is false. Otherwise it sets loadingMore before launching the load.
     */
    internal var loadingMore = false
    internal var hasMore = true
    private var initialScrollDone = false

    /**
     * The last index marked as playing or located from the player, or -1. getData uses it to
     * resume playback after the first page loads.
     */
    internal var lastSelectedIndex = -1

    /**
     * The index chosen by auto-advance or a resume. replaySelected plays it again after a VIP
     * purchase.
     */
    internal var selectedIndex = -1

    /**
     * The index whose view shows the playing state and receives position updates. It changes only
     * when setPlaying is called with true.
     */
    internal var playingIndex = -1
    /**
     * shouldHandlePlayState uses these fields to debounce state changes. lastPlayState and
     * playStateBusy let onPlayStateChanged drop a repeated state.
     */
    private var lastStateChangeTime = 0L
    private var currentPlayState: PlayerState? = null
    private var previousPlayState: PlayerState? = null
    private var lastPlayState: PlayerState? = null
    private var playStateBusy = false
    /**
     * The song observer skips any emission whose businessId equals this value.
     */
    internal var lastMediaId: Long? = null

    /**
     * Read once. It falls back to 1 when there are no arguments or the key is absent.
     */
    private val tabType: Int by lazy { arguments?.getInt("tabType", 1) ?: 1 }

    private val buyViewModel by viewModels<BuyViewModel>()

    val quickEnjoyService by lazy { QuickEnjoyActionRepository() }

    /**
     * Both must be set from outside before use. initStatusView reads playerController, and the VIP
     * checks read userService.
     */
    lateinit var userService: UserService
    lateinit var playerController: PlayerController

    /**
     * pageHeight is the screen height minus four bars. For example, at density 3, a 2400 px screen
     * minus a 72 px status bar, a hidden tab layout (48dp = 144), a bottom inset of 0 and a hidden
     * bottom bar (144) gives 2400 - 72 - 144 - 0 - 144 = 2040.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkTagDebug(logTag, "onViewCreated")
        val screenHeight = DisplayUtils.getScreenHeight(context)
        // Uses the system status_bar_height dimen, 0 when that resource is not found, and 24dp if
        // the lookup throws.
        val statusBarHeight = try {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        } catch (e: Exception) {
            (24 * resources.displayMetrics.density).toInt()
        }
        val tabTopHeight = try {
            val tabLayout = activity?.findViewById<TabLayout>(R.id.tab_layout)
            if (tabLayout != null && tabLayout.visibility == View.VISIBLE) {
                tabLayout.measuredHeight
            } else {
                (48 * resources.displayMetrics.density).toInt()
            }
        } catch (e: Exception) {
            (48 * resources.displayMetrics.density).toInt()
        }
        // Starts from the system navigation bar height, but uses the simpleTab view's measured
        // height instead whenever that view is visible. Any exception yields 0.
        val tabBottomHeight = try {
            val navBarResId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            var navBarHeight = if (navBarResId > 0) {
                resources.getDimensionPixelSize(navBarResId)
            } else {
                0
            }
            val simpleTabView = activity?.findViewById<ViewGroup>(R.id.simpleTab)
            navBarHeight = if (simpleTabView != null && simpleTabView.visibility == View.VISIBLE) {
                simpleTabView.measuredHeight
            } else {
                navBarHeight
            }
            navBarHeight
        } catch (e: Exception) {
            0
        }
        val bottomTabHeight = try {
            val bottomBar = bottomBar()
            if (bottomBar != null && bottomBar.visibility == View.VISIBLE) {
                bottomBar.measuredHeight
            } else {
                (48 * resources.displayMetrics.density).toInt()
            }
        } catch (e: Exception) {
            (48 * resources.displayMetrics.density).toInt()
        }

        pageHeight = screenHeight - statusBarHeight - tabTopHeight - tabBottomHeight - bottomTabHeight
        // Vertical scrolling is refused once the view is no longer alive, so no scroll can start
        // on a fragment being torn down.
        recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = isViewAlive() && super.canScrollVertically()
        }
        // Snapping stops each fling on exactly one page.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        with(recyclerView) {
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = false
            // With no item animator, notifyDataSetChanged and per-item updates redraw without
            // change animations. The 20dp bottom padding, with clipToPadding off, lets the last
            // page scroll into the padding.
            itemAnimator = null
            val paddingPx = (20 * resources.displayMetrics.density).toInt()
            setPadding(0, 0, 0, paddingPx)
            clipToPadding = false
        }
        recyclerView.addOnScrollListener(CenterPositionScrollListener(this))
    }

    /**
     * A tabType of 0 or less shows the empty state and skips the base setup. The first call sets
     * sequential play mode and launches three collectors in the fragment's lifecycleScope, so they
     * outlive a destroyed view.
     */
    override fun initStatusView() {
        checkTagDebug(logTag, "initStatusView $tabType")
        if (tabType <= 0) {
            showEmptyState()
            return
        }
        super.initStatusView()
        if (!loaded) {
            playerController.setPlayMode(PlayMode.Sequential)
            lifecycleScope.launch { initDataCoroutine() }
            lifecycleScope.launch { positionFlowCoroutine() }
            lifecycleScope.launch { initDataFlowJob() }
            loaded = true
        }
        // The song observer is bound to the current view lifecycle, so it is registered for each view.
        lifecycleScope.launch { observeSongCoroutine() }
    }

    /**
     * 校正当前播放位置：重新定位到正在播放的歌曲。
     */
    private fun adjustCurrentPlayingPosition() {
        // Leaves every index unchanged when nothing is playing or the playing item is not in the
        // loaded list. selectedIndex is never touched here.
        val playbackSong = playerController.playbackStateLiveData.value ?: return
        val idx = indexOfMediaId(playbackSong.mediaMetadata.getBusinessId())
        if (idx != -1) {
            lastSelectedIndex = idx
            playingIndex = idx
        }
    }

    // ===== 辅助方法 =====
    internal fun indexOfMediaId(mediaId: Long): Int {
        return adapter.items.indexOfFirst { it.businessId == mediaId }
    }

    /**
     * A user who is not signed in is sent to login and sees no popup.
     */
    private fun showBuyPopup(hostActivity: AppCompatActivity, permission: Int?, chapter: MediaChapterBean?) {
        if (!userService.isAuthenticated()) {
            userService.openLogin(hostActivity)
            return
        }
        val popupVm = buyViewModel
        // Permission 1 maps to MEMBER and 2 to SVIP. Anything else, including null, follows the
        // user's level: vipLevel 2 or 3 gives SVIP, and any other level or no user gives MEMBER.
        // For example, permission null with vipLevel 3 gives SVIP.
        val type = when (permission) {
            1 -> PlayMediaBuyPopup.BuyType.MEMBER
            2 -> PlayMediaBuyPopup.BuyType.SVIP
            else -> {
                val info = userService.userFlow().value
                val level = info?.vipLevel
                if (level == 2 || level == 3)
                    PlayMediaBuyPopup.BuyType.SVIP else PlayMediaBuyPopup.BuyType.MEMBER
            }
        }
        val popup = PlayMediaBuyPopup(hostActivity, userService, popupVm, type, chapter)
        // After a VIP purchase through the popup, the item at selectedIndex is played again,
        // unless the host activity is finishing.
        popup.setOpenVipCallBack {
            if (!hostActivity.isFinishing) replaySelected()
        }
        val popupInfo = com.lxj.xpopup.core.PopupInfo()
        popupInfo.a = true
        popupInfo.b = true
        popupInfo.e = true
        popupInfo.f = true
        popupInfo.g = true
        popupInfo.i = false
        popupInfo.h = true
        popup.a = popupInfo
        popup.q()
    }

    /**
     * An index outside the list is only logged, so nothing plays.
     */
    fun replaySelected() {
        val itemsCount = adapter.items.size
        if (selectedIndex >= 0 && selectedIndex < itemsCount) {
            val item = adapter.items[selectedIndex]
            checkTagDebug(logTag, "replaySelected ${item.name}")
            playItemAt(selectedIndex, item)
        } else {
            checkTagDebug(logTag, "replaySelected invalid selectedIndex=$selectedIndex, items=$itemsCount")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        checkTagDebug(logTag, "onDestroyView")
    }

    /** 根据 permission 判断是否需要拦截丰富提示/购买弹窗，并展示 */
    private fun interceptVipRequired(position: Int, item: MediaBean): Boolean {
        // Only items with a positive permission and permissionDisplay set to true are checked; a
        // null permission counts as 0.
        val perm = item.permission ?: 0
        val display = item.permissionDisplay == true
        if (perm <= 0 || !display) return false

        val info = userService.userFlow().value
        val userVip = info?.vipLevel ?: 0
        // Permission 1 needs vipLevel 2 or more, permission 2 needs 3 or more, and any other
        // positive value is always locked. For example, permission 2 with vipLevel 2 is locked and
        // opens the popup.
        val locked = when (perm) {
            1 -> userVip < 2
            2 -> userVip < 3
            else -> true
        }
        if (!locked) return false

        // If the host is not an AppCompatActivity, nothing is intercepted and the caller goes on
        // to play.
        val hostActivity = requireActivity() as? AppCompatActivity ?: return false
        checkTagDebug(logTag, "vip locked perm=$perm item=${item.name}")
        showBuyPopup(hostActivity, item.permission, null)
        return true
    }

    /** 统一处理“自动播放下一首/立即准备播放” */
    internal fun playNext(position: Int) {
        checkTagDebug(logTag, "playNext from $position, selected=$selectedIndex, playing=$playingIndex, total=${adapter.items.size}")
        if (!isViewAlive()) return

        // With ten items, playNext(9) gives nextIndex 10, which is not below the size of 10, so
        // the load-more branch runs. playNext(3) stops the player and scrolls to page 4.
        val nextIndex = position + 1
        val size = adapter.items.size
        if (nextIndex >= size) {
            if (!hasMore || loadingMore) {
                playerController.stop()
                return
            }
            loadingMore = true
            // The load runs in the fragment lifecycleScope, not the view scope.
            lifecycleScope.launch {
                loadMoreAndPlayNextJob(position, this@FeedChildFragment)
            }
        } else {
            playerController.stop()
            scrollAndPlay(position, nextIndex)
        }
    }

    /** 根据是否已有 chapters 决定直接准备或拉取后准备 */
    private fun playItemAt(position: Int, item: MediaBean) {
        // The VIP gate comes first. If chapters are already loaded, play happens only when the
        // list is non-empty; otherwise the chapters are fetched, and play happens only when the
        // fetch reports success.
        if (!isViewAlive()) {
            checkTagDebug(logTag, "playItemAt: view not alive, ignore index=$position")
            return
        }
        if (interceptVipRequired(position, item)) return
        checkTagDebug(logTag, "playItemAt $position, loaded ${item.isChaptersLoaded()}")
        if (item.isChaptersLoaded()) {
            if (hasItems(item)) playItem(item)
        } else {
            runIfViewAlive(item, position) { success ->
                if (success) playItem(item)
            }
        }
    }

    /**
     * 统一播放入口：替换播放列表并从指定位置开始播放。
     */
    internal fun playItem(item: MediaBean) {
        checkTagDebug(logTag, "playItem ${item.chapterList?.getOrNull(0)}, $playingIndex")
        if (!isViewAlive()) return
        // playItem 只基于“章节已加载”的前提工作，防御式检查一次
        if (!hasItems(item)) return
        val chapter = item.chapterList!![0]
        // A first chapter that is not readable opens the buy popup instead of playing. If the host
        // is not an AppCompatActivity, the code falls through and plays anyway.
        if (!chapter.isAllowRead) {
            val hostActivity = requireActivity() as? AppCompatActivity
            if (hostActivity != null) {
                showBuyPopup(hostActivity, chapter.permission, chapter)
                return
            }
        }
        // The whole player queue is replaced by every chapter of the item, starting at the first
        // chapter from position 0. An exception from replaceAll is logged and swallowed.
        val items = item.chapterList!!.map { item ->
            item.songToMediaItem()
        }
        try {
            playerController.replaceAll(items, items[0], 0L)
        } catch (e: Exception) {
            // 播放失败时记录日志
            checkTagError(logTag, "playItem replaceAll error ${e.message}")
        }
    }

    private fun runIfViewAlive(item: MediaBean, position: Int, block: ((Boolean) -> Unit)?) {
        // A dead view reports false to the callback at once, without loading anything.
        if (!isViewAlive()) {
            checkTagDebug(logTag, "runIfViewAlive: view not alive, skip")
            block?.invoke(false)
            return
        }
        // The visible page's binder is enabled before the load starts. The load runs in the view
        // lifecycle scope, so it is tied to the current view.
        withItemBinder(position) { binder ->
            binder.setEnable()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            loadChaptersForItem(item, this@FeedChildFragment, position, true) {
                checkTagDebug(logTag, "loadChapters $position result=$it")
                block?.invoke(it)
            }
        }
    }

    /**
     * Flags are cleared at once, but the view update is posted. The posted block re-reads the flag
     * when it runs, so it shows the latest value if the item was marked again in the meantime.
     */
    private fun clearOtherPlayingStates(exceptIndex: Int) {
        for ((i, item) in adapter.items.withIndex()) {
            if (i != exceptIndex && item.isPlaying) {
                item.isPlaying = false
                if (i in adapter.items.indices) {
                    recyclerView.post {
                        withItemBinding(i) { binder, _ ->
                            val playing = adapter.items.getOrNull(i)?.isPlaying == true
                            binder.setPlayState(if (playing) PlayerState.Playing else PlayerState.Paused)
                        }
                    }
                }
                checkTagDebug(logTag, "clear playing at $i (for $exceptIndex)")
            }
        }
    }

    /**
     * 检查是否应该处理播放状态变化，避免抖动和快速切换
     */
    internal fun shouldHandlePlayState(state: PlayerState): Boolean {
        // Rejects only the same state repeated within 200 ms. For example, Playing at 1000 ms and
        // Playing again at 1150 ms gives a difference of 150, so the second is dropped; Paused at
        // 1150 ms is accepted. previousPlayState moves only on an accepted state.
        val now = System.currentTimeMillis()
        val timeSinceLastChange = now - lastStateChangeTime
        checkTagDebug(logTag, "state options cur $state, pre $currentPlayState, diff $timeSinceLastChange")
        if (timeSinceLastChange < 200L && state == currentPlayState) {
            return false
        }

        // 更新状态追踪
        previousPlayState = currentPlayState
        lastStateChangeTime = now
        currentPlayState = state
        return true
    }


    /** 自动滚动到目标位置并开始播放（驱动式） */
    private fun scrollAndPlay(currentIndex: Int, targetIndex: Int) {
        // The old page is unflagged, and if it is on screen its progress, times, lyrics and
        // play-state view are reset. targetIndex must be inside the list, which playNext ensures
        // by checking it against the size.
        setPlaying(currentIndex, false)
        if (currentIndex in 0 until adapter.items.size) {
            recyclerView.findViewHolderForAdapterPosition(currentIndex)
                ?.let { holder ->
                    val viewHolder = holder as? ItemViewHolder ?: return@let
                    val dataBinding = viewHolder.binding as? ItemFeedBinding ?: return@let
                    val binder = viewHolder.binder as? FeedItemBinder ?: return@let
                    // 重置上一条目的进度、时间与歌词显示
                    checkTagDebug(binder.logTag, "resetProgress")
                    dataBinding.progressBar.progress = 0
                    dataBinding.progressBar.secondaryProgress = 0
                    dataBinding.tvCurrentTime.text = formatDuration(0L, "mm:ss")
                    dataBinding.tvTotalTime.text = formatDuration(0L, "mm:ss")
                    val lrcView = dataBinding.lrcView
                    lrcView.k { lrcView.invalidate() }
                    lrcView.setLabel("")
                    dataBinding.playStateView.reset()
                }
        }
        recyclerView.smoothScrollToPosition(targetIndex)
        val targetItem = adapter.items[targetIndex]
        checkTagDebug(logTag, "scrollAndPlay ${targetItem.name}")
        // The target's flag and progress are cleared before playing, so it starts from zero and
        // waits for the player to mark it as playing.
        selectedIndex = targetIndex
        targetItem.isPlaying = false
        targetItem.currentPlayProgress = 0L
        playItemAt(targetIndex, targetItem)
    }


    internal fun onPlayStateChanged(state: PlayerState) {
        // A repeated state is dropped only while playStateBusy is set. That flag is cleared by the
        // fallback branch, by an exception, or by the song observer when a new song arrives. A
        // state that differs from the last one is always handled.
        if (state == lastPlayState && playStateBusy) {
            checkTagDebug(logTag, "onPlayStateChanged ignored $state, latest $lastPlayState")
            return
        }
        lastPlayState = state
        playStateBusy = true
        try {
            // Playing or Ended makes the current song's row the only one flagged as playing.
            if (state == PlayerState.Playing || state == PlayerState.Ended) {
                val playbackSong = playerController.playbackStateLiveData.value
                if (playbackSong != null) {
                    val metadata = playbackSong.mediaMetadata
                    val idx = indexOfMediaId(metadata.businessId)
                    checkTagDebug(logTag, "onPlayStateChanged: state = " + state::class.simpleName)
                    if (idx != -1) {
                        clearOtherPlayingStates(idx)
                        setPlaying(idx, true)
                    }
                }
            } else {
                // Paused is applied 100 ms later, to playingIndex rather than to the player's
                // current song, and returns without changing the busy flag.
                if (state == PlayerState.Paused) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isViewAlive() && playingIndex != -1) updateItemPlaying(playingIndex, false)
                    }, 100L)
                    return
                }
                // Ready clears the flag, except when the previous accepted state was Ended less
                // than 3 s ago. For example, 1200 ms after Ended the flag is kept, and at 3500 ms
                // it is cleared.
                if (state == PlayerState.Ready) {
                    val playbackSong = playerController.playbackStateLiveData.value
                    checkTagDebug(logTag, "onPlayStateChanged Ready $playbackSong, previous $previousPlayState")
                    if (playbackSong != null) {
                        val metadata = playbackSong.mediaMetadata
                        val idx = indexOfMediaId(metadata.businessId)
                        if (idx != -1) {
                            val sinceLastChange = System.currentTimeMillis() - lastStateChangeTime
                            if (previousPlayState != PlayerState.Ended || sinceLastChange >= 3000L) {
                                setPlaying(idx, false)
                            }
                        }
                    }
                } else if (state == PlayerState.Idle) {
                    checkTagDebug(logTag, "onPlayStateChanged Idle $state, latest $lastPlayState")
                    val playbackSong = playerController.playbackStateLiveData.value
                    if (playbackSong != null) {
                        val metadata = playbackSong.mediaMetadata
                        val mediaId = metadata.businessId
                        val originalId = playbackSong.parseIdFromMediaId()

                        // The player's original id is compared with the businessId of the item's
                        // last chapter. For chapters A, B and C, going idle on C calls playNext,
                        // while going idle on B does nothing.
                        val idx = indexOfMediaId(mediaId)
                        if (idx != -1) {
                            val item = adapter.items[idx]
                            val chapters = item.chapterList
                            // 检查是否是列表中的最后一个章节（使用原始 ID 比较）
                            if (chapters != null && chapters.isNotEmpty() && chapters.lastOrNull()?.businessId == originalId) {
                                // 当前项是最后一个章节，准备播放下一个 item
                                playNext(idx)
                            }
                        }
                    }
                } else if (state == PlayerState.Stopped) {
                    // Stopped clears the flag of the row for the current song.
                    checkTagDebug(logTag, "onPlayStateChanged Stopped $state")
                    val playbackSong = playerController.playbackStateLiveData.value
                    if (playbackSong != null) {
                        val idx = indexOfMediaId(playbackSong.mediaMetadata.getBusinessId())
                        if (idx != -1) setPlaying(idx, false)
                    }
                } else {
                    playStateBusy = false
                }
            }
        } catch (e: Exception) {
            checkTagError(logTag, "onPlayStateChanged error ${e.message}")
            playStateBusy = false
        }
    }

    /**
     * Only inserts at an existing index, so position == size, which would append, is ignored.
     */
    internal fun insertItem(position: Int, item: MediaBean) {
        if (position in adapter.items.indices) {
            adapter.add(position, item)
        }
    }

    /**
     * An index outside the list is ignored. playingIndex moves only when playing is true. For
     * example, with playingIndex 2, setPlaying(5, true) clears item 2 and makes 5 the playing
     * index, while setPlaying(5, false) leaves playingIndex at 2.
     */
    internal fun setPlaying(index: Int, playing: Boolean) {
        checkTagDebug(logTag, "setPlaying index=$index playing=$playing")
        if (index !in adapter.items.indices) return
        val items = adapter.items
        items[index].isPlaying = playing
        if (playing) lastSelectedIndex = index
        if (playingIndex != -1 && playingIndex != index && playingIndex < items.size) {
            val prevItem = items[playingIndex]
            if (prevItem.isPlaying) {
                prevItem.isPlaying = false
                updateItemPlaying(playingIndex, false)
            }
        }
        updateItemPlaying(index, playing)
        if (playing) playingIndex = index
    }

    // 更新UI
    private fun updateItemPlaying(index: Int, playing: Boolean) {
        checkTagDebug(logTag, "updateItemPlaying index=$index playing=$playing")
        if (index !in adapter.items.indices) {
            return
        }
        val item = adapter.items[index]
        item.isPlaying = playing
        withItemBinder(index) { binder ->
            binder.setPlayState(if (playing) PlayerState.Playing else PlayerState.Paused)
            if (item.chapterList != null) {
                binder.setChapterList(item.chapterList!!)
            }

            if (index in adapter.items.indices) {
                recyclerView.post {
                    withItemBinding(index) { binder2, _ ->
                        val playing2 = adapter.items.getOrNull(index)?.isPlaying == true
                        binder2.setPlayState(if (playing2) PlayerState.Playing else PlayerState.Paused)
                    }
                }
            }
        }
    }

    /**
     * Hops to the UI thread. requireActivity throws if the fragment is no longer attached.
     */
    fun dispatchPlayState(playState: PlayerState) {
        checkTagDebug(logTag, "dispatchPlayState $playState")
        requireActivity().runOnUiThread {
            onPlayStateChanged(playState)
        }
    }

    /**
     * 监听当前播放歌曲变化，定位并高亮对应条目
     */
    private suspend fun observeSongCoroutine() {
        // The observer is bound to viewLifecycleOwner and removed with the view. lastMediaId
        // survives view recreation, so the same song is still skipped afterwards.
        playerController.playbackStateLiveData.observe(viewLifecycleOwner) { song ->
            if (song == null) {
                return@observe
            }
            val mediaId = song.mediaMetadata.businessId
            if (mediaId == lastMediaId) {
                checkTagDebug(logTag, "music same, ignore.")
                return@observe
            }
            lastMediaId = mediaId
            val idx = indexOfMediaId(mediaId)
            checkTagDebug(logTag, "playbackState: mediaId=$mediaId, idx=$idx")
            // A new song clears the busy flag and the other rows' flags, then scrolls to the
            // song's row. The row is left unflagged until a Playing state arrives.
            if (idx != -1) {
                lastSelectedIndex = idx
                playStateBusy = false
                clearOtherPlayingStates(idx)
                setPlaying(idx, false)
                recyclerView.smoothScrollToPosition(idx)
            }
        }
    }

    /**
     * 监听播放进度变化并刷新当前播放条目。
     */
    private suspend fun positionFlowCoroutine() {
        // collectLatest drops stale positions. playingIndex is read when the post runs, so the
        // update lands on whichever row is playing at that time.
        playerController.positionFlow
            .collectLatest { _ ->
                if (playingIndex == -1) {
                    return@collectLatest
                }
                recyclerView.post {
                    withItemBinding(playingIndex) { binder, dataBinding ->
                        binder.updatePosition(dataBinding)
                    }
                }
            }
    }

    // 用户状态变化时刷新列表并重新定位当前播放项
    private suspend fun initDataFlowJob() {
        // Each user emission rebinds every row, since VIP level decides what is locked, and then
        // re-locates the playing song's index.
        userService.userFlow().collect { usr ->
            checkTagDebug(logTag, "user state $usr")
            recyclerView.adapter?.notifyDataSetChanged()
            adjustCurrentPlayingPosition()
        }
    }

    private suspend fun initDataCoroutine() {
        // Only action 1 while the view is alive rebinds the rows; any other action is ignored.
        quickEnjoyService.start(10 * 1000, 30 * 1000L, false, false, false) { action ->
            if (action == 1 && isViewAlive()) {
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    internal fun hasItems(item: MediaBean): Boolean {
        // False for a null or empty chapter list.
        return item.chapterList?.isNotEmpty() == true
    }

    internal fun isViewAlive(): Boolean {
        // All four conditions must hold. Every play and scroll path checks this before touching
        // the view.
        return isAdded && !isDetached && !isRemoving && view != null
    }
}

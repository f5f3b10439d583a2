/*
 * Runs a vertical feed that fills the screen one card at a time. Cards arrive in pages fetched by
 * cursor. When the list rests, the card at the top is reported as exposed, and a business type 1
 * card starts playing through the shared PlayerController. A start loads the title's first chapter
 * page, builds a plan of playable chapters that ends at the first trial chapter, and drops the
 * start if a newer request serial overtook it. Player LiveData and flows call syncPlayerState,
 * which writes progress, the subtitle line and chapter chips into the active card and resets every
 * other card. Per-title maps cache chapters, paging state and parsed subtitles, and many internal
 * aliases give the card listeners and helpers the same fields.
 */
package com.fenlator.mvc.feed.v3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import com.fenlator.common.guide.FeatureGuideManager
import com.fenlator.common.guide.FeatureGuideSpec
import com.fenlator.common.guide.FeatureGuidePlacement
import com.fenlator.common.guide.GuideScope
import com.fenlator.common.guide.GuideTrigger
import com.fenlator.databinding.ItemFeedV3Binding
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.showToast
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.quickenjoy.QuickEnjoyActionRepository
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerState
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.utils.BusinessRouter
import com.fenlator.utils.DisplayUtils
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.songToMediaItem
import com.fenlator.utils.getChapterNum
import com.fenlator.utils.getDuration
import com.fenlator.utils.getLrcUrl
import com.fenlator.utils.isAllowPlay
import com.fenlator.utils.isTrialStatus
import com.fenlator.utils.parseIdFromMediaId
import device.DeviceIdHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.MediaChapterBean
import okhttp3.OkHttpClient
import okhttp3.Request
import common.result.CommonResult
import com.lxj.xpopup.core.PopupInfo
import app.prefs.AppSettings
import recycler.ItemAdapter
import top.wangchenyan.common.CommonConfig
import java.io.IOException

/**
 * feed流
 */
class FeedV3Fragment : FeedV3BaseFragment<FeedV3ItemBean>() {

    /**
     * The feed paging cursor from the last successful response. Page 1 clears it, and on a later
     * page a null or blank value ends the list without a request.
     */
    private var cursor: String? = null
    /**
     * Holds the last response's batchId; it is read back through the batchId property.
     */
    private var lastCursor: String? = null
    /**
     * Holds the last response's strategyVersion; it is read back through the strategyVersion
     * property.
     */
    private var nextToken: String? = null
    /**
     * The adapter position last reported as "expose". It starts at -1 so the first card at the top
     * counts as new, and getData resets it on page 1.
     */
    private var lastExposedPosition = -1
    /**
     * The position of the card whose playback was started last, or -1 when none is. The trial-end
     * listener needs it to be set before it shows a popup, and it uses it as the popup's target.
     */
    private var pendingPlayPosition = -1
    /**
     * The businessId this fragment last started. updateVisibleItem compares it with the player's
     * real item to decide whether the top card must be started again.
     */
    private var playingEpisodeId: Long? = null
    /**
     * The card whose playback was started last; trial-end handling needs it to be non-null.
     */
    internal var playingItem: FeedV3ItemBean? = null
    /**
     * The pixel height forced on every list item. It is computed once in onViewCreated.
     */
    internal var pageHeight: Int = 0
    /**
     * Raised by every playEpisode and prepareSwitch. A start still in flight plays only if the
     * value it captured still matches.
     */
    private var requestSerial = 0

    private val logTag = FeedV3Fragment::class.simpleName
    /**
     * Exposure keys of cards already shown. getData drops rows with these keys from later pages,
     * and rows with a null key are always kept.
     */
    private val exposedKeys = mutableSetOf<String>()
    private val loggedKeys = mutableSetOf<String>()
    /**
     * Chapter rows per businessId, merged page by page. playEpisode drops them when the player is
     * on another title, so a fresh start fetches them again.
     */
    private val chaptersByEpisode = mutableMapOf<Long, List<MediaChapterBean>>()
    /**
     * Paging progress per businessId: pages loaded, total pages, and whether a page request is in
     * flight.
     */
    private val pageStatesByEpisode = mutableMapOf<Long, ChapterPageState>()
    /**
     * Parsed subtitle lines keyed by the id parsed from a media item's id. On failure an empty
     * list is stored, so that id is not fetched again while this fragment lives.
     */
    private val subtitlesByEpisode = mutableMapOf<Long, List<SubtitleLine>>()
    /**
     * Holds "prefetch:<id>" strings. Set.add returns false for a repeat, so each title's media
     * resource is prefetched at most once per fragment instance.
     */
    private val prefetchKeys = mutableSetOf<String>()
    /**
     * Makes the pay popup show once per playback start. playEpisode and prepareSwitch clear it.
     */
    private var trialEndHandled = false
    /**
     * The handle returned by FeatureGuideManager.maybeShow. While its ready flag is false no new
     * guide is requested, and onDestroyView fires it and clears it.
     */
    private var featureGuide: GuideTrigger? = null

    /**
     * The detail-page guide shown over type 1 cards. It is anchored on the card's primary action
     * button when that view exists.
     */
    private val guideConfig = FeatureGuideSpec(
        "feed_v3_drama_detail",
        R.string.guide_single_message,
        R.string.guide_confirm,
        R.string.guide_close,
        GuideScope.Device,
        FeatureGuidePlacement.AnchorBottomCenterAdaptive,
        900
    )

    /**
     * Built on first use, which happens only when a subtitle file is downloaded.
     */
    private val okHttpClient by lazy { OkHttpClient() }
    /**
     * Scoped to the activity, so the buy popup works with the same BuyViewModel instance as
     * anything else in that activity that asks for it.
     */
    private val buyViewModel by viewModels<BuyViewModel>({ requireActivity() })
    /**
     * Must be set before any card click or unlock check; showBuyPopup and needsVipUnlock read it
     * directly.
     */
    lateinit var userService: UserService

    /**
     * A start's chapter list in play order. trialChapter is the trial chapter that ends the list
     * when there is one, and canAppendMore is true only when no trial chapter ended it.
     */
    data class DramaPlaybackPlan(
        val chapters: ArrayList<MediaChapterBean>,
        val trialChapter: MediaChapterBean?,
        val canAppendMore: Boolean,
    )

    /**
     * One subtitle cue. Its start time is in milliseconds, and it stays the displayed line until
     * the next cue's timeMs is reached.
     */
    data class SubtitleLine(
        val timeMs: Long,
        val text: String,
    )

    /**
     * One fetched chapter page. totalPages is never below the page that was requested.
     */
    data class ChapterPageResult(
        val rows: List<MediaChapterBean>,
        val totalPages: Int,
    )

    /**
     * The defaults mean nothing is loaded yet and one page is assumed, so the first paging call
     * fetches page 1.
     */
    data class ChapterPageState(
        val loadedPage: Int = 0,
        val totalPages: Int = 1,
        val loading: Boolean = false,
    )

    /**
     * Must be set before onViewCreated runs, because listeners and collectors are attached to it
     * there.
     */
    lateinit var playerController: PlayerController

    /**
     * Acts only when a card was started and its position is known. trialEndHandled stops repeats.
     * The popup is posted to the view so it runs on the main thread after this callback, and
     * nothing is posted once the view is gone.
     */
    private val trialEndListener = PlayerController.Listener {
        // 试听结束时触发
        val currentItem = playingItem ?: return@Listener
        val targetPosition = pendingPlayPosition
        if (!trialEndHandled && targetPosition != -1) {
            trialEndHandled = true
            trackEvent(currentItem, "trial_end")
            view?.post {
                showBuyPopup(targetPosition, currentItem)
            }
        }
    }

    /**
     * Posted after each feed page so newly added items are laid out again at pageHeight.
     */
    private val layoutRunnable = Runnable {
        recyclerView?.requestLayout()
    }

    /**
     * Runs 350 ms after a feed page arrives: it makes the top card current and loads chapters for
     * the visible cards.
     */
    private val settleRunnable = Runnable {
        updateVisibleItem()
        loadAndCacheVisibleChapters()
    }

    /**
     * Does the same work 120 ms after a feed page arrives. onDestroyView removes both runnables.
     */
    private val guideRunnable = Runnable {
        updateVisibleItem()
        loadAndCacheVisibleChapters()
    }

    /**
     * No pull-to-refresh and no empty view; only load-more paging is on.
     */
    override fun isRefreshEnabled(): Boolean = false

    override fun isLoadMoreEnabled(): Boolean = true

    override fun isEmptyEnabled(): Boolean = false

    /**
     * Page 1 resets the cursor and the exposure position, so the first card is exposed again. A
     * later page without a cursor returns the no-more code right away.
     */
    override suspend fun getData(page: Int): CommonResult<List<FeedV3ItemBean>> {
        if (page == 1) {
            cursor = null
            lastExposedPosition = -1
        } else if (cursor.isNullOrBlank()) {
            return CommonResult(CommonConfig.get().errorConfig.errorNoMore, emptyList(), null)
        }

        // Requests ten cards per page. refreshType tells a first load from a load-more, and the
        // device id is sent as an empty string when the helper returns null.
        val params = mutableMapOf(
            "scene" to "main",
            "pageSize" to "10",
            "clientType" to "android",
            "refreshType" to if (page == 1) "first" else "load_more",
            "deviceId" to DeviceIdHelper.getDeviceId(requireActivity()).orEmpty(),
        )
        // The cursor is added only when it is non-blank, so page 1, which cleared it, never sends
        // one.
        cursor?.takeIf { it.isNotBlank() }?.let { params["cursor"] = it }

        // The network call runs on the IO dispatcher, and the function resumes on the caller's
        // dispatcher afterwards.
        val response = withContext(Dispatchers.IO) { FeedV3ApiCall.getData(params) }
        if (response.isSuccess) {
            // Assumes a successful response always carries data; a null would throw here.
            val data = response.data!!
            // Stores the next cursor. A null or blank value makes the next getData call stop
            // paging.
            cursor = data.cursor
            lastCursor = data.batchId
            nextToken = data.strategyVersion
            // Example: exposedKeys holds "drama:5" and the page returns drama 5 and novel 5. Only
            // the row keyed "novel:5" is kept.
            val rows = data.rows.filter { item ->
                val key = item.getExposureKey()
                key == null || key !in exposedKeys
            }
            checkTagDebug(logTag)
            // Relayout happens at once, the guide pass after 120 ms and the settle pass after 350
            // ms, so the first visible position is read only after the new rows are laid out.
            recyclerView?.post(layoutRunnable)
            recyclerView?.postDelayed(settleRunnable, 350L)
            recyclerView?.postDelayed(guideRunnable, 120L)
            return CommonResult(CommonConfig.get().errorConfig.errorNoMore, rows, null)
        }
        // A server code equal to errorNoMore becomes Int.MIN_VALUE, so that code comes only from
        // this function's own results and never from the server.
        return CommonResult(
            if (response.code == CommonConfig.get().errorConfig.errorNoMore) Int.MIN_VALUE else response.code,
            null,
            response.msg,
        )
    }

    /**
     * Every card click is reported as "click". A type 1 card starts playback with "play_start".
     * Other types open the player screen unless the pay popup was shown instead.
     */
    override fun setupAdapter(adapter: ItemAdapter<FeedV3ItemBean>) {
        val binder = FeedV3ItemBinder(FeedV3Host(this) { position, item ->
            trackEvent(item, "click")
            if (item.businessType == 1) {
                playEpisode(item, position, playFromList = true, reportEvent = "play_start")
            } else {
                // showBuyPopup runs only when the card is locked and needs an unlock. A false
                // return, meaning no AppCompatActivity or no VIP requirement, falls through to
                // opening the player screen.
                if (item.unlockState == "locked" && item.needsUnlock() && showBuyPopup(position, item)) {
                    return@FeedV3Host
                }
                showEpisodeDialog(item)
            }
        })
        adapter.register(binder, ItemFeedV3Binding::class, FeedV3ItemBean::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The trial-end listener is added per view and removed in onDestroyView.
        playerController.addListener(trialEndListener)

        // 计算可用高度：屏幕总高度 - 状态栏 - Header(如果可见) - TabLayout(如果可见)
        val screenHeight = DisplayUtils.getScreenHeight(context)
        val statusBarHeight = getStatusBarHeight()
        // The header counts only when it is visible. If it has not been measured yet,
        // measuredHeight is 0, and any exception also counts as 0.
        val headerHeight = try {
            val headerView = findHeaderView()
            if (headerView != null && headerView.isVisible) headerView.measuredHeight else 0
        } catch (e: Exception) {
            0
        }
        val tabHeight = try {
            // The tab layout is looked up in the host activity by id; it counts 0 when missing,
            // hidden or failing.
            val tabLayout = activity?.findViewById<ViewGroup>(R.id.tabraw_tablayout)
            if (tabLayout != null && tabLayout.isVisible) tabLayout.measuredHeight else 0
        } catch (e: Exception) {
            0
        }
        // 如果计算出的高度小于最小值（520dp），使用最小值
        val minHeight = (520 * resources.displayMetrics.density).toInt()
        // Example: a 2340 px screen minus an 80 px status bar, no header and a 150 px tab bar
        // gives 2110. With density 3 the minimum is 1560, so 2110 is used.
        val calculatedHeight = screenHeight - statusBarHeight - headerHeight - tabHeight
        pageHeight = if (calculatedHeight >= minHeight) calculatedHeight else minHeight
        checkTagDebug(logTag)
        val rv = findRecyclerView()
        // checkLayoutParams overwrites each child's height with pageHeight and always accepts, so
        // every card is exactly one page tall.
        rv.layoutManager = object : LinearLayoutManager(requireContext()) {
            // 每个item占满一页
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                lp?.height = pageHeight
                return true
            }
        }
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
        // is already set, so attaching is skipped in that case.
        if (rv.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(rv)
        }
        rv.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        rv.isVerticalScrollBarEnabled = false
        // With no item animator, the frequent replaceItem updates from the position flow redraw
        // cards without change animations.
        rv.itemAnimator = null
        // 顶部留出状态栏和header，底部留20dp间隙
        val statusBarHeightForPadding = getStatusBarHeight()
        // The header height is read again in the same way for the top padding.
        val headerHeightForPadding = try {
            val headerView = findHeaderView()
            if (headerView != null && headerView.isVisible) headerView.measuredHeight else 0
        } catch (e: Exception) {
            0
        }
        val totalTopPadding = statusBarHeightForPadding + headerHeightForPadding
        // Bottom padding is 20 dp. clipToPadding off lets cards scroll through the padded areas
        // instead of being cut at them.
        rv.setPadding(0, totalTopPadding, 0, (20 * rv.resources.displayMetrics.density).toInt())
        rv.clipToPadding = false
        // Each time scrolling comes to rest, the top card becomes current and the visible cards'
        // chapter pages load.
        findRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateVisibleItem()
                    loadAndCacheVisibleChapters()
                }
            }
        })

        // Every player update (media item, play state, position) ends in syncPlayerState. The
        // first position collector passes the emitted position as the override, and all collectors
        // stop with the view's lifecycle.
        playerController.playbackStateLiveData.observe(viewLifecycleOwner) {
            syncPlayerState()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playerController.positionFlow.collectLatest {
                syncPlayerState(it)
            }
        }
        // A media item change also starts a subtitle fetch for that chapter unless its lines are
        // cached.
        playerController.playbackStateLiveData.observe(viewLifecycleOwner) {
            loadSubtitlesForCurrent(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playerController.isPlayingFlow.collectLatest {
                syncPlayerState()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playerController.positionFlow.collectLatest {
                syncPlayerState()
            }
        }
    }

    /** The like and favourite toggles' requests. */
    val quickEnjoyRepository by lazy { QuickEnjoyActionRepository() }

    /**
     * Both aliases return the same lazily created repository instance.
     */
    val quickEnjoyViewModel: QuickEnjoyActionRepository get() = quickEnjoyRepository

    val audioRepository: QuickEnjoyActionRepository get() = quickEnjoyRepository

    /**
     * A card's favourite tap: the card shows the toggled state and count at once (busy until the
     * answer), then the request keeps it or puts [item] back.
     */
    suspend fun toggleCollect(item: FeedV3ItemBean, position: Int, collectNum: Long, businessId: Long) {
        // Returns early without a businessType, and while actionBusy is set, which blocks a second
        // tap until the first resolves. Example: collected is null, so the target is true and a
        // count of 4 shows 5. Removing a favourite from a count of 0 stays at 0.
        val businessType = item.businessType ?: return
        if (item.actionBusy) return
        val targetCollected = item.collected != true
        val optimistic = item.copy(
            collected = targetCollected,
            collectNum = (collectNum + if (targetCollected) 1L else -1L).coerceAtLeast(0L),
            actionBusy = true
        )
        // The card is updated before the request. Both the optimistic copy and the original item
        // are handed on, so the request can keep one or restore the other.
        updateItem(position, optimistic)
        ToggleCollectContinuation(targetCollected, this, businessType, businessId, position, optimistic, item)
    }

    /** The card at [index] becomes [item] (an optimistic toggle, its result or its rollback). */
    fun updateItem(index: Int, item: FeedV3ItemBean) = replaceItem(index, item)

    /**
     * Goes through replaceItem as well, so it overwrites the card at index and does nothing when
     * index is out of range.
     */
    fun insertItem(index: Int, item: FeedV3ItemBean) = replaceItem(index, item)

    /** Card actions reported under the names their listeners use (see [trackEvent]). */
    fun reportAction(item: FeedV3ItemBean, event: String) = trackEvent(item, event)

    /**
     * Both this and trackItemClick send the event with no extra values.
     */
    fun reportItemEvent(item: FeedV3ItemBean, event: String) = trackEvent(item, event)

    fun trackItemClick(item: FeedV3ItemBean, event: String) = trackEvent(item, event)

    /**
     * eventLong1, eventLong2 and eventDouble1 are passed to the report unchanged.
     */
    fun reportSeekEvent(item: FeedV3ItemBean, event: String, eventLong1: Long?, eventLong2: Long?, eventDouble1: Double?) =
        trackEvent(item, event, eventLong1, eventLong2, eventDouble1)

    /** The detail-page guide that a tap on an audio card counts towards. */
    val guideKey: FeatureGuideSpec get() = guideConfig

    /** An audio card's tap: its title page. */
    fun openDetail(item: FeedV3ItemBean) = showEpisodeDialog(item)

    /** A card's chapter row scrolled near its end: the next chapter page loads. */
    fun onNearEnd(position: Int, item: FeedV3ItemBean) = loadVisibleChapterPagesFor(position, item)

    /** The seek bar may move the player only while this title plays. */
    fun canSeekTo(businessId: Long) = isPlayingEpisode(businessId)

    /**
     * Shows the given position on the active card before the player's position flow catches up.
     */
    fun updateSeekPosition(position: Long) = syncPlayerState(position)

    /**
     * parseCount and parseLong both return toLong(value); the handleItemClick overloads seek the
     * player or start the card, and the View overload finds its fragment with
     * FragmentManager.findFragment, which throws when the view is not inside a FeedV3Fragment.
     */
    companion object {
        /** A count from the card's stats map (see [toLong]). */
        @JvmStatic
        fun parseCount(value: Any?): Long = toLong(value)

        // Same conversion as parseCount, under another name.
        @JvmStatic
        fun parseLong(value: Any?): Long = toLong(value)

        /** The lyric-area seek of a card's listeners: seeks [fragment]'s player by [deltaMs] for [item]. */
        @JvmStatic
        fun handleItemClick(fragment: FeedV3Fragment, item: FeedV3ItemBean, deltaMs: Long) = fragment.seekBy15s(item, deltaMs)

        /** The same seek from a view inside the feed page (a card's own view). */
        @JvmStatic
        fun handleItemClick(view: View, item: FeedV3ItemBean, deltaMs: Long) =
            handleItemClick(androidx.fragment.app.FragmentManager.findFragment<FeedV3Fragment>(view), item, deltaMs)

        /** Whether [chapter] can be heard as a trial: the trial flag and a positive trial length. */
        fun isTrialChapter(chapter: MediaChapterBean) = chapter.trialStatus && chapter.tryListenTime > 0

        /** The chapters that play on from the first of [rows]; null when it can't be played. */
        fun findChapterGroup(rows: List<MediaChapterBean>) = FeedV3ChapterGroup.of(rows)

        /** The subtitle lines of [mediaItem]'s chapter, as a JVM static of the page. */
        @JvmStatic
        suspend fun loadSubtitleLines(fragment: FeedV3Fragment, mediaItem: MediaItem): List<SubtitleLine> =
            fragment.loadSubtitles(mediaItem)
    }

    // What a chapter chip's click (CategoryClickListener) reads and sets: the cached chapters, the
    // episode in the player, and the card whose pay popup shows when its trial ends.
    internal val chaptersByBusinessId: MutableMap<Long, List<MediaChapterBean>> get() = chaptersByEpisode
    /**
     * Reads and writes playingEpisodeId itself, so setting it changes what updateVisibleItem
     * compares against the player.
     */
    internal var currentBusinessId: Long? get() = playingEpisodeId; set(value) { playingEpisodeId = value }
    internal var pendingItem: FeedV3ItemBean? get() = playingItem; set(value) { playingItem = value }
    /**
     * A value other than -1 arms the trial-end popup for the card at that position.
     */
    internal var pendingIndex: Int get() = pendingPlayPosition; set(value) { pendingPlayPosition = value }
    /**
     * Starts the card exactly like a list tap, including the requestSerial bump and the visibility
     * check.
     */
    internal fun playFallback(position: Int, item: FeedV3ItemBean) = playEpisode(item, position, playFromList = true, reportEvent = "play_start")
    /** A chip switch outdates any episode start still loading, and the new chapters get their own trial end. */
    internal fun prepareSwitch() { requestSerial++; trialEndHandled = false }
    /**
     * The chapter id is sent as eventLong1.
     */
    internal fun trackEvent(item: FeedV3ItemBean, event: String, chapterId: Long) = trackEvent(item, event, eventLong1 = chapterId)
    /** Marks the chapter the player is on in its card; null [chapterIdOverride]: the one the player reports. */
    internal fun updatePlayingChapter(chapterIdOverride: Long?) = syncPlayerState()

    // The names the feed's scroll listener, guide action and subtitle loaders call.
    internal var guideTrigger: GuideTrigger? get() = featureGuide; set(value) { featureGuide = value }
    /** The list came to rest: the card in view becomes current and its chapters load. */
    internal fun onScrollIdle() = settleRunnable.run()
    /**
     * Opens the player screen for the card, like a tap on a non-type-1 card.
     */
    internal fun navigateToDetail(item: FeedV3ItemBean) = openDetail(item)
    /**
     * subtitleCache and loadedChapters are the same map; loadedChapters only exposes it read-only.
     */
    internal val subtitleCache: MutableMap<Long, List<SubtitleLine>> get() = subtitlesByEpisode
    internal val loadedChapters: Map<Long, List<SubtitleLine>> get() = subtitlesByEpisode
    /** Chapters whose subtitles are being fetched, so a chapter is fetched once at a time. */
    internal val loadingChapterIds = mutableSetOf<Long>()
    /**
     * The same set as loadingChapterIds under another name.
     */
    internal val pendingChapterIds: MutableSet<Long> get() = loadingChapterIds
    /**
     * refreshSubtitle and updateProgressCache both just re-run syncPlayerState with the given
     * position.
     */
    internal fun refreshSubtitle(positionOverride: Long?) = syncPlayerState(positionOverride)
    internal fun updateProgressCache(positionOverride: Long?) = syncPlayerState(positionOverride)
    /**
     * Runs on the caller's dispatcher. loadSubtitles downloads with a blocking OkHttp execute, so
     * callers should already be off the main thread, as loadSubtitlesForCurrent is.
     */
    internal suspend fun loadSubtitleLines(song: MediaItem): List<SubtitleLine> = loadSubtitles(song)
    /** The card last reported as shown; -1 makes the next card at the top count as new. */
    internal var highlightIndex: Int get() = lastExposedPosition; set(value) { lastExposedPosition = value }
    /**
     * A Handler on the main looper, created on first use.
     */
    internal val mainHandler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }
    /**
     * false does nothing; this method never hides the empty state.
     */
    internal fun showEmpty(show: Boolean) { if (show) showEmptyState() }

    // The names the chapter paging helpers (LoadMoreChapters, AppendRemainingChapters) call.
    internal val readyChapterMap: MutableMap<Long, List<MediaChapterBean>> get() = chaptersByEpisode
    /**
     * The same map as pageStatesByEpisode.
     */
    internal val chapterPageInfoMap: MutableMap<Long, ChapterPageState> get() = pageStatesByEpisode
    /**
     * Rebuilds the card's chapter chips from the cached chapters, as long as the card at index is
     * still the same title.
     */
    internal fun refreshOpenedItem(index: Int, item: FeedV3ItemBean) = refreshChapters(index, item)
    /**
     * True only if no newer start happened, the view is resumed, and the card at position is the
     * top visible one with that id.
     */
    internal fun isRequestCurrent(position: Int, businessId: Long, requestSeq: Int) = itemVisible(position, businessId, requestSeq)
    internal fun getPlayerController(): PlayerController = playerController
    /** The card whose pay popup shows when its trial ends, and its position. */
    internal var playerState: FeedV3ItemBean? get() = playingItem; set(value) { playingItem = value }
    /**
     * The same field as pendingIndex, pendingPlayPosition.
     */
    internal var currentRequestPosition: Int get() = pendingPlayPosition; set(value) { pendingPlayPosition = value }
    /**
     * Returns buildPlaybackPlan's plan for the rows, or null when none of them can play.
     */
    internal fun buildChapterPageResult(rows: List<MediaChapterBean>) = buildPlaybackPlan(rows)
    /** The batch and strategy of the last feed page, sent back with each action report. */
    internal val batchId: String? get() = lastCursor
    internal val strategyVersion: String? get() = nextToken

    // The names the playback listeners and the progress reporter call.
    /** The player that the playback listeners follow. */
    internal val viewModel: PlayerController get() = playerController
    /**
     * A business id: the title this fragment last started, not a media item id.
     */
    internal val currentMediaId: Long? get() = playingEpisodeId
    /**
     * For example "drama:12" for a type 1 card with id 12, or null for an unknown type.
     */
    internal fun mediaKey(item: FeedV3ItemBean): String? = item.getExposureKey()
    /** Cards whose listening progress was reported, so each reports once. */
    internal val reportedKeys: MutableSet<String> get() = loggedKeys
    /**
     * The duration goes out as eventLong1 and the progress as eventDouble1.
     */
    internal fun reportAction(item: FeedV3ItemBean, action: String, durationMs: Long?, progress: Double?) =
        trackEvent(item, action, eventLong1 = durationMs, eventDouble1 = progress)

    // 当前剧集是否在播放时快进/快退，否则开始播放
    private fun seekBy15s(item: FeedV3ItemBean, deltaMs: Long) {
        // If another title (or nothing) is in the player, the first card with this businessId is
        // started instead and deltaMs is ignored.
        val businessId = item.businessId ?: return
        if (!isPlayingEpisode(businessId)) {
            val targetPosition = adapter?.items?.indexOfFirst { it.businessId == businessId } ?: -1
            if (targetPosition != -1) {
                playEpisode(item, targetPosition, playFromList = true, reportEvent = "play_start")
            }
            return
        }
        // The duration comes from the player flow when it is positive, then from the media
        // metadata, then 0.
        val current = playerController.positionFlow.value
        val duration = playerController.durationFlow.value.takeIf { it > 0 }
            ?: playerController.playbackStateLiveData.value?.mediaMetadata?.getDuration()
            ?: 0L
        // With a known duration the target is clamped to [0, duration]. Otherwise it only stops at
        // 0. It is also capped at Int.MAX_VALUE.
        val target = if (duration > 0) (current + deltaMs).coerceIn(0L, duration) else (current + deltaMs).coerceAtLeast(0L)
        // Example: at 10 000 ms with a -15 000 delta the target is 0. At 50 000 ms of 60 000 with
        // +15 000 it is 60 000. With no duration, +15 000 from 50 000 gives 65 000.
        playerController.seekTo(target.coerceAtMost(Int.MAX_VALUE.toLong()))
        // A negative delta is reported as "rewind_15s", and zero or positive as "forward_15s". The
        // clamped target goes out as eventLong2.
        trackEvent(
            item = item,
            event = if (deltaMs < 0) "rewind_15s" else "forward_15s",
            eventLong2 = target,
        )
        // The card shows the target right away, before the player reports its new position.
        syncPlayerState(target)
    }

    // 设置播放速度，从设置里面拿到默认播放速度
    private fun syncPlaybackSpeed() {
        // The speed is set only when the saved value differs from the player's current speed.
        val savedSpeed = AppSettings.playbackSpeed
        if (playerController.playbackSpeedFlow.value != savedSpeed) {
            playerController.setPlaybackSpeed(savedSpeed)
        }
    }

    /** The cards' playback state brought up to date (SwitchClickListener kind 4, after a speed change). */
    fun refreshControls(positionOverride: Long?) = syncPlayerState(positionOverride)

    // 构建章节列表
    private fun buildEpisodeRows(episodeId: Long): ArrayList<FeedV3ChapterCard> {
        // The current chapter is marked only when the player's item belongs to this title;
        // otherwise no chip is current.
        val playbackItem = playerController.playbackStateLiveData.value
        val currentChapterId = if (playbackItem != null && playbackItem.mediaMetadata.getBusinessId() == episodeId) {
            playbackItem.parseIdFromMediaId()
        } else {
            null
        }
        // A title with no cached chapters yields an empty chip list.
        return (chaptersByEpisode[episodeId] ?: emptyList()).map { chapter ->
            val isTrial = !chapter.isAllowRead && chapter.isTrialChapter()
            // A blank or null name falls back to "未命名章节".
            val baseTitle = chapter.chapterName.orEmpty().ifBlank { "未命名章节" }
            val chapterNum = chapter.chapterNum?.takeIf { it > 0 }
            // Example: chapter number 3 gives "第 3 集 " followed by the name. A number of 0 or null
            // shows the bare name.
            val displayTitle = if (chapterNum != null) {
                "第 $chapterNum 集 $baseTitle"
            } else {
                baseTitle
            }
            // Each chip is exactly one of playable, trial (not readable but a trial) or locked
            // (neither).
            FeedV3ChapterCard(
                chapterId = chapter.chapterId,
                title = displayTitle,
                playable = chapter.isAllowRead,
                trial = isTrial,
                locked = !chapter.isAllowRead && !isTrial,
                current = currentChapterId != null && chapter.chapterId == currentChapterId,
            )
        }.toCollection(ArrayList())
    }

    // 构建播放列表——可试听，或者可播放的单集
    private fun buildPlaybackPlan(rows: List<MediaChapterBean>): DramaPlaybackPlan? {
        // Example: rows are locked A, readable B, readable C, trial D, readable E. The plan starts
        // at B and holds B, C and D, with trial D and canAppendMore false. A locked non-trial row
        // after the start ends the plan without being added. No readable or trial row gives null.
        val startIndex = rows.indexOfFirst { it.isAllowRead || it.isTrialChapter() }
        if (startIndex < 0) return null
        val planChapters = arrayListOf<MediaChapterBean>()
        var trialChapter: MediaChapterBean? = null
        for (index in startIndex until rows.size) {
            val chapter = rows[index]
            if (chapter.isAllowRead) {
                planChapters.add(chapter)
                continue
            }
            if (chapter.isTrialChapter()) {
                planChapters.add(chapter)
                trialChapter = chapter
            }
            break
        }
        if (planChapters.isEmpty()) return null
        return DramaPlaybackPlan(
            chapters = planChapters,
            trialChapter = trialChapter,
            canAppendMore = trialChapter == null,
        )
    }

    // 是否是可试听的单集
    private fun MediaChapterBean.isTrialChapter(): Boolean {
        // A trial needs both the flag and a positive trial length, the same rule as the
        // companion's isTrialChapter.
        return trialStatus && tryListenTime > 0
    }

    /**
     * 同步当前播放状态到对应的item
     */
    private fun syncPlayerState(positionOverride: Long? = null) {
        // Nothing happens before the adapter exists.
        val currentAdapter = adapter ?: return
        val playbackItem = playerController.playbackStateLiveData.value
        val playingBusinessId = playbackItem?.mediaMetadata?.getBusinessId()
        // A missing or non-positive business id counts as nothing playing, and every card's
        // playback state is reset.
        val businessId = if (playingBusinessId != null && playingBusinessId > 0) playingBusinessId else null
        if (businessId == null || playbackItem == null) {
            resetOtherPlaybackStates(keepBusinessId = null)
            return
        }
        // Other cards are reset first, so only the title in the player keeps an active state.
        resetOtherPlaybackStates(keepBusinessId = businessId)
        val index = currentAdapter.items.indexOfFirst { it.businessId == businessId }
        // If that title is not in the list, or is not a type 1 card, no card shows playback.
        if (index < 0) return
        val item = currentAdapter.items.getOrNull(index) ?: return
        if (item.businessType != 1) return
        val playbackMetadata = playbackItem.mediaMetadata
        val state = playerController.stateFlow.value
        val position = positionOverride ?: playerController.positionFlow.value
        // Same duration fallback as the seek: the positive flow value, else the metadata.
        val duration = playerController.durationFlow.value.takeIf { it > 0 } ?: playbackMetadata.getDuration()
        val playbackState = FeedV3PlaybackState(
            active = true,
            playing = state is PlayerState.Playing,
            preparing = state is PlayerState.Preparing,
            trial = !playbackMetadata.isAllowPlay() && playbackMetadata.isTrialStatus(),
            chapterId = playbackItem.parseIdFromMediaId(),
            chapterName = playbackMetadata.title?.toString()?.takeIf { it.isNotBlank() },
            chapterNum = playbackMetadata.getChapterNum().takeIf { it > 0 },
            progressMs = position,
            durationMs = duration,
            speed = playerController.playbackSpeedFlow.value,
            subtitle = run {
                // Picks the last cue that starts at or before the position. Example: cues at 0,
                // 4000 and 9000 with position 5000 give the 4000 cue. A position before the first
                // cue, or no cached lines, gives null.
                val episodeId = playbackItem.parseIdFromMediaId()
                val lines = subtitlesByEpisode[episodeId].orEmpty()
                if (lines.isEmpty()) {
                    null
                } else {
                    lines.lastOrNull { it.timeMs <= position }?.text
                }
            },
        )
        val newEpisodes = buildEpisodeRows(businessId)
        // Runs on every position emission, so the card is replaced only when its playback state or
        // chips are unequal to what is stored.
        if (item.playbackState != playbackState || item.chapterCards != newEpisodes) {
            replaceItem(
                index,
                item.copy(
                    playbackState = playbackState,
                    chapterCards = newEpisodes,
                ),
            )
        }
    }

    private fun resetOtherPlaybackStates(keepBusinessId: Long?) {
        val currentAdapter = adapter ?: return
        // Walks a copy of the items, so replacements made during the loop don't change the list
        // being iterated. A null keepBusinessId resets every active card.
        currentAdapter.items.toList().forEachIndexed { index, item ->
            if (item.playbackState.active && item.businessId != keepBusinessId) {
                replaceItem(
                    index,
                    item.copy(
                        playbackState = FeedV3PlaybackState(),
                    ),
                )
            }
        }
    }

    // 替换指定位置的数据
    private fun replaceItem(index: Int, item: FeedV3ItemBean) {
        val currentAdapter = adapter ?: return
        // Positions are often captured before async work; an index that has since left the list is
        // ignored.
        if (index !in currentAdapter.items.indices) return
        currentAdapter.replace(index, item)
    }

    // 打开播放界面
    private fun showEpisodeDialog(item: FeedV3ItemBean) {
        // Opens at no particular chapter. The favourite flag is taken from the card's liked field.
        BusinessRouter.openPlayer(
            requireContext(),
            businessType = item.businessType,
            businessId = item.businessId,
            chapterId = null,
            isFavorite = item.liked == true,
        )
    }

    // 获取状态栏高度
    private fun getStatusBarHeight(): Int {
        // Looks up the system status bar dimension. It returns 0 when that resource is absent, and
        // 24 dp only if the lookup throws.
        return try {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        } catch (e: Exception) {
            // 默认状态栏高度24dp
            (24 * resources.displayMetrics.density).toInt()
        }
    }

    // 刷新当前章节列表
    private fun refreshChapters(index: Int, item: FeedV3ItemBean) {
        // Skips the update when the card at index is no longer the same title, for example after
        // the list changed while a request was pending.
        val businessId = item.businessId ?: return
        val currentAdapter = adapter ?: return
        val currentItem = currentAdapter.items.getOrNull(index) ?: return
        if (currentItem.businessId != businessId) return
        val pageState = pageStatesByEpisode[businessId] ?: ChapterPageState()
        replaceItem(
            index,
            currentItem.copy(
                chapterCards = buildEpisodeRows(businessId),
                chapterCardsLoading = pageState.loading,
            ),
        )
    }

    // 弹出付费弹窗
    private fun showBuyPopup(index: Int, item: FeedV3ItemBean): Boolean {
        // requireActivity throws when the fragment is detached. A non-AppCompatActivity, or a card
        // with no VIP requirement, returns false so the caller opens the player screen instead.
        val activity = requireActivity() as? AppCompatActivity ?: return false
        if (!item.needsVipUnlock()) return false
        // The report is sent even when a login screen opens instead of the popup.
        trackEvent(item, "permission_guide")
        if (!userService.isAuthenticated()) {
            userService.openLogin(activity)
            // Returns true after opening login, so the caller does not also open the player
            // screen.
            return true
        }
        // Permission 2 always offers SVIP. Otherwise a member identity of 2 or 3 is offered SVIP
        // and everyone else MEMBER.
        val popupType = if (item.permission == 2) {
            PlayMediaBuyPopup.BuyType.SVIP
        } else {
            val vipLevel = userService.userFlow().value?.memberIdentity
            if (vipLevel == 2 || vipLevel == 3) {
                // 升级为会员
                PlayMediaBuyPopup.BuyType.SVIP
            } else {
                // 普通用户
                PlayMediaBuyPopup.BuyType.MEMBER
            }
        }
        val playMediaBuyPopup = PlayMediaBuyPopup(activity, userService, buyViewModel, popupType)
        // After buying, the card's chips are rebuilt from the cached chapters; this step does not
        // fetch them again.
        playMediaBuyPopup.setOpenVipCallBack {
            refreshChapters(index, item)
        }
        // The popup is destroyed on dismiss, so each call builds and shows a new one.
        val popupOptions = PopupInfo()
        popupOptions.autoDismiss = true
        popupOptions.dismissOnTouchOutside = true
        popupOptions.dismissWithBackPress = true
        popupOptions.isDestroyOnDismiss = true
        popupOptions.isCenterHorizontal = true
        popupOptions.isLightStatusBar = false
        popupOptions.isViewMode = true
        playMediaBuyPopup.popupOptions = popupOptions
        playMediaBuyPopup.show()
        return true
    }

    // 分页加载章节列表
    private fun loadVisibleChapterPagesFor(index: Int, item: FeedV3ItemBean) {
        // Nothing is sent while a page is loading or once every page is loaded. Example:
        // loadedPage 1 of 3 fetches page 2, and 3 of 3 fetches nothing.
        val businessId = item.businessId ?: return
        val currentState = pageStatesByEpisode[businessId] ?: ChapterPageState()
        if (currentState.loading || currentState.loadedPage >= currentState.totalPages) return
        // The loading flag is stored and shown on the card before the request starts.
        pageStatesByEpisode[businessId] = currentState.copy(loading = true)
        refreshChapters(index, item)
        viewLifecycleOwner.lifecycleScope.launch {
            val nextPage = currentState.loadedPage + 1
            val result = loadChapterPage(item, businessId, nextPage)
            // On failure only the loading flag is cleared and the page count stays, so the next
            // idle scroll tries the same page again.
            val finalState = if (result == null) {
                currentState.copy(loading = false)
            } else {
                val mergedRows = ArrayList(chaptersByEpisode[businessId] ?: emptyList())
                // A row whose chapterId is already cached replaces it in place, and new rows are
                // appended in the order received.
                result.rows.forEach { loadedRow ->
                    val existedIndex = mergedRows.indexOfFirst { it.chapterId == loadedRow.chapterId }
                    if (existedIndex >= 0) {
                        mergedRows[existedIndex] = loadedRow
                    } else {
                        mergedRows.add(loadedRow)
                    }
                }
                chaptersByEpisode[businessId] = mergedRows
                currentState.copy(
                    loadedPage = nextPage,
                    totalPages = result.totalPages,
                    loading = false,
                )
            }
            pageStatesByEpisode[businessId] = finalState
            // The card is refreshed again to show the merged chips and clear its loading flag.
            refreshChapters(index, item)
        }
    }

    private suspend fun loadChapterPage(
        item: FeedV3ItemBean,
        episodeId: Long,
        page: Int,
    ): ChapterPageResult? {
        // Fetches 20 chapters per page for the given title.
        val response = withContext(Dispatchers.IO) {
            FeedV3ApiCall.getMoreChapterList(20, page, episodeId, true)
        }
        if (!response.isSuccess) {
            // Shows the server message, or a fallback text when the message is null or blank.
            showToast(response.msg.takeUnless { it.isNullOrBlank() } ?: "剧集加载失败，请稍后再试")
            return null
        }
        val data = response.data!!
        // Example: a total of 45 gives (45 + 19) / 20 = 3 pages. A total of 0 on page 1 gives 0,
        // raised to 1.
        val totalPages = ((data.total + 19) / 20).coerceAtLeast(page)
        return ChapterPageResult(
            rows = data.rows ?: emptyList(),
            totalPages = totalPages,
        )
    }

    // 判断是否需要解锁
    private fun FeedV3ItemBean.needsUnlock(): Boolean {
        // Locked and trial cards need an unlock when the permission requires it. Free and unlocked
        // states never do. Any other state needs one only when a pay guide is set.
        return when (unlockState) {
            "locked", "trial" -> needsVipUnlock()
            "free", "vip_unlocked", "svip_unlocked" -> false
            else -> payGuide != null && needsVipUnlock()
        }
    }

    private fun FeedV3ItemBean.needsVipUnlock(): Boolean {
        // A null or non-positive permission needs no unlock. Example: permission 1 with member
        // identity 2 gives false, and permission 2 with identity 2 gives true. Any permission
        // above 2 always needs one, and a missing user counts as identity 0.
        val permission = permission ?: 0
        if (permission <= 0) return false
        val userInfo = userService.userFlow().value
        val vipLevel = userInfo?.memberIdentity ?: 0
        return when (permission) {
            1 -> vipLevel < 2
            2 -> vipLevel < 3
            else -> true
        }
    }

    private fun isPlayingEpisode(businessId: Long): Boolean {
        // True whenever the player's current media item carries this business id, whether it is
        // playing or not.
        val playbackItem = playerController.playbackStateLiveData.value ?: return false
        return playbackItem.mediaMetadata.getBusinessId() == businessId
    }

    // 请求发出后，确认目标item仍是当前可见的item
    private fun itemVisible(position: Int, itemId: Long, token: Int): Boolean {
        // Checks run in order: the request serial, a resumed view lifecycle, then that the top
        // visible card is at position with this id.
        if (token != requestSerial) return false
        val lifecycle = viewLifecycleOwnerLiveData.value?.lifecycle ?: return false
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return false
        val layoutManager = findRecyclerView().layoutManager as? LinearLayoutManager ?: return false
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val item = adapter?.items?.getOrNull(firstVisibleItemPosition)
        return firstVisibleItemPosition == position && item != null && item.businessId == itemId
    }

    // 加载当前播放集的字幕
    private fun loadSubtitlesForCurrent(mediaItem: MediaItem?) {
        // Media items with a null or non-positive parsed id are skipped, and so are ids already in
        // the cache.
        val episodeId = mediaItem?.parseIdFromMediaId()?.takeIf { it > 0 } ?: return
        if (subtitlesByEpisode.containsKey(episodeId)) return
        viewLifecycleOwner.lifecycleScope.launch {
            val lines = try {
                withContext(Dispatchers.IO) { loadSubtitles(mediaItem) }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                emptyList()
            }
            subtitlesByEpisode[episodeId] = lines
        }
    }

    // 预加载播放地址
    private fun prefetchMediaResource(businessId: Long) {
        // Runs in the view's lifecycle scope, so the prefetch is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            playerController.preLoadMediaResource(businessId)
        }
    }

    /**
     * 播放剧集
     */
    private fun playEpisode(
        item: FeedV3ItemBean,
        position: Int,
        playFromList: Boolean,
        reportEvent: String,
    ) {
        val businessId = item.businessId
        // A missing or non-positive id gives a toast only for taps; auto-play fails silently.
        if (businessId == null || businessId <= 0) {
            if (playFromList) {
                showToast(getString(R.string.feed_v3_cover_empty))
            }
            return
        }
        // The serial is raised and captured before launching, so any later start or chip switch
        // outdates this one.
        val currentRequest = ++requestSerial
        viewLifecycleOwner.lifecycleScope.launch {
            val currentPlaybackBusinessId = playerController.playbackStateLiveData.value?.mediaMetadata?.getBusinessId()
            // When the player is on another title, that title's cached chapters and paging state
            // are dropped so page 1 is fetched fresh.
            if (currentPlaybackBusinessId != businessId) {
                chaptersByEpisode.remove(businessId)
                pageStatesByEpisode.remove(businessId)
            }
            val cachedEpisodes = chaptersByEpisode[businessId]
            val rows = if (cachedEpisodes == null) {
                // If page 1 fails, the start ends here after loadChapterPage's toast.
                val result = loadChapterPage(item, businessId, 1) ?: return@launch
                chaptersByEpisode[businessId] = result.rows
                pageStatesByEpisode[businessId] = ChapterPageState(loadedPage = 1, totalPages = result.totalPages)
                result.rows
            } else {
                cachedEpisodes
            }
            // Example: the user taps card A and then scrolls to card B before A's chapters arrive.
            // B's start raises the serial, so A is dropped here.
            if (!itemVisible(position, businessId, currentRequest)) return@launch
            val plan = buildPlaybackPlan(rows)
            if (plan == null) {
                if (playFromList) {
                    showToast(getString(R.string.feed_v3_cover_empty))
                }
                return@launch
            }
            // Playback bookkeeping is set only once a playable plan exists. Clearing
            // trialEndHandled lets this start show its own pay popup.
            pendingPlayPosition = position
            playingEpisodeId = businessId
            playingItem = item
            trialEndHandled = false
            trackEvent(item, reportEvent)
            // The player's queue becomes the plan's chapters, starting at the first at position 0.
            // A plan always has at least one chapter.
            plan.chapters.map { it.songToMediaItem() }.let { songs -> playerController.replaceAll(songs, songs.first(), 0L) }
            // The saved speed is applied after the queue is replaced.
            syncPlaybackSpeed()
            refreshChapters(position, item)
            syncPlayerState()
        }
    }

    /**
     * 根据章节生成对应的播放项
     */
    private fun MediaChapterBean.toSong(dramaId: Long): MediaItem {
        // The media id has the form "<dramaId>_<chapterId>", and the title is the chapter name or
        // an empty string.
        return MediaItem.Builder()
            .setMediaId("${dramaId}_${chapterId}")
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(chapterName.orEmpty())
                    .build(),
            )
            .build()
    }

    /**
     * 曝光去重用的key
     */
    private fun FeedV3ItemBean.getExposureKey(): String? {
        // Example: type 2 with id 7 gives "novel:7". A null id or an unknown type gives null, so
        // such cards are never filtered out of later pages.
        val id = businessId ?: return null
        return when (businessType) {
            1 -> "drama:$id"
            2 -> "novel:$id"
            3 -> "comic:$id"
            else -> null
        }
    }

    /**
     * Example: "12" gives 12, 3.9 gives 3, and "x" or null gives 0.
     */
    private fun Any?.toLongOrZero(): Long {
        return when (this) {
            is Number -> this.toLong()
            is String -> this.toLongOrNull() ?: 0L
            else -> 0L
        }
    }

    /**
     * 上报行为事件
     */
    private fun trackEvent(
        item: FeedV3ItemBean,
        event: String,
        eventLong1: Long? = null,
        eventLong2: Long? = null,
        eventDouble1: Double? = null,
    ) {
        // Without a view lifecycle the report is dropped. Tracking ids come from the card's own
        // tracking data, and the call runs on the IO dispatcher.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        owner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                FeedV3ApiCall.reportAction(
                    batchId = item.tracking.batchId,
                    businessId = item.businessId,
                    businessType = item.businessType,
                    event = event,
                    eventDouble1 = eventDouble1,
                    eventLong1 = eventLong1,
                    eventLong2 = eventLong2,
                    dedupId = item.tracking.dedupId,
                    nextToken = item.tracking.nextToken,
                    protocolVersion = null,
                    requestId = item.tracking.requestId,
                    sessionId = item.tracking.sessionId,
                )
            }
        }
    }

    override fun onDestroyView() {
        // Undoes onLazyCreate by making the main pager swipeable again.
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.binding.viewPager.isUserInputEnabled = true
        }
        // The guide is fired before its handle is released.
        featureGuide?.fire()
        featureGuide = null
        playerController.removeListener(trialEndListener)
        // Pending runnables are removed before super, so none of them runs against the destroyed
        // view.
        recyclerView?.removeCallbacks(layoutRunnable)
        recyclerView?.removeCallbacks(settleRunnable)
        recyclerView?.removeCallbacks(guideRunnable)
        super.onDestroyView()
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        // While this feed is in use, the main activity's pager can't be swiped by the user.
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.binding.viewPager.isUserInputEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so the top card is read after the pending layout pass.
        recyclerView?.post { updateVisibleItem() }
    }

    /**
     * 处理当前可见item：曝光、自动播放、功能引导
     */
    private fun updateVisibleItem() {
        // Does nothing unless the view is at least resumed, so hidden or paused pages neither
        // report nor auto-play.
        val lifecycle = viewLifecycleOwnerLiveData.value?.lifecycle ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        val exposureLayoutManager = findRecyclerView().layoutManager as? LinearLayoutManager
        if (exposureLayoutManager != null) {
            val exposurePosition = exposureLayoutManager.findFirstVisibleItemPosition()
            // An exposure is reported only when the top position changes. Resting on one card
            // reports once; leaving it and coming back reports it again.
            if (exposurePosition != RecyclerView.NO_POSITION && exposurePosition != lastExposedPosition) {
                val exposureItem = adapter?.items?.getOrNull(exposurePosition)
                if (exposureItem != null) {
                    lastExposedPosition = exposurePosition
                    exposureItem.getExposureKey()?.let { exposedKeys += it }
                    trackEvent(exposureItem, "expose")
                }
            }
        }
        val layoutManager = findRecyclerView().layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                val item = adapter?.items?.getOrNull(firstVisibleItemPosition)
                if (item != null) {
                    // A non-playable card at the top stops the title this fragment started, if the
                    // player still holds it, and rewinds it to 0. Clearing the fields leaves the
                    // trial-end listener with no target.
                    if (item.businessType != 1) {
                        val currentPlayingEpisodeId = playingEpisodeId
                        if (currentPlayingEpisodeId != null) {
                            if (isPlayingEpisode(currentPlayingEpisodeId)) {
                                playerController.stop()
                                playerController.seekTo(0L)
                            }
                            playingEpisodeId = null
                            playingItem = null
                            pendingPlayPosition = -1
                        }
                    } else {
                        val businessId = item.businessId
                        if (businessId != null) {
                            val expectedBusinessId = playingEpisodeId
                            // Starts the top card when nothing was started, when another title was
                            // started, or when the player has moved off this title.
                            if (expectedBusinessId == null || expectedBusinessId != businessId || !isPlayingEpisode(businessId)) {
                                playEpisode(
                                    item = item,
                                    position = firstVisibleItemPosition,
                                    playFromList = false,
                                    reportEvent = "auto_play_start",
                                )
                            }
                        }
                    }
                }
            }
        }
        val currentRecyclerView = recyclerView ?: return
        val currentLayoutManager = currentRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = currentLayoutManager.findFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return
        val currentItem = adapter?.items?.getOrNull(position) ?: return
        if (currentItem.businessType != 1) return
        // The guide is tried only over type 1 cards with a positive id.
        val guideBusinessId = currentItem.businessId?.takeIf { it > 0L } ?: return
        val activeFeatureGuide = featureGuide
        // While an earlier guide handle reports not ready, no new one is requested.
        if (activeFeatureGuide?.ready == false) return
        // If the card's view holder isn't laid out yet, no guide is requested on this pass.
        currentRecyclerView.findViewHolderForAdapterPosition(position)?.also { viewHolder ->
            val guideAnchor = viewHolder.itemView.findViewById<View>(R.id.btn_primary_action)
                ?: viewHolder.itemView
            // The first lambda reports whether the same title is still the top card at that
            // position. The second opens that card's player screen.
            featureGuide = FeatureGuideManager.maybeShow(
                guideAnchor,
                viewLifecycleOwner,
                guideConfig,
                0L,
                {
                    val visibleLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                    val visiblePosition = visibleLayoutManager?.findFirstVisibleItemPosition()
                    visiblePosition == position &&
                        adapter?.items?.getOrNull(position)?.businessId == guideBusinessId
                },
                {
                    showEpisodeDialog(currentItem)
                },
            )
        }
    }

    /**
     * 分页预加载
     */
    private fun loadAndCacheVisibleChapters() {
        val currentAdapter = adapter ?: return
        val currentRecyclerView = recyclerView ?: return
        // Runs only when the list is at rest, so a fling doesn't start page loads for cards
        // passing by.
        if (currentRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = (currentRecyclerView.layoutManager as? LinearLayoutManager) ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION || lastVisiblePosition == RecyclerView.NO_POSITION) return
        // Every visible type 1 card gets its next chapter page, subject to
        // loadVisibleChapterPagesFor's guards.
        for (position in firstVisiblePosition..lastVisiblePosition) {
            if (currentAdapter.items.getOrNull(position)?.businessType != 1) continue
            loadVisibleChapterPagesFor(position, currentAdapter.items[position])
        }
        // Prefetches the next two cards after the last visible one. Example: last visible 4 of 10
        // items gives positions 5 and 6, and last visible 9 gives none. These cards are prefetched
        // whatever their business type.
        val start = (lastVisiblePosition + 1).coerceAtMost(currentAdapter.items.size)
        val end = (start + 2).coerceAtMost(currentAdapter.items.size)
        for (position in start until end) {
            val item = currentAdapter.items.getOrNull(position) ?: continue
            val dramaId = item.businessId ?: continue
            if (prefetchKeys.add("prefetch:$dramaId")) {
                prefetchMediaResource(dramaId)
            }
        }
    }

    /**
     * 加载并解析字幕（srt / lrc）
     */
    private suspend fun loadSubtitles(mediaItem: MediaItem): List<SubtitleLine> {
        // The media item's LRC URL is used first. When it is blank, the chapter resource is asked
        // for an SRT URL.
        var subtitleUrl = mediaItem.getLrcUrl().orEmpty()
        if (subtitleUrl.isBlank()) {
            val response = withContext(Dispatchers.IO) {
                FeedV3ApiCall.getChapterResource(mediaItem.parseIdFromMediaId())
            }
            subtitleUrl = if (response.isSuccess) response.data!!.srtUrl.orEmpty() else ""
        }
        // With no URL at all there are no lines, and no download happens.
        if (subtitleUrl.isBlank()) return emptyList()
        // execute blocks the calling thread until the response arrives.
        val body = okHttpClient.newCall(
            Request.Builder()
                .url(subtitleUrl)
                .header("User-Agent", "FMPlayer/1.0")
                .build(),
        ).execute().use {
            // A non-2xx response throws an IOException with the status code.
            if (!it.isSuccessful) throw IOException("Unexpected code ${it.code}")
            it.body?.string().orEmpty()
        }
        if (body.isBlank()) return emptyList()
        val lines =
            if (subtitleUrl.endsWith(".srt", ignoreCase = true) || body.contains("-->")) {
                // Cues are split on blank lines after CRLF becomes LF. Example: "1", "00:00:01,500
                // --> 00:00:03,000", "Hello", "world" gives 1500 ms with "Hello world".
                body.replace("\r\n", "\n").split("\n\n").mapNotNull { block ->
                    val blockLines = block.lines().filter { it.isNotBlank() }
                    val timeLine = blockLines.firstOrNull { it.contains("-->") } ?: return@mapNotNull null
                    val timeText = timeLine.substringBefore("-->").trim()
                    val text = blockLines.dropWhile { !it.contains("-->") }.drop(1).joinToString(" ").trim()
                    SubtitleLine(timeText.toSubtitleTimeMs(), text)
                }
            } else {
                // Example: "[01:02.5]Hi" gives 60 000 + 2 000 + 500 = 62 500 ms. "[00:05]" with no
                // fraction pads to "000" and gives 5 000 ms. Only the first tag on a line is read.
                val regex = Regex("""\[(\d{1,2}):(\d{1,2})(?:[.:](\d{1,3}))?]\s*(.*)""")
                body.lineSequence().mapNotNull { line ->
                    val match = regex.find(line) ?: return@mapNotNull null
                    SubtitleLine(
                        timeMs = match.groupValues[1].toLong() * 60_000 +
                            match.groupValues[2].toLong() * 1_000 +
                            (match.groupValues[3].padEnd(3, '0').take(3).toLongOrNull() ?: 0L),
                        text = match.groupValues[4].trim(),
                    )
                }.toList()
            }
        // Blank cues are dropped and the rest are sorted by start time, which the last-cue lookup
        // in syncPlayerState relies on.
        return lines.filter { it.text.isNotBlank() }.sortedBy { it.timeMs }
    }

    // 解析srt时间戳（时:分:秒,毫秒）
    private fun String.toSubtitleTimeMs(): Long {
        // Example: "00:01:02,345" splits into 00, 01, 02 and 345, giving 62 345 ms. A string with
        // fewer than three parts gives 0, and an unparsable part counts as 0.
        val normalized = replace(',', '.')
        val parts = normalized.split(":", ".")
        if (parts.size < 3) return 0L
        val hour = parts[0].toLongOrNull() ?: 0L
        val minute = parts[1].toLongOrNull() ?: 0L
        val second = parts[2].toLongOrNull() ?: 0L
        val millis = parts.getOrNull(3)?.padEnd(3, '0')?.take(3)?.toLongOrNull() ?: 0L
        return ((((hour * 60) + minute) * 60) + second) * 1000 + millis
    }
}

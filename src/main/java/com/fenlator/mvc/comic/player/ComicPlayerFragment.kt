/*
 * Runs a comic reader in a vertical ViewPager2, where pager position 0 is not a chapter and
 * position p shows chapter p − 1, together with page seeking, auto scroll, offline cache dialogs,
 * purchase popups and a clock-and-battery status capsule. initPlayer reads persisted settings,
 * wires the views, and then either moves an already loaded book to its start chapter or asks
 * ComicPlayerViewModel to load chapters; state comes back through ComicPlayerStateObserver, which
 * collects on the view lifecycle. applySettings persists settings to AppPrefs and applies them to
 * the window, the eye-care overlay, orientation, the current chapter fragment, the auto-scroll
 * coroutine and the clock ticker, and it runs again on every resume. onPause stops the coroutine
 * and the ticker and records progress and reading time. onDestroyView undoes the window changes
 * whose original values were captured in savedOrientation and savedBrightness.
 */
package com.fenlator.mvc.comic.player

import android.app.AlertDialog
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.common.popup.GoldCoinBuyPopup
import com.fenlator.common.popup.MemberBuyPopup
import com.fenlator.customer.service.v3.ClickHandler
import com.fenlator.databinding.FragmentComicPlayerBinding
import com.fenlator.main.DialogClickHandler
import com.fenlator.mvc.activity.ActivityGuideManager
import com.fenlator.ui.popup.PopupLayoutUtilsKt
import app.model4.DetailChapterItem
import app.dispatch4.IndexedTaskRunnable
import app.actions.DelayedAction
import app.listeners2.ClickDispatcher
import app.listeners2.TouchDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.dispatch5.TaskRunnable2
import prefs.AppPrefs
import com.fenlator.mvc.comic.player.ComicSummaryText
import ui.SystemBarsHelper
import top.wangchenyan.common.ext.viewBindings
import top.wangchenyan.common.widget.TitleLayout
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import com.blankj.utilcode.util.ToastUtils
import androidx.core.view.ViewCompat

/**
 * Many of its methods are also reached from listener and dispatcher objects that are constructed
 * with this fragment as an argument, so renaming or changing a method signature can affect those
 * classes.
 */
class ComicPlayerFragment : BaseUserPrefsFragment() {

    companion object {

        /**
         * Joins the two parts with a newline, makes the title bold and greys the subtitle. For
         * "Mode" and "Auto" the text is "Mode\nAuto"; the bold span covers 0..4 and the colour
         * span covers 5..9, which skips the newline at index 4.
         */
        fun buildTitleSubtitleSpan(title: String, subtitle: String): SpannableString {
            val text = "$title\n$subtitle"
            val span = SpannableString(text)
            span.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(Color.parseColor("#FF888888")), title.length + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }

        /**
         * Catalog rows are positions in visibleChapterIndices, not chapter indices, so the current
         * chapter is looked up there first. When a filter hides the current chapter, indexOf gives
         * -1 and the list keeps its scroll position.
         */
        fun scrollCatalogToCurrent(catalogAdapter: ComicPlayerFragment.ChapterAdapter, recyclerView: RecyclerView) {
            val position = catalogAdapter.visibleChapterIndices.indexOf(catalogAdapter.currentChapterIndex)
            if (position >= 0) {
                recyclerView.scrollToPosition(position)
            }
        }

        /**
         * Keeps the ids of chapters that still need caching: the id must be positive, there must
         * be no completed cache entry for it, and getIsAllowRead must not be false (null counts as
         * allowed).
         */
        fun collectUnlockedChapterIds(chapters: List<DetailChapterItem>, state: ComicPlayerState): ArrayList<Long> {
            val unlockedIds = ArrayList<Long>()
            for (chapter in chapters) {
                val id = chapter.getChapterId()
                    ?.takeIf { state.offlineCacheByChapter[it]?.completed != true && chapter.getIsAllowRead() != false && it > 0L }
                if (id != null) {
                    unlockedIds.add(id)
                }
            }
            return unlockedIds
        }

        /**
         * Uses 1024-based units with one decimal place. 1536 bytes gives "1.5 KB" and 1048576
         * gives "1.0 MB", while zero or negative sizes return "0 KB" directly. Nothing is shown in
         * units above MB.
         */
        fun formatBytes(bytes: Long): String {
            if (bytes <= 0L) return "0 KB"
            val kb = bytes / 1024.0
            if (kb < 1024.0) return String.format("%.1f KB", kb)
            return String.format("%.1f MB", kb / 1024.0)
        }

        /**
         * Returns the chapter indices the catalog shows, in display order. With downloadedOnly, a
         * chapter stays only when its loaded content came from offline storage or its offline
         * cache is completed; a missing chapter or id drops it. For 4 chapters where only 1 and 3
         * are cached, reversed order gives [3, 1].
         */
        fun filterChapterIndices(state: ComicPlayerState, reversedOrder: Boolean, downloadedOnly: Boolean): List<Int> {
            val filtered = state.chapters.indices.filter { index ->
                if (!downloadedOnly) {
                    true
                } else {
                    val chapter = state.chapters.getOrNull(index) ?: return@filter false
                    val id = chapter.getChapterId() ?: return@filter false
                    val content = state.contentByChapter[id]
                    val cache = state.offlineCacheByChapter[id]
                    (content != null && content.fromOffline) || (cache != null && cache.completed)
                }
            }
            return if (reversedOrder) {
                // asReversed gives a reversed view over the filtered list instead of a copy.
                filtered.asReversed()
            } else {
                filtered
            }
        }

    }

    /**
     * Page text for the status capsule. refreshPageStatus sets it, and updateStatusText appends it
     * after the clock and battery.
     */
    var statusText: String = ""
    /**
     * Refreshes the capsule and re-posts itself every 15 seconds on mainHandler. applySettings
     * posts it only while clockTickerActive is false, so a second chain does not start while one
     * is running. onPause, onDestroyView and a disabled capsule remove it.
     */
    val clockTicker = object : Runnable {
        override fun run() {
            updateStatusText()
            mainHandler.postDelayed(this, 15_000L)
        }
    }

    var uiVisible = false
    /**
     * setControlsVisible(false) posts this on mainHandler with a 1.5 s delay, and
     * scheduleControlsHide(true) runs it at once. Each caller removes any pending copy first, so
     * only the latest request fires.
     */
    val hideControlsTask = DelayedAction(7, this)

    /**
     * viewBinding and binding both read this one delegate.
     */
    private val viewBindingDelegate by viewBindings<FragmentComicPlayerBinding>()
    val viewBinding: FragmentComicPlayerBinding get() = viewBindingDelegate
    val binding: FragmentComicPlayerBinding get() = viewBindingDelegate

    /**
     * Comes from viewModels, so the state outlives a recreated view. initPlayer depends on this
     * when it skips reloading a book whose chapters are already present.
     */
    private val viewModelDelegate by viewModels<ComicPlayerViewModel>()
    val viewModel: ComicPlayerViewModel get() = this.viewModelDelegate

    /**
     * The icon that initPlayer adds to the title layout. It stays null when no title layout is
     * found by its tag.
     */
    var titleIcon: ImageView? = null

    /**
     * Main-thread handler for both the clock ticker and the delayed hide task.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * initPlayer registers this as an unhandled key event listener on rootFrame, and onDestroyView
     * removes it.
     */
    val insetsListener = VolumeKeyListener(this)

    /**
     * Guards mainHandler so the clock ticker is posted only once, and is cleared whenever the
     * ticker is removed.
     */
    var clockTickerActive = false
    /**
     * Window values captured the first time applySettings runs, so that onDestroyView and
     * restoreBrightness can return the activity to its earlier state. Null means nothing has been
     * captured yet.
     */
    var savedOrientation: Int? = null
    var savedBrightness: Float? = null
    /**
     * initPlayer replaces these defaults with values read from AppPrefs, and applySettings
     * replaces them again on every change.
     */
    var readerSettings: ComicPlayerSettings = ComicPlayerSettings()
    /**
     * Gives the live chapter fragment for a chapter id through fragmentsById. getReaderFragment
     * reads the current chapter from it, and onDestroyView drops it.
     */
    var readerCache: ComicChapterPagerAdapter? = null
    var autoScrollJob: Job? = null
    /**
     * Wall-clock time before which the auto-scroll loop does not scroll. delayAutoScroll moves it
     * forward.
     */
    var autoScrollResumeAt = 0L
    /**
     * A user pause that stops startOrStopAutoScroll from running the loop. applySettings clears it
     * whenever auto scroll is disabled.
     */
    var autoScrollPaused = false
    /**
     * Set in onResume and used in onPause to measure one reading session. A value of 0 means there
     * is no session to record.
     */
    var lastResumedAt = 0L

    var pageChanging = false
    /**
     * True only while updatePageIndicator writes the seek bar's max and progress, which marks
     * those changes as not coming from the user.
     */
    var suppressSeekCallback = false
    var lastProgressChapterId: Long? = null
    var lastJumpChapterId: Long? = null
    var lastMemberPromptChapterId: Long? = null
    /**
     * Raised by jumpToPage. While it is true, onPageSelected returns at once.
     */
    var programmaticScroll = false
    /**
     * Copied from the route extra. When it is set, shouldPromptMember does not prompt for locked
     * chapters that are available offline.
     */
    var preferOffline = false
    /**
     * The chapter and image to return to after a reload or a popup. updatePendingRestore,
     * selectChapter and showMemberPopup set it.
     */
    var pendingRestore: PendingUnlockRestore? = null
    var pendingChapterId: Long? = null
    var lastSyncedChapterId: Long? = null
    var lastSeenChapterId: Long? = null
    var cachedFlag: Boolean? = null
    var lastPopupAt = 0L

    /**
     * Translates a selected pager position into the current chapter, unless the selection came
     * from jumpToPage.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (programmaticScroll) return
            // Position 0 is not a chapter. Selecting it re-enables swiping, shows the comic name
            // instead of a chapter name, hides the seek bar and keeps the controls shown.
            if (position == 0) {
                viewBinding.pager.isUserInputEnabled = true
                val state = viewModel.state.value
                // Uses a fixed string when the comic detail has not loaded yet.
                val title = state.comicDetail?.getName() ?: getString(2131953271)
                titleLayout?.setTitleText(title)
                // A currentIndex of -1 gives pageIndex 0, so the label falls back to "-/-". Index
                // 2 with 5 chapters shows "3/5".
                val pageIndex = state.currentIndex + 1
                val total = state.chapters.size
                viewBinding.textPage.text = if (pageIndex > 0 && total > 0) {
                    "$pageIndex/$total"
                } else {
                    "-/-"
                }
                viewBinding.progressBar.visibility = View.GONE
                setControlsVisible(true)
                return
            }
            // Ignores positions past the end of the chapter list. Progress is reported before
            // setCurrentIndex, so it is stored for the chapter being left.
            if (position >= 1 && position < viewModel.state.value.chapters.size + 1) {
                reportReadingProgress()
                val chapterIndex = position - 1
                viewModel.setCurrentIndex(chapterIndex)
                val chapterId = viewModel.state.value.chapters.getOrNull(chapterIndex)?.getChapterId()
                if (chapterId != null) {
                    // Tells the pager adapter which chapter is current, looked up by id rather
                    // than by position.
                    readerCache?.setCurrentChapter(chapterId)
                }
            }
        }
    }

    override fun getRootView(): View = viewBinding.rootFrame

    /**
     * Each preference is read with a default and then clamped, and an enum ordinal out of range
     * falls back to a fixed constant, so stored values cannot put the settings outside their
     * ranges.
     */
    override fun initPlayer() {
        super.initPlayer()
        val preferences = AppPrefs.preferences
        // A stored 40 becomes 16, and a stored 0 becomes 1.
        val preloadCount = preferences.getInt("comicPreloadCount", 6).coerceIn(1, 16)
        val readingModeOrdinal = preferences.getInt("comicReadingMode", 0)
        val readingMode = ReadingMode.values().getOrElse(readingModeOrdinal) { ReadingMode.WEBTOON }
        val spreadModeOrdinal = preferences.getInt("comicBookSpreadsMode", 2)
        val spreadMode = BookSpreadsMode.values().getOrElse(spreadModeOrdinal) { BookSpreadsMode.AUTO }
        val tapZoneOrdinal = preferences.getInt("comicTapZone", 0)
        val tapZone = TapZone.values().getOrElse(tapZoneOrdinal) { TapZone.SIDES }
        val orientationOrdinal = preferences.getInt("comicScreenOrientation", 0)
        val orientation = ScreenOrientation.values().getOrElse(orientationOrdinal) { ScreenOrientation.SYSTEM }
        val volumeKeyNavigation = preferences.getBoolean("comicVolumeKey", true)
        val keepScreenOn = preferences.getBoolean("comicKeepScreenOn", true)
        val statusBarCapsuleEnabled = preferences.getBoolean("comicStatusBarCapsule", true)
        val secureScreenEnabled = preferences.getBoolean("comicSecureScreen", false)
        val brightness = preferences.getInt("comicBrightness", -1)
        val eyeCareEnabled = preferences.getBoolean("comicEyeCare", false)
        val eyeCareDarkness = preferences.getInt("comicEyeCareDarkness", 24).coerceIn(0, 72)
        val magnifierEnabled = preferences.getBoolean("comicMagnifier", true)
        val autoScrollEnabled = preferences.getBoolean("comicAutoScroll", false)
        val autoScrollSpeed = preferences.getInt("comicAutoScrollSpeed", 4).coerceIn(1, 10)
        val autoNextChapter = preferences.getBoolean("comicAutoNextChapter", false)
        readerSettings = ComicPlayerSettings(
            preloadCount = preloadCount,
            readingMode = readingMode,
            bookSpreadsMode = spreadMode,
            tapZoneLayout = tapZone,
            screenOrientation = orientation,
            volumeKeyNavigation = volumeKeyNavigation,
            keepScreenOn = keepScreenOn,
            statusBarCapsuleEnabled = statusBarCapsuleEnabled,
            secureScreenEnabled = secureScreenEnabled,
            brightness = brightness,
            eyeCareEnabled = eyeCareEnabled,
            eyeCareDarkness = eyeCareDarkness,
            magnifierEnabled = magnifierEnabled,
            autoScrollEnabled = autoScrollEnabled,
            autoScrollSpeed = autoScrollSpeed,
            autoNextChapter = autoNextChapter
        )
        // Hides the system bars before the views are set up, and onResume hides them again.
        hideSystemUi()

        val args = getRouteIntent()
        // businessId falls back to the "id" extra, and 0 means it is missing. A chapterId of 0 or
        // less becomes null, and a chapterIndex of -1 means no index was given.
        val businessId = args.getLongExtra("businessId", args.getLongExtra("id", 0L))
        val businessType = args.getIntExtra("businessType", 3)
        val chapterId = args.getLongExtra("chapterId", 0L).takeIf { it > 0L }
        val chapterIndex = args.getIntExtra("chapterIndex", -1)
        val preferOfflineExtra = args.getBooleanExtra("preferOffline", false)
        preferOffline = preferOfflineExtra
        // Records that the book was opened, only when the id is valid, on the fragment's lifecycle
        // scope.
        if (businessId > 0L) {
            lifecycleScope.launch { ComicOpenRecorder.record(businessType, businessId) }
        }

        // offscreenPageLimit 1 keeps one chapter page alive on each side of the current one.
        viewBinding.pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.pager.offscreenPageLimit = 1
        viewBinding.pager.registerOnPageChangeCallback(pageChangeListener)
        viewBinding.prevButton.setOnClickListener(PlayerNavigationClickListener(this, 0))
        viewBinding.toggleButton.setOnClickListener(PlayerToggleClickListener(this, 1))
        viewBinding.catalogButton.setOnClickListener(PlayerMenuClickListener(this, 2))
        viewBinding.nextButton.setOnClickListener(PlayerStepClickListener(this, 1))
        viewBinding.readerActionButton.setOnClickListener(PlayerActionClickListener(this, 1))
        val activeTitleLayout = this.titleLayout
        val settingsIcon = activeTitleLayout?.a(2131231402, false, false)
        titleIcon = settingsIcon
        settingsIcon?.contentDescription = getString(2131953659)
        titleIcon?.setOnClickListener(PlayerMenuClickListener(this, 1))
        viewBinding.moreButton.setOnClickListener(DispatchingClickListener2(10, this))
        viewBinding.textPage.setOnClickListener(ClickDispatcher(13, this))
        viewBinding.autoScrollLabel.setOnClickListener(PlayerToggleClickListener(this, 0))
        viewBinding.speedMinus.setOnClickListener(PlayerMenuClickListener(this, 0))
        viewBinding.speedPlus.setOnClickListener(PlayerStepClickListener(this, 0))
        viewBinding.autoScrollCloseButton.setOnClickListener(PlayerActionClickListener(this, 0))
        viewBinding.progressBar.setOnSeekBarChangeListener(PlayerSeekBarListener(this))
        viewBinding.progressBar.setOnTouchListener(TouchDispatcher(1, this))
        viewBinding.progressBar.setOnClickListener(PlayerNavigationClickListener(this, 1))
        viewBinding.durationText.visibility = View.GONE
        // rootFrame must be focusable and focused so that key events reach it; the unhandled-key
        // listener then receives the keys that no view consumed.
        viewBinding.rootFrame.isFocusableInTouchMode = true
        viewBinding.rootFrame.requestFocus()
        ViewCompat.addOnUnhandledKeyEventListener(viewBinding.rootFrame, insetsListener)
        val rootView = view
        // view can be null here, and then the controls task is not posted. Posting it runs it on a
        // later pass of the main thread, after the current setup finishes.
        if (rootView != null) {
            val controls = viewBinding.controlsLayout
            controls.post(TaskRunnable2(this, rootView, controls, 3))
        }
        // Runs before the branch on businessId, so both the early return and a fresh load start
        // with the settings applied and persisted.
        applySettings(readerSettings)
        // Collects state on the view lifecycle scope, so collection ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ComicPlayerStateObserver.collect(this@ComicPlayerFragment) }

        val playerViewModel = viewModel
        playerViewModel.preferOffline = preferOfflineExtra
        val stateFlow = playerViewModel.mutableState
        if (businessId <= 0L) {
            // An invalid id is shown only as an error in the state; nothing is loaded.
            stateFlow.update { it.copy(error = "invalid businessId") }
        } else {
            val current = stateFlow.value
            // When the view model already holds this book's chapters, the reader only moves to the
            // requested start chapter. The return skips the state reset and the reload below.
            if (current.businessId == businessId && current.chapters.isNotEmpty()) {
                val lastReadChapterId = current.comicDetail?.getLastRead()?.getChapterId()
                val startIndex = ComicPlayerViewModel.resolveStartIndex(current.chapters, chapterId, chapterIndex, lastReadChapterId)
                // Calls setCurrentIndex only when the resolved start differs from the current
                // index, so an unchanged position does not trigger another update.
                if (startIndex >= 0 && startIndex != current.currentIndex) {
                    playerViewModel.setCurrentIndex(startIndex)
                }
                return
            }
            // A new book resets the requested position, turns loading on and clears any earlier
            // error before the load starts.
            stateFlow.update {
                it.copy(
                    businessType = businessType,
                    businessId = businessId,
                    currentChapterIndex = chapterIndex,
                    currentChapterId = chapterId,
                    loading = true,
                    error = null
                )
            }
            // The load runs on viewModelScope, so it is not tied to this view.
            playerViewModel.viewModelScope.launch { playerViewModel.loadChapters(chapterId, chapterIndex, preferOfflineExtra) }
        }
    }

    /**
     * Reloads one chapter and records where to reopen it. The target image is taken in this order:
     * a pending restore already held for this chapter, saved progress, the live fragment's current
     * image, then 0. For a chapter with a pending restore at image 7 and saved progress 3, image 7
     * wins.
     */
    fun selectChapter(chapterId: Long) {
        val state = viewModel.state.value
        // Runs first so pendingRestore exists. It keeps a restore that is already held for this
        // chapter, which is why that restore's imageIndex wins below.
        updatePendingRestore(state, chapterId)
        // A chapter id that is not in the list falls back to the current index.
        val chapterIndex = state.chapters.indexOfFirst { it.getChapterId() == chapterId }.takeIf { it >= 0 } ?: state.currentIndex
        val targetImage = pendingRestore?.takeIf { it.chapterId == chapterId }?.imageIndex
            ?: state.progressByChapter[chapterId] ?: readerCache?.fragmentsById?.get(chapterId)?.currentImageIndex() ?: 0
        pendingRestore = PendingUnlockRestore(chapterId = chapterId, chapterIndex = chapterIndex, imageIndex = targetImage)
        viewModel.setCurrentImage(targetImage, chapterId)
        // Clearing lastMemberPromptChapterId lets showMemberPopup prompt again for this chapter if
        // it is still locked after the reload.
        pendingChapterId = null
        lastMemberPromptChapterId = null
        val playerViewModel = viewModel
        val stateFlow = playerViewModel.mutableState
        val current = stateFlow.value
        if (current.businessId > 0L) {
            // Drop the cached content so the chapter is fetched again
            stateFlow.update {
                it.copy(contentCache = it.contentCache - chapterId, loading = true, error = null)
            }
            // reloadChapter receives the snapshot that was read before the update above.
            playerViewModel.viewModelScope.launch { playerViewModel.reloadChapter(chapterId, current) }
        }
        lastJumpChapterId = chapterId
    }

    /**
     * Creates a restore point only when there is none or it belongs to another chapter, so a
     * restore already recorded for this chapter keeps its image. The image index prefers saved
     * progress, then the live fragment, then 0.
     */
    fun updatePendingRestore(state: ComicPlayerState, chapterId: Long) {
        val chapterIndex = state.chapters.indexOfFirst { it.getChapterId() == chapterId }
        val chapterPosition = chapterIndex.takeIf { it >= 0 } ?: state.currentIndex
        val imageIndex = state.progressByChapter[chapterId] ?: readerCache?.fragmentsById?.get(chapterId)?.currentImageIndex() ?: 0
        val existing = pendingRestore
        if (existing == null || existing.chapterId != chapterId) {
            pendingRestore = PendingUnlockRestore(chapterId = chapterId, chapterIndex = chapterPosition, imageIndex = imageIndex)
        }
    }

    /**
     * Shows a panel from createItemPanel in a dialog whose single positive button has a null
     * listener, so pressing it only dismisses the dialog.
     */
    fun showCustomDialog(title: Int, content: MaxHeightScrollView) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(content)
            .setPositiveButton(2131951979, null)
            .show()
    }

    /**
     * Builds a centred text button with fixed text and background colours. Clicks call onClick
     * without arguments.
     */
    fun createButton(onClick: () -> Unit, text: String): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            textSize = 14f
            gravity = Gravity.CENTER
            includeFontPadding = false
            setTextColor(Color.parseColor("#FFE15A7A"))
            setBackgroundColor(Color.parseColor("#FFFFF3F6"))
            isClickable = true
            setOnClickListener { onClick() }
        }
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. 3 dp at density 1.5 gives 4.5
     * + 0.5 = 5 px, and 8 dp at density 2.75 gives 22.5, which truncates to 22 px.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Builds a two-line row with the title and value from buildTitleSubtitleSpan and a drawable on
     * the right. maxLines 2 fits the title line and the value line, and a longer value is cut with
     * an ellipsis.
     */
    fun createActionRow(title: String, value: String, onClick: () -> Unit): TextView {
        return TextView(requireContext()).apply {
            text = buildTitleSubtitleSpan(title, value)
            textSize = 14f
            setTextColor(Color.parseColor("#FF333333"))
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            setPadding(0, dpToPx(8), 0, dpToPx(8))
            minHeight = dpToPx(52)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            compoundDrawablePadding = dpToPx(8)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231313, 0)
            isClickable = true
            setOnClickListener { onClick() }
        }
    }

    /**
     * isChecked is set before the listener is attached, so the initial value does not call
     * onChanged.
     */
    fun createCheckBox(text: String, checked: Boolean, onChanged: (Boolean) -> Unit): CheckBox {
        val box = CheckBox(requireContext())
        box.text = text
        box.textSize = 14f
        box.setTextColor(Color.parseColor("#FF333333"))
        box.includeFontPadding = false
        box.minHeight = dpToPx(38)
        box.setPadding(0, dpToPx(3), 0, dpToPx(3))
        box.isChecked = checked
        box.setOnCheckedChangeListener { _, isChecked -> onChanged(isChecked) }
        return box
    }

    /**
     * Builds a plain label placed above an option control in a settings panel.
     */
    fun createOptionLabel(text: String): TextView {
        val label = TextView(requireContext())
        label.text = text
        label.textSize = 14f
        label.setTextColor(Color.parseColor("#FF333333"))
        label.includeFontPadding = false
        label.setPadding(0, dpToPx(6), 0, dpToPx(1))
        return label
    }

    /**
     * Builds a smaller bold heading with more space above it than below, to separate groups in a
     * panel.
     */
    fun createSectionTitle(text: String): TextView {
        val label = TextView(requireContext())
        label.text = text
        label.textSize = 12f
        label.typeface = Typeface.DEFAULT_BOLD
        label.setTextColor(Color.parseColor("#FFE15A7A"))
        label.includeFontPadding = false
        label.setPadding(0, dpToPx(8), 0, dpToPx(2))
        return label
    }

    /**
     * The initial progress is clamped into 0..max. Only changes made by the user reach onChanged,
     * so later changes made in code stay silent.
     */
    fun createSeekBar(max: Int, progress: Int, onChanged: (Int) -> Unit): SeekBar {
        val bar = SeekBar(requireContext())
        bar.max = max
        bar.progress = progress.coerceIn(0, max)
        bar.minimumHeight = dpToPx(34)
        bar.setPadding(0, 0, 0, 0)
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
                if (fromUser) {
                    onChanged(value)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        return bar
    }

    /**
     * Stores the new settings in the shared Ref so every callback of the open dialog reads the
     * latest value. It then applies and persists them and rebuilds each summary row that was
     * passed; rows passed as null are skipped.
     */
    fun updateSettingsSummaries(
        settingsRef: Ref.ObjectRef<ComicPlayerSettings>,
        readingRow: TextView?,
        tapRow: TextView?,
        displayRow: TextView?,
        autoRow: TextView?,
        settings: ComicPlayerSettings
    ) {
        settingsRef.element = settings
        applySettings(settings)
        readingRow?.text = buildTitleSubtitleSpan(getString(2131951912), getReadingSummary(settingsRef.element))
        tapRow?.text = buildTitleSubtitleSpan(getString(2131951911), getTapSummary(settingsRef.element))
        displayRow?.text = buildTitleSubtitleSpan(getString(2131951910), getDisplaySummary(settingsRef.element))
        autoRow?.text = buildTitleSubtitleSpan(getString(2131951909), getAutoScrollSummary(settingsRef.element))
    }

    /**
     * Clamps the index to the list. With 10 chapters, -1 opens chapter 0 and 10 opens chapter 9,
     * so previousPage on the first chapter and nextPage on the last chapter reopen the same
     * chapter. An empty list does nothing.
     */
    fun openChapterAt(index: Int) {
        val chapters = viewModel.state.value.chapters
        if (chapters.isEmpty()) {
            return
        }
        jumpToPage(index.coerceIn(0, chapters.lastIndex), animated = true)
    }

    /**
     * The pager item is index + 1 because position 0 is not a chapter. programmaticScroll is
     * raised first, so onPageSelected ignores the callback from setCurrentItem and the
     * setCurrentIndex below is the only update. The title shows the chapter name, or nothing when
     * the index is out of range, and a follow-up task with this index is posted after the pager
     * change.
     */
    fun jumpToPage(index: Int, animated: Boolean) {
        programmaticScroll = true
        viewBinding.pager.setCurrentItem(index + 1, animated)
        viewModel.setCurrentIndex(index)
        val layout = titleLayout
        if (layout != null) {
            val name = viewModel.state.value.chapters.getOrNull(index)?.getChapterName()
            layout.setTitleText(name ?: "")
        }
        viewBinding.pager.post(IndexedTaskRunnable(index, 3, this))
    }

    /**
     * Scrolls the current chapter by one step while it has more to show. Only at its end, or when
     * there is no live chapter fragment, does it move to the next chapter.
     */
    fun nextPage() {
        val readerFragment = getReaderFragment()
        if (readerFragment != null) {
            val readerController = readerFragment.readerController
            if (!readerController.isAtEnd()) {
                val recyclerView = readerController.recyclerView
                if (readerController.isHorizontal()) {
                    recyclerView.smoothScrollBy(readerController.scrollStep(), 0)
                } else {
                    recyclerView.smoothScrollBy(0, readerController.scrollStep())
                }
                (readerFragment.parentFragment as? ComicPlayerFragment)?.delayAutoScroll()
                return
            }
        }
        openChapterAt(viewModel.state.value.currentIndex + 1)
    }

    /**
     * Treats a scroll offset of 0 as the start of the chapter. Any other offset scrolls back one
     * step, and only an offset of 0 moves to the previous chapter.
     */
    fun previousPage() {
        val readerFragment = getReaderFragment()
        if (readerFragment != null) {
            val readerController = readerFragment.readerController
            val recyclerView = readerController.recyclerView
            val offset = if (readerController.isHorizontal()) recyclerView.computeHorizontalScrollOffset() else recyclerView.computeVerticalScrollOffset()
            if (offset != 0) {
                if (readerController.isHorizontal()) {
                    recyclerView.smoothScrollBy(-readerController.scrollStep(), 0)
                } else {
                    recyclerView.smoothScrollBy(0, -readerController.scrollStep())
                }
                (readerFragment.parentFragment as? ComicPlayerFragment)?.delayAutoScroll()
                return
            }
        }
        openChapterAt(viewModel.state.value.currentIndex - 1)
    }

    /**
     * The auto-scroll loop compares the current time with this value, so a call at time t holds
     * scrolling until t + 900 ms. Each new call restarts the window from its own time.
     */
    fun delayAutoScroll() {
        autoScrollResumeAt = System.currentTimeMillis() + 900L
    }

    /**
     * Returns 0 when the current chapter's content is known and locked, or when nothing is loaded.
     * A positive imageCount is used before the images list, so a chapter reporting 24 images with
     * 10 loaded gives 24.
     */
    fun getChapterPageCount(): Int {
        val state = viewModel.state.value
        val chapterId = state.currentChapterId
        val contentState = chapterId?.let { state.contentByChapter[it] }
        if (contentState != null && !contentState.unlocked) {
            return 0
        }
        val imageCount = contentState?.imageCount
        if (imageCount != null && imageCount > 0) {
            return imageCount
        }
        return contentState?.images?.size ?: 0
    }

    /**
     * Looks the title layout up by tag on every access instead of keeping it. It is null when no
     * view carries the tag.
     */
    override val titleLayout: TitleLayout?
        get() = viewBinding.rootFrame.findViewWithTag<TitleLayout>("comicTitleLayout")

    /**
     * Null when there is no current chapter id or no fragment has been created for that chapter.
     */
    fun getReaderFragment(): ComicChapterFragment? {
        val chapterId = viewModel.state.value.currentChapterId ?: return null
        return readerCache?.fragmentsById?.get(chapterId)
    }

    /**
     * A null index means the current chapter. An index out of range or an id of 0 or less gives
     * null, which callers report with a toast.
     */
    fun resolveChapterId(chapterIndex: Int?): Long? {
        val state = viewModel.state.value
        val chapterId = if (chapterIndex != null) {
            state.chapters.getOrNull(chapterIndex)?.getChapterId()
        } else {
            state.currentChapterId
        }
        return chapterId?.takeIf { it > 0L }
    }

    /**
     * An empty list only shows a toast. Otherwise the message shows the number of chapters, and
     * the positive button passes the same list to DialogClickHandler.
     */
    fun confirmDeleteOfflineCache(chapterIds: ArrayList<Long>) {
        if (chapterIds.isEmpty()) {
            ToastUtils.showShort(getString(2131951842))
            return
        }
        AlertDialog.Builder(requireContext()).setTitle(2131951839)
            .setMessage(getString(2131951841, chapterIds.size)).setNegativeButton(2131951784, null)
            .setPositiveButton(2131951845, DialogClickHandler(this, 1, chapterIds)).show()
    }

    /**
     * Counts only completed cache entries; the auto-scroll summary shows this number.
     */
    fun countCachedChapters(): Int {
        return viewModel.state.value.offlineCacheByChapter.values.count { it.completed }
    }

    /**
     * Downloading is allowed unless the chapter is marked as not readable or its loaded content is
     * locked. A chapter whose content has not loaded yet counts as downloadable.
     */
    fun startChapterDownload(chapterIndex: Int?) {
        val chapterId = resolveChapterId(chapterIndex)
        if (chapterId == null) {
            ToastUtils.showShort(getString(2131951861))
            return
        }
        val state = viewModel.state.value
        val chapter = state.chapters.firstOrNull { it.getChapterId() == chapterId }
        val content = state.contentByChapter[chapterId]
        val canDownload = chapter?.getIsAllowRead() != false && !(content != null && !content.unlocked)
        if (!canDownload) {
            ToastUtils.showShort(getString(2131953088))
            return
        }
        ToastUtils.showShort(getString(2131951851))
        // Checks view first, so a result that arrives after the view is gone shows nothing.
        // Success is split into complete and partial by result.completed. A failure shows the
        // unavailable text, or the result's message, or a general string when that message is
        // blank.
        val onResult: (ChapterDownloadResult) -> Unit = { result ->
            if (view != null) {
                val count = result.imageCount
                val success = result.success
                if (success && result.completed) {
                    ToastUtils.showShort(getString(2131951850, count))
                } else if (success) {
                    ToastUtils.showShort(getString(2131951852, count))
                } else if (result.unavailable) {
                    ToastUtils.showShort(getString(2131951848))
                } else {
                    val message = result.message?.takeIf { !it.isBlank() } ?: getString(2131951849)
                    ToastUtils.showShort(message)
                }
            }
        }
        val playerViewModel = viewModel
        val current = playerViewModel.mutableState.value
        // Checks the ids again against the live state. A missing businessId reports failure
        // through the same callback instead of starting a download.
        if (chapterId > 0L && current.businessId > 0L) {
            playerViewModel.viewModelScope.launch { playerViewModel.downloadChapter(current, chapterId, onResult) }
        } else {
            onResult(ChapterDownloadResult(success = false, message = "invalid chapter"))
        }
    }

    /**
     * Asks the view model for the cache summary of one chapter and builds a dialog from it. A null
     * chapterIndex means the current chapter, and the title then uses a general string instead of
     * a chapter name.
     */
    fun showOfflineCacheDialog(chapterIndex: Int?) {
        val chapterId = resolveChapterId(chapterIndex)
        if (chapterId == null) {
            ToastUtils.showShort(getString(2131951861))
            return
        }
        val onResult: (OfflineCacheQueryResult) -> Unit = { result ->
            if (view != null) {
                val summary = result.summary
                if (result.success && summary != null) {
                    val builder = AlertDialog.Builder(requireContext())
                    val title = if (chapterIndex == null) {
                        getString(2131951858)
                    } else {
                        // A blank or missing chapter name falls back to a numbered label built
                        // from the 1-based index.
                        val chapterName = viewModel.state.value.chapters.getOrNull(chapterIndex)?.getChapterName()
                            ?.takeIf { !it.isBlank() }
                            ?: getString(2131951798, chapterIndex + 1)
                        getString(2131951859, chapterName)
                    }
                    val cached = summary.cachedCount
                    // Total and downloaded are raised to at least the cached count. With cached
                    // 12, total 10 and downloaded 8, the dialog shows 12 of 12.
                    val total = if (summary.totalCount < cached) cached else summary.totalCount
                    val downloaded = if (summary.downloadedCount < cached) cached else summary.downloadedCount
                    val status = summary.status
                    // hasProgress is false only when the status is blank and the total is 0 or
                    // less. When the summary is also unavailable, the message without counts is
                    // chosen.
                    val hasProgress = !(status.isBlank() && total <= 0)
                    val message = if (!summary.isAvailable() && !hasProgress) {
                        getString(2131951857)
                    } else {
                        // A COMPLETED status with fewer downloaded than total gets its own label.
                        // WAITING_WIFI, and PAUSED with pauseReason "waiting_wifi", share one
                        // label. Any other status uses the table below, an unknown status is shown
                        // as it is, and a blank status shows "-".
                        val statusLabel = if (status == "COMPLETED" && total > 0 && downloaded < total) {
                            getString(2131953117)
                        } else if (status == "WAITING_WIFI" || (status == "PAUSED" && summary.pauseReason == "waiting_wifi")) {
                            getString(2131953120)
                        } else {
                            when (status) {
                                "PAUSED" -> getString(2131953118)
                                "WAITING_WIFI" -> getString(2131953120)
                                "PENDING" -> getString(2131953119)
                                "DOWNLOADING" -> getString(2131953115)
                                "COMPLETED" -> getString(2131953114)
                                "FAILED" -> getString(2131953116)
                                else -> if (status.isBlank()) "-" else status
                            }
                        }
                        getString(2131951860, statusLabel, downloaded, total, summary.failedCount, cached, formatBytes(summary.totalBytes))
                    }
                    val dialog = builder.setTitle(title)
                        .setMessage(message)
                        .setNeutralButton(2131951839, OfflineCacheNeutralListener(this, chapterIndex, 0))
                        .setNegativeButton(2131951784, null)
                    // Only a COMPLETED, available cache with nothing missing gets the first
                    // positive action, and a total of 0 counts as nothing missing. Every other
                    // case gets the action handled by ClickHandler.
                    if (status == "COMPLETED" && summary.isAvailable() && (total <= 0 || downloaded >= total)) {
                        dialog.setPositiveButton(2131951854, OfflineCachePositiveListener(this, chapterIndex, 0))
                    } else {
                        dialog.setPositiveButton(2131951853, ClickHandler(this, 2, chapterIndex))
                    }
                    dialog.show()
                } else {
                    val message = result.message?.takeIf { !it.isBlank() } ?: getString(2131951849)
                    ToastUtils.showShort(message)
                }
            }
        }
        val playerViewModel = viewModel
        val current = playerViewModel.mutableState.value
        if (chapterId > 0L && current.businessId > 0L) {
            playerViewModel.viewModelScope.launch { playerViewModel.queryOfflineCache(current, chapterId, onResult) }
        } else {
            onResult(OfflineCacheQueryResult(success = false, message = "invalid chapter"))
        }
    }

    /**
     * The listener receives the state snapshot taken when the popup opens, not the state at the
     * time of the click.
     */
    fun showGoldCoinPopup(chapterId: Long) {
        val state = viewModel.state.value
        val popup = GoldCoinBuyPopup(requireContext(), state.businessType, state.businessId, chapterId)
        popup.setOnPopupClickListener(GoldCoinPopupListener(this, chapterId, state))
        val context = requireContext()
        val popupInfo = PopupLayoutUtilsKt.createPopupBuilder(context, titleLayout).a
        popupInfo.h = true
        popupInfo.e = true
        popup.a = popupInfo
        popup.q()
    }

    /**
     * Without force, the popup shows at most once per chapter until lastMemberPromptChapterId is
     * cleared, which selectChapter does. force skips that check but still needs shouldPromptMember
     * to return true.
     */
    fun showMemberPopup(tab: Int, force: Boolean) {
        val state = viewModel.state.value
        val chapterId = state.currentChapterId ?: return
        val content = state.contentByChapter[chapterId]
        val skip = if (force) {
            !shouldPromptMember(state, chapterId, content)
        } else {
            lastMemberPromptChapterId == chapterId || !shouldPromptMember(state, chapterId, content)
        }
        if (skip) {
            return
        }
        // Records the restore point before the popup opens, so the reader can come back to the
        // same image afterwards.
        updatePendingRestore(state, chapterId)
        lastMemberPromptChapterId = chapterId
        val popup = MemberBuyPopup(requireContext(), viewModel.state.value.businessType)
        popup.setOnPopupClickListener(MemberPopupListener(this, chapterId))
        val context = requireContext()
        val popupInfo = PopupLayoutUtilsKt.createPopupBuilder(context, titleLayout).a
        popupInfo.h = true
        popup.a = popupInfo
        popup.q()
        // Tabs 1 and 2 are selected after the popup shows; any other value keeps the popup's
        // default tab.
        if (tab == 1 || tab == 2) {
            popup.selectTab(tab)
        }
    }

    /**
     * Prompts only when the content is loaded and locked and cannot be read offline. Example:
     * locked, offlineAvailable, preferOffline off, not fromOffline and a completed cache gives
     * false; the same case with no cache entry gives true.
     */
    fun shouldPromptMember(state: ComicPlayerState, chapterId: Long, content: ChapterContentState?): Boolean {
        if (content != null && !content.unlocked) {
            if (preferOffline && content.offlineAvailable) {
                return false
            }
            if (content.fromOffline) {
                return false
            }
            val cache = state.offlineCacheByChapter[chapterId]
            return cache == null || !cache.completed
        }
        return false
    }

    /**
     * Limits the height to the smaller of 38% of the screen height and 300 dp. On a screen 2400 px
     * tall at density 3, 38% is 912 px and 300 dp is 900 px, so the limit is 900 px.
     */
    fun createItemPanel(builder: (LinearLayout) -> Unit): MaxHeightScrollView {
        val context = requireContext()
        val panel = MaxHeightScrollView(context)
        val height = (resources.displayMetrics.heightPixels * 0.38f).roundToInt()
        val limit = dpToPx(300)
        panel.maxPanelHeight = if (height > limit) limit else height
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(dpToPx(24), dpToPx(4), dpToPx(24), dpToPx(2))
        builder(layout)
        panel.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return panel
    }

    /**
     * Persists first, clamping the same ranges that initPlayer enforces, so values read back later
     * are already in range.
     */
    fun applySettings(settings: ComicPlayerSettings) {
        readerSettings = settings
        AppPrefs.put(settings.preloadCount.coerceIn(1, 16), "comicPreloadCount")
        AppPrefs.put(settings.readingMode.ordinal, "comicReadingMode")
        AppPrefs.put(settings.bookSpreadsMode.ordinal, "comicBookSpreadsMode")
        AppPrefs.put(settings.tapZoneLayout.ordinal, "comicTapZone")
        AppPrefs.put(settings.screenOrientation.ordinal, "comicScreenOrientation")
        AppPrefs.put(settings.volumeKeyNavigation, "comicVolumeKey")
        AppPrefs.put(settings.keepScreenOn, "comicKeepScreenOn")
        AppPrefs.put(settings.statusBarCapsuleEnabled, "comicStatusBarCapsule")
        AppPrefs.put(settings.secureScreenEnabled, "comicSecureScreen")
        AppPrefs.put(settings.brightness, "comicBrightness")
        AppPrefs.put(settings.eyeCareEnabled, "comicEyeCare")
        AppPrefs.put(settings.eyeCareDarkness.coerceIn(0, 72), "comicEyeCareDarkness")
        AppPrefs.put(settings.magnifierEnabled, "comicMagnifier")
        AppPrefs.put(settings.autoScrollEnabled, "comicAutoScroll")
        AppPrefs.put(settings.autoScrollSpeed.coerceIn(1, 10), "comicAutoScrollSpeed")
        AppPrefs.put(settings.autoNextChapter, "comicAutoNextChapter")
        // Disabling auto scroll clears a user pause, so enabling it again starts scrolling
        // straight away.
        if (!settings.autoScrollEnabled) {
            autoScrollPaused = false
        }

        if (settings.keepScreenOn) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        if (settings.secureScreenEnabled) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // The window's own brightness is captured only the first time. A setting of 1..255 maps to
        // 0..1, so 128 becomes about 0.502. A negative setting returns brightness to the captured
        // value through restoreBrightness.
        activity?.window?.let { window ->
            if (savedBrightness == null) {
                savedBrightness = window.attributes.screenBrightness
            }
            if (settings.brightness >= 0) {
                val attrs = window.attributes
                attrs.screenBrightness = settings.brightness.coerceIn(1, 255) / 255f
                window.attributes = attrs
            } else {
                restoreBrightness()
            }
        }

        // Darkness is a percentage of full alpha. The default 24 gives 24 × 255 / 100 = 61 with
        // integer division, and the maximum 72 gives 183. An alpha of 0 hides the overlay
        // completely.
        val eyeAlpha = if (settings.eyeCareEnabled) (settings.eyeCareDarkness.coerceIn(0, 72) * 255 / 100) else 0
        viewBinding.overlay.setBackgroundColor(Color.argb(eyeAlpha, 0, 0, 0))
        viewBinding.overlay.visibility = if (eyeAlpha > 0) View.VISIBLE else View.GONE

        updateStatusVisibility()

        val hostActivity = activity
        if (hostActivity != null) {
            // The requested orientation is captured once. Ordinal 0 restores that captured value,
            // and any ordinal outside 0–2 throws NoWhenBranchMatchedException.
            if (savedOrientation == null) {
                savedOrientation = hostActivity.requestedOrientation
            }
            hostActivity.requestedOrientation = when (settings.screenOrientation.ordinal) {
                0 -> savedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                1 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                2 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Only the current chapter fragment is updated here.
        getReaderFragment()?.setSettings(settings)

        // startOrStopAutoScroll also refreshes the controls, then cancels the loop or starts it if
        // it is not running.
        updateAutoScrollControls()
        startOrStopAutoScroll()
        // The ticker starts only while the view exists and no chain is active. Disabling the
        // capsule removes the pending post.
        if (settings.statusBarCapsuleEnabled) {
            if (!clockTickerActive && view != null) {
                clockTickerActive = true
                mainHandler.post(clockTicker)
            }
        } else {
            clockTickerActive = false
            mainHandler.removeCallbacks(clockTicker)
        }
    }

    /**
     * -1f is the window's "no override" brightness value, so the system level applies when nothing
     * was captured. Clearing savedBrightness makes the next applySettings capture the window value
     * again.
     */
    fun restoreBrightness() {
        val window = activity?.window ?: return
        val brightness = savedBrightness ?: -1f
        val attrs = window.attributes
        attrs.screenBrightness = brightness
        window.attributes = attrs
        savedBrightness = null
    }

    /**
     * Clamps to 1..255. getDisplaySummary shows a negative setting as 127, so -1 never reaches
     * this label.
     */
    fun getBrightnessLabel(value: Int): String {
        return getString(2131953462, value.coerceIn(1, 255))
    }

    /**
     * Takes a 0-based index and shows it 1-based: index 0 of 12 passes 1 and 12 to the format.
     */
    fun getPageLabel(index: Int, total: Int): String {
        return getString(2131951884, index + 1, total)
    }

    fun getPreloadLabel(count: Int): String {
        return getString(2131951893, count)
    }

    /**
     * Picks one of two fixed strings for a switch state; the summaries below use it.
     */
    fun getSwitchLabel(enabled: Boolean): String {
        return if (enabled) {
            getString(2131951908)
        } else {
            getString(2131951907)
        }
    }

    /**
     * Maps by ordinal. Any ordinal outside the listed branches throws
     * NoWhenBranchMatchedException, so each new enum constant needs a branch here.
     */
    fun getOrientationLabel(orientation: ScreenOrientation): String {
        val resId = when (orientation.ordinal) {
            0 -> 2131951905
            1 -> 2131951904
            2 -> 2131951903
            else -> throw NoWhenBranchMatchedException()
        }
        return getString(resId)
    }

    /**
     * Same ordinal mapping with four branches. A fifth ReadingMode constant would throw until a
     * branch is added.
     */
    fun getReadingModeLabel(mode: ReadingMode): String {
        val resId = when (mode.ordinal) {
            0 -> 2131951901
            1 -> 2131951900
            2 -> 2131951898
            3 -> 2131951899
            else -> throw NoWhenBranchMatchedException()
        }
        return getString(resId)
    }

    /**
     * Three branches by ordinal, matching the BookSpreadsMode fallback AUTO that initPlayer uses
     * for ordinal 2.
     */
    fun getBookSpreadsLabel(mode: BookSpreadsMode): String {
        val resId = when (mode.ordinal) {
            0 -> 2131951838
            1 -> 2131951836
            2 -> 2131951835
            else -> throw NoWhenBranchMatchedException()
        }
        return getString(resId)
    }

    /**
     * Four branches by ordinal; any other TapZone ordinal throws.
     */
    fun getTapZoneLabel(zone: TapZone): String {
        val resId = when (zone.ordinal) {
            0 -> 2131951929
            1 -> 2131951925
            2 -> 2131951926
            3 -> 2131951927
            else -> throw NoWhenBranchMatchedException()
        }
        return getString(resId)
    }

    /**
     * Each summary joins its parts with " · " so it fits on the second line of an action row.
     */
    fun getReadingSummary(settings: ComicPlayerSettings): String {
        return listOf(getReadingModeLabel(settings.readingMode), getBookSpreadsLabel(settings.bookSpreadsMode), getPreloadLabel(settings.preloadCount))
            .joinToString(" \u00b7 ")
    }

    fun getTapSummary(settings: ComicPlayerSettings): String {
        return listOf(getTapZoneLabel(settings.tapZoneLayout), ComicSummaryText.join(getString(2131951930), getSwitchLabel(settings.volumeKeyNavigation)))
            .joinToString(" \u00b7 ")
    }

    /**
     * A negative brightness, meaning follow the system, is shown as the middle value 127.
     */
    fun getDisplaySummary(settings: ComicPlayerSettings): String {
        val keepScreenOnText = ComicSummaryText.join(getString(2131951886), getSwitchLabel(settings.keepScreenOn))
        return listOf(
            keepScreenOnText,
            getBrightnessLabel(settings.brightness.takeIf { it >= 0 } ?: 127),
            ComicSummaryText.join(getString(2131951906), getSwitchLabel(settings.secureScreenEnabled)),
            ComicSummaryText.join(getString(2131951888), getSwitchLabel(settings.magnifierEnabled)),
            ComicSummaryText.join(getString(2131951881), getSwitchLabel(settings.eyeCareEnabled))
        ).joinToString(" \u00b7 ")
    }

    /**
     * Includes the count of completed caches, so the summary changes when a download completes.
     */
    fun getAutoScrollSummary(settings: ComicPlayerSettings): String {
        return listOf(
            ComicSummaryText.join(getString(2131951827), getSwitchLabel(settings.autoScrollEnabled)),
            ComicSummaryText.join(getString(2131951826), getSwitchLabel(settings.autoNextChapter)),
            getString(2131951862, countCachedChapters())
        ).joinToString(" \u00b7 ")
    }

    /**
     * Runs the loop only when auto scroll is enabled and not paused, the mode is WEBTOON and the
     * fragment is at least STARTED. In every other case the loop is cancelled.
     */
    fun startOrStopAutoScroll() {
        val settings = readerSettings
        val shouldRun = settings.autoScrollEnabled && !autoScrollPaused && settings.readingMode == ReadingMode.WEBTOON && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        updateAutoScrollControls()
        if (!shouldRun) {
            autoScrollJob?.cancel()
            autoScrollJob = null
            return
        }
        // An active job is left running, so repeated calls from applySettings do not start a
        // second loop.
        if (autoScrollJob?.isActive == true) return
        // Runs on the view lifecycle scope, so destroying the view cancels it. Each pass waits 16
        // ms, and each tick re-reads readerSettings, so speed changes take effect without a
        // restart.
        autoScrollJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(16)
            while (true) {
                if (readerSettings.autoScrollEnabled && System.currentTimeMillis() >= autoScrollResumeAt) {
                    // Speed 1 gives 1.35, rounded to 1 px per tick; speed 4 gives 5 px; speed 10
                    // gives 13.5, rounded to 14 px.
                    val step = (readerSettings.autoScrollSpeed * 1.35f).roundToInt().coerceAtLeast(1)
                    val readerFragment = getReaderFragment()
                    var scrolled = false
                    if (readerFragment != null && readerFragment.chapterId != null) {
                        val readerController = readerFragment.readerController
                        // Because step is at least 1 here, this reduces to scrolling only while
                        // the chapter is not at its end.
                        if (step != 0 && (step <= 0 || !readerController.isAtEnd())) {
                            val recyclerView = readerController.recyclerView
                            val offset = if (readerController.isHorizontal()) recyclerView.computeHorizontalScrollOffset() else recyclerView.computeVerticalScrollOffset()
                            if (step >= 0 || offset != 0) {
                                if (readerController.isHorizontal()) {
                                    recyclerView.scrollBy(step, 0)
                                } else {
                                    recyclerView.scrollBy(0, step)
                                }
                                scrolled = true
                            }
                        }
                    }
                    if (!scrolled) {
                        // Nothing left to scroll: back off before trying again
                        delay(500)
                    }
                }
                // Roughly 60 passes per second while scrolling. When nothing scrolled, the 500 ms
                // back-off comes first.
                delay(16)
            }
        }
    }

    /**
     * Clamps to 1..10 and does nothing when the clamped value is unchanged. Pressing plus at 10
     * asks for 11, which clamps to 10 and returns.
     */
    fun setAutoScrollSpeed(value: Int) {
        val clamped = value.coerceIn(1, 10)
        if (clamped == readerSettings.autoScrollSpeed) return
        applySettings(readerSettings.copy(autoScrollSpeed = clamped))
    }

    /**
     * The panel shows only when auto scroll is enabled in WEBTOON mode and the main controls are
     * hidden. The minus and plus buttons are disabled and dimmed at speeds 1 and 10.
     */
    fun updateAutoScrollControls() {
        val show = readerSettings.autoScrollEnabled && readerSettings.readingMode == ReadingMode.WEBTOON && viewBinding.controlsLayout.visibility != View.VISIBLE
        viewBinding.autoScrollPanel.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return
        viewBinding.autoScrollLabel.text = getString(if (autoScrollPaused) 2131951830 else 2131951829)
        viewBinding.speedText.text = getString(2131951834, readerSettings.autoScrollSpeed)
        val canDecrease = readerSettings.autoScrollSpeed > 1
        val canIncrease = readerSettings.autoScrollSpeed < 10
        viewBinding.speedMinus.isEnabled = canDecrease
        viewBinding.speedMinus.alpha = if (canDecrease) 1f else 0.35f
        viewBinding.speedPlus.isEnabled = canIncrease
        viewBinding.speedPlus.alpha = if (canIncrease) 1f else 0.35f
    }

    /**
     * A total below 1 is treated as 1, and the index is clamped. Index 5 with total 3 shows page 3
     * of 3. With one page the seek bar is disabled.
     */
    fun updatePageIndicator(index: Int, total: Int) {
        val count = if (total < 1) 1 else total
        val lastIndex = count - 1
        val current = index.coerceIn(0, lastIndex)
        viewBinding.textPage.text = getString(2131951884, current + 1, count)
        // The flag is raised only around the programmatic writes to max and progress, which
        // separates them from user drags.
        suppressSeekCallback = true
        viewBinding.progressBar.max = if (lastIndex < 0) 0 else lastIndex
        viewBinding.progressBar.progress = current
        viewBinding.progressBar.isEnabled = count > 1
        viewBinding.progressBar.visibility = View.VISIBLE
        suppressSeekCallback = false
        refreshPageStatus(viewModel.state.value)
    }

    /**
     * Uses the page text that updatePageIndicator has just written. It is wrapped in the offline
     * format when the chapter came from offline storage or has a completed cache, and it is empty
     * when the page text is blank.
     */
    fun refreshPageStatus(state: ComicPlayerState) {
        val pageText = viewBinding.textPage.text?.toString() ?: ""
        val chapterId = state.currentChapterId
        val content = chapterId?.let { state.contentByChapter[it] }
        val offline = (content != null && content.fromOffline) ||
            (chapterId != null && state.offlineCacheByChapter[chapterId]?.completed == true)
        statusText = if (pageText.isBlank()) {
            ""
        } else if (offline) {
            getString(2131951923, pageText)
        } else {
            pageText
        }
        updateStatusText()
        updateStatusVisibility()
    }

    /**
     * Builds "HH:mm", adds the battery percentage when one is known, then appends statusText,
     * dropping blank parts and joining with two spaces. For example: "09:05  45%  3/20".
     */
    fun updateStatusText() {
        val calendar = Calendar.getInstance()
        val time = String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        val manager = requireContext().getSystemService("batterymanager") as? BatteryManager
        // A value outside 0..100 from BatteryManager falls back to the sticky broadcast. Level 3
        // with scale 5 gives 60%, and missing extras give -1, which leaves the percentage out.
        val level = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)?.takeIf { it in 0..100 } ?: run {
            // Fall back to the sticky battery broadcast
            val intent = requireContext().registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            val rawLevel = intent?.getIntExtra("level", -1) ?: -1
            val scale = intent?.getIntExtra("scale", -1) ?: -1
            if (rawLevel >= 0 && scale > 0) {
                (rawLevel * 100 / scale).coerceIn(0, 100)
            } else {
                -1
            }
        }
        val text = listOf(if (level >= 0) "$time  $level%" else time, statusText)
            .filter { !it.isBlank() }
            .joinToString("  ")
        viewBinding.statusText.text = text
        updateStatusVisibility()
    }

    /**
     * Reports how far the current chapter has been read. With more than one image, the percentage
     * is the image position: image 4 of 9 images gives 4 × 100 / 8 = 50%. Otherwise it is the
     * chapter position in the book: chapter 2 of 5 gives 50%, and a single chapter stays at 100%.
     */
    fun reportReadingProgress() {
        val state = viewModel.state.value
        val chapterId = state.currentChapterId ?: return
        val content = state.contentByChapter[chapterId]
        val imageCount = content?.imageCount?.takeIf { it > 0 } ?: content?.images?.size ?: 0
        var percent = 100f
        val progress = state.progressByChapter
        if (imageCount > 1) {
            val imageIndex = progress[chapterId] ?: getReaderFragment()?.currentImageIndex() ?: 0
            val lastImage = imageCount - 1
            percent = (imageIndex.coerceIn(0, lastImage) * 100f / lastImage).coerceIn(0f, 100f)
        } else {
            val size = state.chapters.size
            // With no chapters or no current index there is nothing to report, so neither save nor
            // upload happens.
            if (size <= 0) {
                return
            }
            val currentIndex = state.currentIndex
            if (currentIndex < 0) {
                return
            }
            if (size != 1) {
                percent = (currentIndex * 100f / (size - 1)).coerceIn(0f, 100f)
            }
        }
        // The image index is worked out again for the local save; it follows the same order: saved
        // progress, then the live fragment, then 0.
        val imageIndex = progress[chapterId] ?: getReaderFragment()?.currentImageIndex() ?: 0
        // Only chapters with more than one image are saved locally, while the upload below runs
        // whenever the book id is valid.
        if (imageCount > 1) {
            ReaderProgressStore.saveProgress(state.businessId, chapterId, imageIndex, percent)
        }
        val playerViewModel = viewModel
        val current = playerViewModel.mutableState.value
        if (current.businessId > 0L) {
            // The upload runs on progressScope from the view model's companion rather than on a
            // scope of this fragment, so onPause can start it as the view goes away.
            ComicPlayerViewModel.progressScope.launch { playerViewModel.uploadProgress(current, chapterId, percent) }
        }
    }

    /**
     * Shows a preview of the page being sought, with its label and image. A total of 0 or less
     * only calls setControlsVisible(true), which hides the preview.
     */
    fun updatePageLabel(index: Int, total: Int) {
        if (total <= 0) {
            setControlsVisible(true)
            return
        }
        mainHandler.removeCallbacks(hideControlsTask)
        val currentIndex = index.coerceIn(0, total - 1)
        val state = viewModel.state.value
        val chapterId = state.currentChapterId
        val pages = if (chapterId == null) {
            emptyList()
        } else {
            // Locked or missing content gives an empty page list, so no image URL is found.
            state.contentByChapter[chapterId]?.takeIf { it.unlocked }?.images ?: emptyList()
        }
        val pageUrl = pages.getOrNull(currentIndex)?.getImageUrl().orEmpty()
        viewBinding.chapterText.text = getPageLabel(currentIndex, total)
        // A blank URL is passed as null, so Glide shows the drawable set as placeholder and error
        // instead of making a request.
        Glide.with(viewBinding.coverImage)
            .load(pageUrl.takeIf { !it.isBlank() })
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(2131231379)
            .error(2131231379)
            .centerCrop()
            .into(viewBinding.coverImage)
        viewBinding.previewLayout.visibility = View.VISIBLE
    }

    /**
     * Always removes the pending hide first. true hides the preview now; false schedules
     * hideControlsTask after 1.5 s.
     */
    fun setControlsVisible(visible: Boolean) {
        mainHandler.removeCallbacks(hideControlsTask)
        if (visible) {
            viewBinding.previewLayout.visibility = View.GONE
        } else {
            mainHandler.postDelayed(hideControlsTask, 1_500L)
        }
    }

    /**
     * The capsule shows only when it is enabled, the main controls are hidden and there is text to
     * show.
     */
    fun updateStatusVisibility() {
        val text = viewBinding.statusText.text
        viewBinding.statusText.visibility = if (readerSettings.statusBarCapsuleEnabled && viewBinding.controlsLayout.visibility != View.VISIBLE && text != null && !text.isBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Adds the legacy fullscreen and immersive-sticky flags to the flags already set. On Android
     * 11 and later it also hides both bars through WindowInsetsController before passing the
     * controller to SystemBarsHelper.
     */
    fun hideSystemUi() {
        val window = activity?.window ?: return
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = decorView.windowInsetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars() or WindowInsets.Type.statusBars())
                SystemBarsHelper.configure(controller)
            }
        }
    }

    /**
     * Stops the loop and the ticker, reports progress, then adds the elapsed session time to the
     * stored stats for this book.
     */
    override fun onPause() {
        autoScrollJob?.cancel()
        autoScrollJob = null
        clockTickerActive = false
        mainHandler.removeCallbacks(clockTicker)
        reportReadingProgress()
        // Record reading time on pause (lastResumedAt is set on resume)
        lastResumedAt.takeIf { it > 0L }?.let { resumedAt ->
            val state = viewModel.state.value
            state.businessId.takeIf { it > 0L }?.let { bookId ->
                val elapsed = System.currentTimeMillis() - resumedAt
                // Resetting here keeps a second pause without a resume from counting the same time
                // again.
                lastResumedAt = 0L
                // Cap single session at 6 hours
                val capped = elapsed.coerceAtMost(21_600_000L)
                if (bookId > 0L && capped > 0L) {
                    val stats = ComicReaderStatsStore.load(bookId)
                    val newStats = stats.copy(
                        totalReadMillis = stats.totalReadMillis + capped,
                        lastReadAt = System.currentTimeMillis()
                    )
                    ComicReaderStatsStore.save(bookId, newStats)
                }
            }
        }
        super.onPause()
    }

    /**
     * Starts a new session and applies the settings again. The lifecycle is at least STARTED here,
     * so the auto-scroll loop and the ticker can start.
     */
    override fun onResume() {
        super.onResume()
        lastResumedAt = System.currentTimeMillis()
        hideSystemUi()
        applySettings(readerSettings)
        // Schedules the guide under the "player_comic" key with a 3500 ms delay on the view
        // lifecycle scope.
        ActivityGuideManager.scheduleGuide(requireContext(), viewLifecycleOwner.lifecycleScope, "player_comic", isLogin, 3500L)
    }

    /**
     * Undoes the window changes made by applySettings and hideSystemUi, and removes every callback
     * and listener this fragment registered.
     */
    override fun onDestroyView() {
        autoScrollJob?.cancel()
        clockTickerActive = false
        mainHandler.removeCallbacks(clockTicker)
        mainHandler.removeCallbacks(hideControlsTask)
        ViewCompat.removeOnUnhandledKeyEventListener(viewBinding.rootFrame, insetsListener)
        viewBinding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        // Detaching the adapter and dropping readerCache stops this fragment from holding chapter
        // fragments after the view is gone.
        viewBinding.pager.adapter = null
        readerCache = null
        // The captured orientation is restored and cleared, so a new view captures it again.
        savedOrientation?.let { activity?.requestedOrientation = it }
        savedOrientation = null
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        activity?.window?.let { window ->
            val decorView = window.decorView
            // Sets the decor flags to LAYOUT_STABLE alone rather than to the flags that were there
            // before.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.windowInsetsController?.show(WindowInsets.Type.navigationBars() or WindowInsets.Type.statusBars())
            }
            restoreBrightness()
        }
        super.onDestroyView()
    }

    /**
     * Catalog adapter. Row position p shows chapters[visibleChapterIndices[p]], and the three maps
     * are the state values passed in at creation. It is an inner class so it can use the
     * fragment's getString and dpToPx.
     */
    inner class ChapterAdapter(
        val chapters: List<DetailChapterItem>,
        var visibleChapterIndices: List<Int>,
        val currentChapterIndex: Int,
        val progressByChapter: Map<Long, Int>,
        val contentByChapter: Map<Long, ChapterContentState>,
        val offlineCacheByChapter: Map<Long, OfflineChapterCache>,
        val onChapterClick: (Int) -> Unit,
        val onChapterLongClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ComicPlayerFragment.ChapterViewHolder>() {

        var dialog: AlertDialog? = null

        /**
         * Adds nothing for a null id or a chapter without a cache entry. An unfinished cache shows
         * its progress clamped to 0..100.
         */
        fun appendCacheLabel(labels: ArrayList<String>, chapterId: Long?) {
            if (chapterId != null) {
                val cache = offlineCacheByChapter[chapterId]
                if (cache != null) {
                    labels.add(
                        if (cache.completed) getString(2131951865)
                        else getString(2131951864, cache.progress.coerceIn(0, 100))
                    )
                }
            }
        }

        override fun getItemCount(): Int = visibleChapterIndices.size

        override fun onBindViewHolder(holder: ComicPlayerFragment.ChapterViewHolder, position: Int) {
            // A row position outside visibleChapterIndices leaves the holder unbound.
            val chapterIndex = visibleChapterIndices.getOrNull(position) ?: return
            val chapter = chapters[chapterIndex]
            val isCurrent = chapterIndex == currentChapterIndex
            // A background colour of 0 is transparent, which clears the highlight when a view
            // holder is reused.
            holder.root.setBackgroundColor(if (isCurrent) Color.parseColor("#FFFFF3F6") else 0)
            val name = chapter.getChapterName()?.takeIf { !it.isBlank() } ?: getString(2131951798, chapterIndex + 1)
            val number = chapterIndex + 1
            holder.title.text = "$number. $name"
            holder.title.setTextColor(Color.parseColor(if (isCurrent) "#FFE15A7A" else "#FF333333"))
            holder.title.typeface = Typeface.defaultFromStyle(if (isCurrent) Typeface.BOLD else Typeface.NORMAL)
            val labels = ArrayList<String>()
            // The current chapter gets its own label. Other chapters show getChapterNo when
            // present, otherwise the 1-based position.
            labels.add(
                if (isCurrent) getString(2131951866)
                else getString(2131951798, chapter.getChapterNo()?.toInt() ?: number)
            )
            val chapterId = chapter.getChapterId()
            val content = chapterId?.let { contentByChapter[it] }
            val cache = chapterId?.let { offlineCacheByChapter[it] }
            // A chapter is readable when it is available offline, or when it is not marked
            // unreadable and its content is either not loaded or unlocked.
            val readable = (content != null && content.fromOffline) || (cache != null && cache.completed) ||
                (chapter.getIsAllowRead() != false && (content == null || content.unlocked))
            val summary = if (readable) {
                val savedImage = chapterId?.let { progressByChapter[it] }
                // Here the size of the images list is used before imageCount, which is the
                // opposite order from getChapterPageCount.
                val imageCount = content?.images?.size?.takeIf { it > 0 } ?: content?.imageCount
                if (savedImage != null && imageCount != null && imageCount > 0) {
                    // A saved image of 4 with 10 images gives 5 read and 50%. A saved image of 12
                    // with 10 images clamps to 10 and 100%.
                    val readImages = (savedImage + 1).coerceAtMost(imageCount)
                    val percent = (readImages.toFloat() / imageCount * 100).roundToInt().coerceIn(0, 100)
                    labels.add(getString(2131951870, readImages, percent))
                } else {
                    // Without saved image progress, the chapter's own read progress is used: 100
                    // or more means finished, a positive value is shown as a percentage, and 0
                    // falls back to the read flag.
                    val readProgress = chapter.getReadProgress()?.roundToInt()?.coerceIn(0, 100) ?: 0
                    labels.add(
                        when {
                            readProgress >= 100 -> getString(2131951873)
                            readProgress > 0 -> getString(2131951871, readProgress)
                            chapter.getIsRead() == true -> getString(2131951872)
                            else -> getString(2131951877)
                        }
                    )
                }
                appendCacheLabel(labels, chapterId)
                labels.joinToString(" \u00b7 ")
            } else {
                // An unreadable chapter gets a fixed label in place of progress, and still shows
                // its cache state.
                labels.add(getString(2131951878))
                appendCacheLabel(labels, chapterId)
                labels.joinToString(" \u00b7 ")
            }
            holder.subtitle.text = summary
            holder.subtitle.setTextColor(Color.parseColor(if (!isCurrent) "#FF888888" else "#FFE15A7A"))
            // The listeners are set again on every bind and pass the chapter index, not the row
            // position.
            holder.root.setOnClickListener { onChapterClick(chapterIndex) }
            holder.root.setOnLongClickListener {
                onChapterLongClick(chapterIndex)
                true
            }
        }

        /**
         * Builds rows in code, with a minimum height of 70 dp and one-line title and subtitle that
         * are cut with an ellipsis.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComicPlayerFragment.ChapterViewHolder {
            val layout = LinearLayout(parent.context)
            layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.orientation = LinearLayout.VERTICAL
            layout.gravity = Gravity.CENTER_VERTICAL
            layout.minimumHeight = dpToPx(70)
            layout.setPadding(dpToPx(24), dpToPx(10), dpToPx(24), dpToPx(10))
            layout.isClickable = true
            val title = TextView(parent.context)
            title.textSize = 15f
            title.includeFontPadding = false
            title.maxLines = 1
            title.ellipsize = TextUtils.TruncateAt.END
            val subtitle = TextView(parent.context)
            subtitle.textSize = 12f
            subtitle.includeFontPadding = false
            subtitle.maxLines = 1
            subtitle.ellipsize = TextUtils.TruncateAt.END
            subtitle.setPadding(0, dpToPx(6), 0, 0)
            layout.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            layout.addView(subtitle, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return ChapterViewHolder(layout, title, subtitle)
        }
    }

    /**
     * Holds the row and its two text views so onBindViewHolder can set them without looking them
     * up.
     */
    class ChapterViewHolder(val root: LinearLayout, val title: TextView, val subtitle: TextView) : RecyclerView.ViewHolder(root)

    // The names that the reader's pages, dialogs and dispatchers call these actions by.
    /** Set when the reader asks for a subscription change, so the next state tells the result. */
    var sticky = false

    /** Set when the catalog asks for the chapter list again. */
    var refreshRequested = false

    /**
     * The JvmName keeps this getter from colliding on the JVM with the getReaderFragment()
     * function. The same applies to chapterPageCount and getChapterPageCount() below.
     */
    @get:JvmName("readerFragmentOrNull")
    val readerFragment: ComicChapterFragment? get() = getReaderFragment()
    @get:JvmName("chapterPageCountValue")
    val chapterPageCount: Int get() = getChapterPageCount()

    /** A touch on the reader holds auto scroll back for a moment. */
    fun extendAutoScrollPause() = delayAutoScroll()

    /**
     * Each alias below forwards its arguments unchanged to the method that does the work.
     */
    fun scrollForward() = nextPage()

    fun scrollBackward() = previousPage()

    fun downloadChapter(chapterIndex: Int?) = startChapterDownload(chapterIndex)

    /**
     * Shares startChapterDownload with downloadChapter, so both names behave the same.
     */
    fun downloadOfflineChapter(chapterIndex: Int?) = startChapterDownload(chapterIndex)

    /**
     * Runs the same handler that confirmDeleteOfflineCache attaches to its positive button, with
     * no dialog and which 0.
     */
    fun showBatchDownloadDialog(chapterIds: ArrayList<Long>) = DialogClickHandler(this, 1, chapterIds).onClick(null, 0)

    fun showMemberBuyDialog(tab: Int, force: Boolean) = showMemberPopup(tab, force)

    fun showGoldCoinBuyDialog(chapterId: Long) = showGoldCoinPopup(chapterId)

    /**
     * Lets callers that hold a fragment instance reach the companion function.
     */
    fun collectUnlockedChapterIds(chapters: List<DetailChapterItem>, state: ComicPlayerState): ArrayList<Long> =
        Companion.collectUnlockedChapterIds(chapters, state)

    /**
     * Every settings update passes through applySettings, so it is persisted and applied at once.
     */
    fun updateSettings(update: PlayerSettingsUpdate) = applySettings(update.settings())

    // The page seek bar's listener (Java) calls these.
    fun getPageCount(): Int = getChapterPageCount()

    /**
     * Redraws the page label and seek bar, and with them the status capsule.
     */
    fun onSeekProgress(index: Int, total: Int) = updatePageIndicator(index, total)

    /**
     * Shows the seek preview for the given page.
     */
    fun showSeekIndicator(index: Int, total: Int) = updatePageLabel(index, total)

    /**
     * Cancels a scheduled hide without hiding anything.
     */
    fun cancelControlsHide() = mainHandler.removeCallbacks(hideControlsTask)

    /** Hides the page preview now, or after the usual delay. */
    fun scheduleControlsHide(immediately: Boolean) {
        if (immediately) {
            mainHandler.removeCallbacks(hideControlsTask)
            // Removes the pending copy first, so the task does not run a second time later.
            hideControlsTask.run()
        } else {
            setControlsVisible(false)
        }
    }

    /**
     * Returns the current chapter's controller typed as PageScrollHelper, or null when no chapter
     * fragment is live.
     */
    fun getPageNavigator(): PageScrollHelper? = getReaderFragment()?.readerController

    /**
     * chapterIndex falls back to the current index when the id is not in the list, and imageIndex
     * defaults to 0.
     */
    data class PendingUnlockRestore(val chapterId: Long, val chapterIndex: Int, val imageIndex: Int)

}

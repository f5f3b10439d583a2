/*
 * Shows one chapter's images in a RecyclerView, either as a vertical strip or as horizontal
 * snapping pages. The images come from the parent-scoped view model's state flow. Every touch
 * passes through dispatchTouch: single-finger events go first to the long-press magnifier
 * listener, and two-finger events drive pinch zoom and panning on one ImageView at a time. Each
 * scroll preloads images ahead, asks for the next chapter near the end, locks or unlocks the
 * parent pager's swiping and saves reading progress through updateProgress. onLazyCreate must run
 * first because it builds the layout manager, gesture detectors and readerController, so several
 * methods check isInitialized before touching them.
 */
package com.fenlator.mvc.comic.player

import android.content.res.Configuration
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.dispatch4.IndexedTaskRunnable
import app.dispatch4.MultiTaskRunnable
import app.dispatch5.NextChapterRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.fenlator.R
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.customer.service.v3.MultiActionClickListener2
import com.fenlator.databinding.FragmentComicPlayerChapterBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.viewBindings
import kotlin.math.roundToInt

/**
 * 统一阅读器实现：图片流（长条/分页两种布局）、输入路由、
 * 章节边界续载、进度持久化、手势 + 放大镜；呈现由 [ComicPlayerFragment] 编排。
 */
class ComicChapterFragment : BaseUserPrefsFragment() {

    val binding by viewBindings<FragmentComicPlayerChapterBinding>()
    /**
     * Scoped to the parent fragment, so every chapter fragment under the same parent shares this
     * view model instance and its state flow.
     */
    val viewModel: ComicPlayerViewModel by viewModels({ requireParentFragment() })
    /**
     * Stays 0 until onLazyCreate reads it from the arguments; the scroll listener ignores ids that
     * are zero or negative.
     */
    var chapterId = 0L
    val imageAdapter = PageListAdapter()
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var readerController: PageScrollHelper
    /** False until the page is first shown (onLazyCreate builds its scroll helper). */
    val hasReaderController get() = ::readerController.isInitialized
    private val pagerSnapHelper = PagerSnapHelper()
    /**
     * Tracks whether pagerSnapHelper is attached, so attaching and detaching each happen once per
     * switch between paged and strip modes.
     */
    private var snapAttached = false
    /**
     * Stays true until restoreInitialPage has either jumped to the saved page or decided that no
     * jump is needed.
     */
    var needsInitialJump = true
    /**
     * Starts at -1 so the first non-immediate updateProgress call saves whatever page is showing.
     */
    private var lastPageIndex = -1
    /**
     * readingDirection and isPagedLayout hold the last applied layout; applyReaderSettings
     * compares new settings against them to decide whether a full relayout is needed. Their
     * defaults match the vertical layout manager built in onLazyCreate.
     */
    private var readingDirection = ReadingMode.WEBTOON
    private var isPagedLayout = false
    // 上一次预加载的图片区间，避免重复预加载
    private val visibleRange = PageSize().apply {
        start = -1
        end = -1
    }
    private var magnifierView: CircularPreviewView? = null
    internal var hideMagnifierRunnable: MultiTaskRunnable? = null
    internal var isMagnifying = false
    internal var isInteractive = true
    private var zoomedView: ImageView? = null
    /**
     * zoomScale 1.0 means not zoomed; pinching keeps it within 1..4 and a double tap sets it to
     * 2.5. panX and panY are the image translation, clamped in applyZoomTransform.
     */
    private var zoomScale = 1.0f
    private var panX = 0.0f
    private var panY = 0.0f
    /**
     * Set while a zoom gesture is in progress; it decides whether the parent may intercept
     * touches.
     */
    private var isZoomActive = false
    /**
     * Last focus point of the gesture, used to turn each ACTION_MOVE into a pan delta.
     */
    private var lastTouchX = 0.0f
    private var lastTouchY = 0.0f
    internal var zoomOriginX = 0.0f
    internal var zoomOriginY = 0.0f

    private lateinit var scaleGestureDetector: ScaleGestureDetector

    internal lateinit var tapDetector: GestureDetector

    /** Arms the magnifier on a long press over an image and passes the other single-finger touches to the tap detector. */
    private val readerTouchListener = ReaderTouchListener(this)

    override fun getRootView(): View
        = this.binding.root

    /**
     * Claims the touch stream from the RecyclerView only when two or more fingers are down or a
     * zoom is already in effect, so ordinary one-finger scrolling stays with the list. After a
     * claim, onTouchEvent receives the rest of the gesture.
     */
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            dispatchTouch(e)
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // The scale detector is created in onLazyCreate; before that nothing is intercepted.
            if (!this@ComicChapterFragment::scaleGestureDetector.isInitialized) return false
            val accept = if (e.pointerCount >= 2) {
                true
            } else zoomScale > 1.0f || isZoomActive
            if (!accept) {
                return false
            }
            return dispatchTouch(e)
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Routes one event through the magnifier, the pinch detector and the pan logic. It returns
     * true while a zoomed image exists and either a gesture is active or the scale is above 1,
     * which tells the caller the event was consumed.
     */
    private fun dispatchTouch(event: MotionEvent): Boolean {
        if (!::scaleGestureDetector.isInitialized || event.pointerCount <= 0) {
            return false
        }

        if (event.pointerCount == 1) {
            // A single-finger event that the magnifier listener consumes skips zoom and pan
            // handling entirely.
            if (readerTouchListener.onTouch(binding.chapterList, event)) return true
        }
        if (event.pointerCount >= 2) {
            // A second finger ends any magnifier, holds auto-scroll and starts a zoom on the image
            // under the fingers' centroid. The zoom only starts if no image is zoomed yet.
            cancelMagnifier()
            (parentFragment as? ComicPlayerFragment)?.extendAutoScrollPause()
            if (zoomedView == null) {
                val startX = averageX(event)
                startZoom(startX, averageY(event))
            }
        }
        scaleGestureDetector.onTouchEvent(event)
        val targetImage = zoomedView
        val focusX = averageX(event)
        val focusY = averageY(event)
        // Panning applies only to MOVE events while zoomed. The delta is the change of the finger
        // centroid since the previous event, clamped later in applyZoomTransform.
        if (targetImage != null && zoomScale > 1.0f && event.actionMasked == MotionEvent.ACTION_MOVE) {
            val deltaX = focusX - lastTouchX
            val deltaY = focusY - lastTouchY
            panX += deltaX
            panY += deltaY
            applyZoomTransform(targetImage)
        }
        // The last position is updated on every event, including DOWN and POINTER_UP, so the next
        // MOVE delta starts from the current centroid instead of jumping.
        lastTouchX = focusX
        lastTouchY = focusY
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // On lift, a scale of 1.05 or less snaps back to normal, as does any cancel; above
                // that the image stays zoomed but the gesture is marked finished.
                if (zoomScale <= 1.05f || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    resetZoom()
                } else {
                    isZoomActive = false
                }
            }

            // When one finger of several lifts, the gesture stays active only if the image is
            // still zoomed.
            MotionEvent.ACTION_POINTER_UP -> isZoomActive = zoomScale > 1.0f
            else -> isZoomActive = event.pointerCount >= 2 || zoomScale > 1.0f
        }
        // Keeps the parent, such as the chapter pager, from taking over the touches while zooming.
        // The flag is released again once zoom ends.
        binding.chapterList.parent?.requestDisallowInterceptTouchEvent(isZoomActive)
        return zoomedView != null && (isZoomActive || zoomScale > 1.0f)
    }

    /**
     * On every scroll it asks for the next chapter when six or fewer items remain past the last
     * visible one. For example, 30 items with item 24 visible gives 30-24=6, which triggers the
     * request. It then preloads images in the scroll direction and refreshes the pager lock and
     * progress.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            if (chapterId <= 0) {
                return
            }
            val itemCount = layoutManager.itemCount
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            if (itemCount > 0 && itemCount - lastVisible <= 6) {
                viewModel.preloadNextChapter(chapterId)
            }
            // dy is used for vertical lists and dx for horizontal ones; a zero delta counts as
            // forward in preloadImages.
            preloadImages(if (dy != 0) dy else dx)
            updateScrollLock()
        }
    }

    // 按滚动方向预加载可见区之外的若干张图片
    private fun preloadImages(direction: Int) {
        if (!::layoutManager.isInitialized) {
            return
        }
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (firstVisible < 0 || lastVisible < 0) {
            return
        }
        // Adapter positions are mapped to image indices because in spread mode one item can hold
        // two images.
        val firstImage = imageAdapter.adapterPositionToImageIndex(firstVisible)
        val lastImage = imageAdapter.adapterPositionToLastImageIndex(lastVisible)
        val parentFragment = parentFragment as? ComicPlayerFragment ?: return
        val view = binding.chapterList
        val images = imageAdapter.pages
        val preloadCount = parentFragment.readerSettings.preloadCount
        if (images.isEmpty() || preloadCount <= 0) {
            return
        }
        val forward = direction >= 0
        val from = (if (forward) lastImage + 1 else firstImage - preloadCount).coerceIn(0, images.lastIndex)
        val to = (if (forward) lastImage + preloadCount else firstImage - 1).coerceIn(0, images.lastIndex)
        // An empty window, or the same window as last time, is skipped so that repeated scroll
        // callbacks do not reissue Glide preloads.
        if (from > to || (from == visibleRange.start && to == visibleRange.end)) {
            return
        }
        visibleRange.start = from
        visibleRange.end = to
        val widthPixels = view.resources.displayMetrics.widthPixels
        for (index in from..to) {
            val url = images[index].url ?: ""
            if (url.isNotBlank()) {
                // Preloads at screen width and original height with full disk caching; blank URLs
                // are skipped.
                Glide.with(view).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload(widthPixels, Target.SIZE_ORIGINAL)
            }
        }
    }

    /**
     * Saves progress only for the chapter the view model marks as current, and only when the page
     * changed or isImmediate is set. It also updates the parent's page indicator, stores a
     * percentage, reports progress at most once per second and may schedule an automatic jump to
     * the next chapter.
     */
    fun updateProgress(isImmediate: Boolean) {
        val property = chapterId
        if (viewModel.stateFlow.value.currentChapterId == null || property != viewModel.stateFlow.value.currentChapterId) {
            return
        }
        val pageCount = readerController.pageCount
        if (pageCount <= 0) {
            return
        }
        val currentPage = readerController.currentPage
        if (isImmediate || currentPage != lastPageIndex) {
            lastPageIndex = currentPage
            viewModel.saveChapterIndex(currentPage, chapterId)
            (parentFragment as? ComicPlayerFragment)?.let {
                val property2 = chapterId
                // A missing cache entry is treated as readable. A chapter whose isAllowRead is
                // false hides the page indicator instead.
                if (it.viewModel.stateFlow.value.currentChapterId != null && property2 == it.viewModel.stateFlow.value.currentChapterId && pageCount > 0) {
                    val aITSettingBean = it.viewModel.stateFlow.value.contentCache[property2]
                    if (aITSettingBean == null || aITSettingBean.isAllowRead) {
                        it.updatePageIndicator(currentPage, pageCount)
                        // The percentage is the page position over the last page index, clamped to
                        // 0..100. For example, page 3 of 7 gives 3*100/6 = 50; a single-page
                        // chapter counts as 100.
                        val percent = if (pageCount > 1) {
                            val constrainToRange = (currentPage - 0).let { constrainToRange -> if (constrainToRange < 0) 0 else constrainToRange }.let { constrainToRange2 -> if (constrainToRange2 > pageCount - 1) pageCount - 1 else constrainToRange2 }
                            (constrainToRange * 100f / (pageCount - 1)).let { constrainToRange3 -> if (constrainToRange3 < 0f) 0f else constrainToRange3 }.let { constrainToRange4 -> if (constrainToRange4 > 100f) 100f else constrainToRange4 }
                        } else {
                            100f
                        }
                        val bookId = it.viewModel.stateFlow.value.businessId
                        ReaderProgressStore.saveProgress(bookId, property2, currentPage, percent)
                        val currentTimeMillis = System.currentTimeMillis()
                        // lastPopupAt on the parent throttles reportReadingProgress to one call
                        // per 1000 ms across all chapter fragments that share it.
                        if (currentTimeMillis - it.lastPopupAt >= 1000) {
                            it.lastPopupAt = currentTimeMillis
                            it.reportReadingProgress()
                        }
                        val homeBean = it.viewModel.stateFlow.value
                        val nextIndex = homeBean.currentChapterIndex + 1
                        val nextIndex2 = if (nextIndex <= homeBean.chapters.size - 1) nextIndex else null
                        // Auto-advance fires only on the last page of a multi-page current chapter
                        // when a next chapter exists. It is skipped if this chapter was the last
                        // jump target or already has a jump pending.
                        if (it.readerSettings.isAutoNextChapter && property2 == homeBean.currentChapterId && ((it.lastJumpChapterId == null || it.lastJumpChapterId != property2) && pageCount > 1 && currentPage >= pageCount - 1 && nextIndex2 != null && (it.pendingChapterId == null || it.pendingChapterId != property2))) {
                            // Recording pendingChapterId first stops further scroll events during
                            // the 700 ms delay from scheduling a second jump.
                            it.pendingChapterId = property2
                            it.binding.chapterPager.postDelayed(NextChapterRunnable(it, property2, nextIndex2), 700)
                        }
                    } else {
                        it.binding.pageIndicator.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * x and y are relative to the image's top-left corner; rawX and rawY are screen coordinates of
     * the same touch.
     */
    internal data class TouchedComicImage(
        val image: ImageView, val x: Float, val y: Float,
        val rawX: Float,
        val rawY: Float
    )

    /**
     * Builds the reader in order: magnifier view, tap and scale detectors, layout manager, scroll
     * helper, RecyclerView wiring and settings, then starts collecting state. applyReaderSettings
     * must come after the layout manager and readerController exist, because its relayout branch
     * reads the current page from readerController.
     */
    override fun onLazyCreate() {
        super.onLazyCreate()

        val bundle = arguments
        chapterId = bundle?.getLong("chapterId") ?: 0L
        magnifierView = CircularPreviewView(requireContext()).also {
            // The magnifier is a 168dp square in the root FrameLayout; updateMagnifier uses the
            // same size to position it.
            val dpToPx = dpToPx(168)
            binding.rootView.addView(it, FrameLayout.LayoutParams(dpToPx, dpToPx))
        }
        /**
         * A tap on an item rebinds just that adapter position.
         */
        imageAdapter.clickListener = { position ->
            imageAdapter.notifyItemChanged(position)
        }
        /**
         * Long press is disabled here because readerTouchListener handles the long press for the
         * magnifier.
         */
        tapDetector =
            GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                // A double tap on a zoomed image resets it. Otherwise it zooms the image under the
                // tap to 2.5x, using the tap point as pivot so that spot stays in place. A tap
                // outside any image returns false.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    val property = e.x
                    val property2 = e.y
                    cancelMagnifier()
                    (parentFragment as? ComicPlayerFragment)?.extendAutoScrollPause()
                    if (zoomScale > 1.05f) {
                        resetZoom()
                        return true
                    }
                    val findTouchedImage = findTouchedImage(property, property2) ?: return false
                    resetZoom()
                    val findTouchedImage2 = findTouchedImage.image
                    zoomedView = findTouchedImage2
                    zoomScale = 2.5f
                    panX = 0.0f
                    panY = 0.0f
                    findTouchedImage2.pivotX = findTouchedImage.x
                    findTouchedImage2.pivotY = findTouchedImage.y
                    applyZoomTransform(findTouchedImage2)
                    isZoomActive = false
                    return true
                }

                // Taps are ignored while zoomed past 1.05 and act only for the current chapter.
                // resolveZone gets the RTL flag so forward and backward zones can be mirrored for
                // right-to-left reading.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (zoomScale > 1.05f) {
                        return true
                    }
                    val parentFragment = parentFragment as? ComicPlayerFragment ?: return true
                    val property = chapterId
                    val property2 = e.x
                    val property3 = e.y
                    val width = binding.chapterList.width
                    val height = binding.chapterList.height
                    if (parentFragment.viewModel.stateFlow.value.currentChapterId != null && property == parentFragment.viewModel.stateFlow.value.currentChapterId) {
                        parentFragment.extendAutoScrollPause()
                        val settings = parentFragment.readerSettings
                        when (
                            settings.tapZoneLayout.resolveZone(
                                property2,
                                property3,
                                width,
                                height,
                                settings.readingMode == ReadingMode.RIGHT_TO_LEFT
                            )
                        ) {
                            MoreZone.FORWARD -> {
                                parentFragment.scrollForward()
                            }

                            // CENTER toggles the control panel and the title bar together, then
                            // refreshes the status and auto-scroll controls to match.
                            MoreZone.CENTER -> {
                                val v = if (parentFragment.binding.controlPanel.visibility == View.VISIBLE) 1 else 0
                                parentFragment.binding.controlPanel.visibility =
                                    if (v == 0) View.VISIBLE else View.GONE
                                parentFragment.titleLayout?.visibility =
                                    if (v != 0) View.GONE else View.VISIBLE
                                parentFragment.updateStatusVisibility()
                                parentFragment.updateAutoScrollControls()
                            }

                            MoreZone.BACKWARD -> {
                                parentFragment.scrollBackward()
                            }
                        }
                    }
                    return true
                }
            }).apply { setIsLongpressEnabled(false) }
        scaleGestureDetector = ScaleGestureDetector(
            requireContext(),
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // Returning false when no image is under the focus makes the detector ignore the
                // rest of this scale gesture.
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    val focusX = detector.focusX
                    val focusY = detector.focusY
                    startZoom(focusX, focusY)
                    return zoomedView != null
                }

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val view = zoomedView ?: return false
                    // The scale factor is relative to the previous event, so it multiplies the
                    // running scale; for example 2.0 times 1.1 gives 2.2, and the result is
                    // clamped to 1..4.
                    zoomScale = (detector.scaleFactor * zoomScale).coerceIn(1.0f, 4.0f)
                    applyZoomTransform(view)
                    return true
                }
            },
        )
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        /**
         * The page count prefers the chapter's declared imgTotal when positive and falls back to
         * the adapter's item count.
         */
        readerController = PageScrollHelper(binding.chapterList, layoutManager, {
            viewModel.stateFlow.value.contentCache[chapterId]?.imgTotal?.takeIf { it > 0 }
                ?: imageAdapter.itemCount
        }, imageAdapter::adapterPositionToImageIndex, { imageIndex: Int ->
            if (imageAdapter.isSpreadMode) {
                // In spread mode this maps an image index to the spread holding it. A miss returns
                // -(insertion point)-1, so -position-2 is the entry just before the insertion
                // point. For example, with spreadIndices [0,1,3,5] and image 4, binarySearch gives
                // -4, which becomes 2, the entry starting at 3. An index below every entry gives
                // -1, which is clamped to 0.
                var position = imageAdapter.spreadIndices.binarySearch(imageIndex)
                if (position < 0) {
                    position = -position - 2
                    if (position < 0) {
                        position = 0
                    }
                }
                position
            } else {
                imageIndex
            }
        })
        with(binding.chapterList) {
            layoutManager = this@ComicChapterFragment.layoutManager
            adapter = imageAdapter
            // Item animations are off and four offscreen items stay cached. setOnTouchListener
            // also feeds events to dispatchTouch, so zoom can begin even when the item touch
            // listener has not intercepted.
            itemAnimator = null
            setItemViewCacheSize(4)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            addOnScrollListener(scrollListener)
            addOnItemTouchListener(touchListener)
            setOnTouchListener { _, event ->
                dispatchTouch(event)
            }
        }
        val parentFragment = parentFragment as? ComicPlayerFragment
        applyReaderSettings(parentFragment?.readerSettings)
        /**
         * Collection runs only while the view is at least STARTED and restarts when it returns.
         * collectLatest drops processing of an older state when a newer one arrives.
         */
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collectLatest { state ->
                    val footerChapter = state.contentCache[chapterId]
                    val items = footerChapter?.images ?: emptyList()
                    val targetList = imageAdapter.pages
                    // The adapter list is replaced only when some url, width or height differs, so
                    // unrelated state changes do not rebind every page. Spreads are rebuilt before
                    // the adapter is notified.
                    if (!(targetList.size == items.size && targetList.indices.all {
                            targetList[it].url == items[it].url && targetList[it].width == items[it].width && targetList[it].height == items[it].height
                        })) {
                        targetList.clear()
                        targetList.addAll(items)
                        imageAdapter.rebuildSpreads()
                        imageAdapter.notifyDataSetChanged()
                    }
                    // The message is hidden when the chapter is locked, or when it has images and
                    // no error resource. Otherwise, including when no cache entry exists yet, it
                    // is shown.
                    val showInitialMessage = if (footerChapter != null && !footerChapter.isAllowRead || footerChapter != null && footerChapter.errorResId == null && footerChapter.images.isNotEmpty()) {
                        false
                    } else {
                        true
                    }
                    // A failure means a readable chapter with no images that is no longer loading
                    // and has an error or is marked completed. That makes a completed but empty
                    // chapter count as a failed load.
                    val error = footerChapter != null && footerChapter.images.isEmpty() && !footerChapter.isLoading && footerChapter.isAllowRead && (footerChapter.errorResId != null || footerChapter.error != null || footerChapter.isCompleted)
                    // Text priority: the loading text when there is no entry or nothing has loaded
                    // yet, then the error resource, then the error string, then the empty-images
                    // text, and finally an empty string.
                    val errorMessage = if (footerChapter == null || footerChapter.isLoading && footerChapter.images.isEmpty()) {
                        getString(R.string.comic_player_loading_chapter)
                    } else {
                        if (footerChapter.errorResId != null && footerChapter.images.isEmpty()) getString(
                            footerChapter.errorResId!!
                        ) else footerChapter.error?.takeIf { footerChapter.images.isEmpty() } ?: if (footerChapter.isAllowRead && footerChapter.images.isEmpty()) getString(
                            R.string.comic_player_empty_images
                        ) else ""
                    }
                    binding.messageText.visibility = if (showInitialMessage) View.VISIBLE else View.GONE
                    binding.messageText.text = if (error) getString(R.string.comic_player_load_failed_message, errorMessage) else errorMessage
                    if (error) {
                        binding.messageText.isClickable = true
                        binding.messageText.isFocusable = true
                        // Only the failure state makes the message clickable; every other state
                        // clears the listener.
                        binding.messageText.setOnClickListener(MultiActionClickListener2(8, this@ComicChapterFragment))
                    } else {
                        binding.messageText.setOnClickListener(null)
                        binding.messageText.isClickable = false
                        binding.messageText.isFocusable = false
                    }
                    // After each state change the fragment retries the initial jump, preloads
                    // around the visible pages and refreshes the pager lock and progress.
                    restoreInitialPage()
                    preloadImages(0)
                    updateScrollLock()
                }
            }
        }
    }

    /**
     * Runs at most one jump per fragment and only for the current, readable chapter with images. A
     * target of 0 or less needs no jump.
     */
    private fun restoreInitialPage() {
        if (needsInitialJump && chapterId == viewModel.stateFlow.value.currentChapterId) {
            val value = viewModel.stateFlow.value.contentCache[chapterId] ?: return
            if (value.isAllowRead) {
                val itemCount = value.images
                if (itemCount.isNotEmpty()) {
                    val initialPageIndex = getInitialPageIndex()
                    if (initialPageIndex <= 0) {
                        needsInitialJump = false
                        return
                    }
                    // If the saved page lies beyond the images loaded so far and the chapter can
                    // still load more, it requests more and leaves needsInitialJump true, so a
                    // later state emission retries the jump.
                    if (initialPageIndex >= itemCount.size && value.isAllowRead && !value.isLoading && !value.isCompleted && value.errorResId == null && value.error == null) {
                        viewModel.preloadNextChapter(chapterId)
                    } else {
                        needsInitialJump = false
                        binding.chapterList.post(IndexedTaskRunnable(initialPageIndex, 2, this))
                    }
                }
            }
        }
    }

    /**
     * Picks the start page from, in order, the parent's in-memory progress, the stored progress,
     * then the detail's last-played percentage for this chapter, each clamped to 0..imgSize-1. A
     * chapter of one image or none starts at 0.
     */
    private fun getInitialPageIndex(): Int {
        val parentFragment = parentFragment as? ComicPlayerFragment ?: return 0
        val value = viewModel.stateFlow.value.contentCache[chapterId]
        val imgTotal = value?.imgTotal
        val imgSize = if (imgTotal != null && imgTotal > 0) imgTotal else value?.images?.size ?: 0
        val property = chapterId
        if (imgSize <= 1) return 0
        val cacheRead = parentFragment.viewModel.stateFlow.value.chapterImageProgress[property]
        return if (cacheRead != null) {
            cacheRead.coerceIn(0, imgSize - 1)
        } else {
            val bookId = parentFragment.viewModel.stateFlow.value.businessId
            val progress = ReaderProgressStore.loadProgress(bookId, property)
            if (progress?.imageIndex != null) {
                progress.imageIndex!!.coerceIn(0, imgSize - 1)
            } else {
                val detail = parentFragment.viewModel.stateFlow.value.detail
                val chapterVo = detail?.lastPlayedChapterVo
                if (chapterVo == null) {
                    0
                } else {
                    val lastPlayedChapterId = chapterVo.lastPlayedChapterId
                    if (lastPlayedChapterId == null || lastPlayedChapterId != property) {
                        0
                    } else {
                        val percent = chapterVo.progress.coerceIn(0.0, 100.0)
                        // A fully read chapter restarts at 0. Otherwise the percentage is mapped
                        // onto the last index; for example, 11 images at 40% gives 10*0.4 = 4.
                        if (percent >= 100.0) {
                            0
                        } else {
                            val roundToInt = ((imgSize - 1) * percent / 100.0).roundToInt()
                            roundToInt.coerceIn(0, imgSize - 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Limits panning to half the extra size the scale adds on each axis. For example, a 400px-wide
     * view at scale 2 may shift at most 200px left or right.
     */
    private fun applyZoomTransform(view: ImageView) {
        val width = (zoomScale - 1.0f) * view.width / 2.0f
        val maxX = width.coerceAtLeast(0.0f)
        val height = (zoomScale - 1.0f) * view.height / 2.0f
        val maxY = height.coerceAtLeast(0.0f)
        panX = panX.coerceIn(-maxX, maxX)
        panY = panY.coerceIn(-maxY, maxY)
        view.scaleX = zoomScale
        view.scaleY = zoomScale
        view.translationX = panX
        view.translationY = panY
    }

    /**
     * If the image under the point is a new one, any previous zoom is reset and the new image's
     * current scale and translation are adopted, with its pivot centered. The gesture is then
     * marked active and the focus is recorded as the start point for pan deltas.
     */
    private fun startZoom(fl: Float, fl2: Float) {
        val findTouchedImage = findTouchedImage(fl, fl2) ?: return
        val property = findTouchedImage.image
        if (zoomedView != property) {
            resetZoom()
            zoomedView = property
            val scaleX = property.scaleX
            zoomScale = if (scaleX > 1.0f) scaleX else 1.0f
            panX = property.translationX
            panY = property.translationY
            property.pivotX = property.width / 2.0f
            property.pivotY = property.height / 2.0f
        }
        isZoomActive = true
        lastTouchX = fl
        lastTouchY = fl2
    }

    /**
     * Restores the zoomed view to identity and lets the parent intercept again. The isInitialized
     * guard covers calls such as onDestroyView that can happen before onLazyCreate wired the list.
     */
    private fun resetZoom() {
        zoomedView?.let {
            it.scaleX = 1.0f
            it.scaleY = 1.0f
            it.translationX = 0.0f
            it.translationY = 0.0f
        }
        zoomedView = null
        zoomScale = 1.0f
        panX = 0.0f
        panY = 0.0f
        isZoomActive = false
        if (::layoutManager.isInitialized) {
            binding.chapterList.parent?.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * Removes any pending hide callback before hiding, so a stale runnable cannot act on a later
     * magnifier session. It also drops the image reference.
     */
    internal fun cancelMagnifier() {
        hideMagnifierRunnable?.let {
            binding.chapterList.removeCallbacks(it)
        }
        hideMagnifierRunnable = null
        magnifierView?.let {
            it.visibility = View.GONE
            it.sourceImage = null
            it.invalidate()
        }
        isMagnifying = false
        if (::layoutManager.isInitialized) {
            binding.chapterList.parent?.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * Places the 168dp magnifier centered on the finger horizontally and 128dp above it, clamped
     * inside the root. For example, at density 3 the diameter is 504px and a touch at x=100 gives
     * 100-252, which is clamped to 0. The magnified point is the touch position clamped to the
     * image bounds.
     */
    internal fun updateMagnifier(touchedImage: TouchedComicImage) {
        val magnifier = magnifierView ?: return
        val diameter = dpToPx(168).toFloat()
        val location = IntArray(2)
        binding.root.getLocationOnScreen(location)
        val left = touchedImage.rawX - location[0].toFloat()
        val top = touchedImage.rawY - location[1].toFloat() - dpToPx(128)
        val maxX = (binding.root.width - diameter).coerceAtLeast(0.0f)
        val maxY = (binding.root.height - diameter).coerceAtLeast(0.0f)
        magnifier.translationX = (left - diameter / 2.0f).coerceIn(0.0f, maxX)
        magnifier.translationY = (top - diameter / 2.0f).coerceIn(0.0f, maxY)
        magnifier.sourceImage = touchedImage.image
        magnifier.panX = touchedImage.x.coerceIn(0.0f, touchedImage.image.width.toFloat())
        magnifier.panY = touchedImage.y.coerceIn(0.0f, touchedImage.image.height.toFloat())
        magnifier.visibility = View.VISIBLE
        magnifier.invalidate()
    }

    /**
     * Converts list-local coordinates to screen coordinates so they can be compared with each
     * image's on-screen position.
     */
    private fun findTouchedImage(x: Float, y: Float): TouchedComicImage? {
        val intArray = IntArray(2)
        binding.chapterList.getLocationOnScreen(intArray)
        val rawX = intArray[0].toFloat() + x
        val intArray2 = IntArray(2)
        binding.chapterList.getLocationOnScreen(intArray2)
        return findMagnifiableImage(x, y, rawX, intArray2[1].toFloat() + y)
    }

    /**
     * Checks both image slots of the item under the point, since a spread item can hold two pages.
     * A slot counts only if it is visible, laid out, has a drawable and contains the point; the
     * first match wins, with coordinates relative to that image.
     */
    internal fun findMagnifiableImage(x: Float, y: Float, rawX: Float, rawY: Float): TouchedComicImage? {
        val imageIds = intArrayOf(R.id.image_view, R.id.image_view_2)
        val findChildViewUnder = binding.chapterList.findChildViewUnder(x, y) ?: return null
        for (i in 0..1) {
            val property = findChildViewUnder.findViewById<ImageView>(imageIds[i])
            if (property != null && property.visibility == View.VISIBLE && property.width > 0 && property.height > 0 && property.drawable != null) {
                val intArray = IntArray(2)
                property.getLocationOnScreen(intArray)
                val x5 = rawX - intArray[0]
                val y5 = rawY - intArray[1]
                if (0.0f <= x5 && x5 <= property.width && 0.0f <= y5 && y5 <= property.height) {
                    return TouchedComicImage(property, x5, y5, rawX, rawY)
                }
            }
        }
        return null
    }

    fun applyReaderSettings(settings: ComicPlayerSettings?) {
        val mode = settings?.readingMode ?: ReadingMode.WEBTOON
        // Two-page spreads apply only to paged modes. AUTO enables them in landscape, and in
        // portrait only on near-square screens with a long-to-short ratio of at most 1.25. For
        // example, 1600x1800 gives 1.125 and turns spreads on, while 1080x2400 gives 2.22 and
        // leaves them off.
        val isDualPageEnabled = if (mode.isPaged()) {
            when (settings?.bookSpreadsMode ?: BookSpreadsMode.AUTO) {
                BookSpreadsMode.OFF -> false
                BookSpreadsMode.ON -> true
                BookSpreadsMode.AUTO -> if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    true
                } else {
                    val displayMetrics = resources.displayMetrics
                    val width2 = displayMetrics.widthPixels
                    val height2 = displayMetrics.heightPixels
                    val minDim = if (width2 > height2) height2 else width2
                    val maxDim = if (width2 < height2) height2 else width2
                    val i2 = minDim
                    val aspectRatio = maxDim.toFloat() / i2.toFloat()
                    i2 > 0 && aspectRatio <= 1.25f
                }
            }
        } else false
        // Turning the magnifier setting off also closes any magnifier that is showing.
        isInteractive = settings?.isMagnifierEnabled ?: true
        if (!isInteractive) {
            cancelMagnifier()
        }
        if (::layoutManager.isInitialized && view != null) {
            // A change of mode or spread setting captures the current page, reconfigures adapter,
            // orientation, direction and snapping, and posts a jump back to that page after
            // relayout. Right-to-left uses the view's layout direction rather than reverseLayout.
            if (readingDirection != mode || isPagedLayout != isDualPageEnabled) {
                val currentPosition = getCurrentPageIndex()
                readingDirection = mode
                isPagedLayout = isDualPageEnabled
                imageAdapter.setLayout(mode, isDualPageEnabled)
                layoutManager.orientation = if (mode == ReadingMode.LEFT_TO_RIGHT || mode == ReadingMode.RIGHT_TO_LEFT) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
                layoutManager.reverseLayout = false
                binding.chapterList.layoutDirection = if (mode == ReadingMode.RIGHT_TO_LEFT) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                if (mode.isPaged()) {
                    if (!snapAttached) {
                        pagerSnapHelper.attachToRecyclerView(binding.chapterList)
                        snapAttached = true
                    }
                } else if (snapAttached) {
                    pagerSnapHelper.attachToRecyclerView(null)
                    snapAttached = false
                }
                binding.chapterList.post(PageJumpTask(this, currentPosition, 0))
            } else {
                imageAdapter.setLayout(mode, isDualPageEnabled)
            }
        } else {
            // Before the view exists, the values are only recorded, and a later call compares
            // against them.
            readingDirection = mode
            isPagedLayout = isDualPageEnabled
            imageAdapter.setLayout(mode, isDualPageEnabled)
        }
    }

    private fun getCurrentPageIndex(): Int {
        return if (::layoutManager.isInitialized) {
            readerController.currentPage
        } else {
            0
        }
    }

    /**
     * Saves progress immediately after a programmatic jump instead of waiting for a scroll
     * callback.
     */
    fun goToPage(p0: Int) {
        if (::layoutManager.isInitialized && imageAdapter.itemCount > 0) {
            readerController.scrollToPage(p0)
            updateProgress(true)
        }
    }

    /**
     * Returns the centroid of all pointers, which serves as the focus for zoom start and panning.
     */
    private fun averageX(e: MotionEvent): Float {
        if (e.pointerCount <= 0) return e.x
        var sum = 0f
        for (i in 0 until e.pointerCount) {
            sum += e.getX(i)
        }
        return sum / e.pointerCount
    }

    private fun averageY(e: MotionEvent): Float {
        if (e.pointerCount <= 0) return e.y
        var sum = 0f
        for (i in 0 until e.pointerCount) {
            sum += e.getY(i)
        }
        return sum / e.pointerCount
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; for example, 168dp at density 2.75
     * gives 462+0.5+0.5, which becomes 463.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Lets the parent chapter pager take swipes only when this list is at its start or end, so
     * paging between chapters happens at the edges. Swipes stay enabled when there is nothing
     * readable to scroll.
     */
    private fun updateScrollLock() {
        val parentFragment = parentFragment as? ComicPlayerFragment ?: return
        val property = chapterId
        if (viewModel.stateFlow.value.currentChapterId == null || property != viewModel.stateFlow.value.currentChapterId) {
            return
        }
        val value = viewModel.stateFlow.value.contentCache[chapterId]
        if (value == null || !value.isAllowRead || value.images.isEmpty()) {
            parentFragment.binding.chapterPager.isUserInputEnabled = true
            return
        }

        val isScrolledToStart = if (readerController.isHorizontal) {
            readerController.recyclerView.computeHorizontalScrollOffset() == 0
        } else {
            readerController.recyclerView.computeVerticalScrollOffset() == 0
        }

        val viewIsTop = isScrolledToStart || readerController.isScrolledToEnd
        parentFragment.binding.chapterPager.isUserInputEnabled = viewIsTop

        val property2 = chapterId
        val hasScrolled = if (readerController.isHorizontal) {
            readerController.recyclerView.computeHorizontalScrollOffset() != 0
        } else {
            readerController.recyclerView.computeVerticalScrollOffset() != 0
        }
        // Progress is reported to the parent only once the list has moved away from its start
        // offset.
        if (hasScrolled) {
            if (parentFragment.viewModel.stateFlow.value.currentChapterId != null && property2 == parentFragment.viewModel.stateFlow.value.currentChapterId) {
                parentFragment.reportReadingProgress()
            }
        }
        updateProgress(false)
    }

    /**
     * Detaches the snap helper and listeners and clears the adapter; imageAdapter is a field, so
     * it outlives the view. The parent's cache entry is removed only if it still points at this
     * instance, so a newer fragment for the same chapter is kept.
     */
    override fun onDestroyView() {
        if (::layoutManager.isInitialized) {
            if (snapAttached) {
                pagerSnapHelper.attachToRecyclerView(null)
                snapAttached = false
            }
            binding.chapterList.removeOnScrollListener(scrollListener)
            binding.chapterList.removeOnItemTouchListener(touchListener)
            binding.chapterList.adapter = null
        }
        resetZoom()
        cancelMagnifier()
        val parentFragment = parentFragment as? ComicPlayerFragment
        if (parentFragment != null) {
            val property = chapterId
            val cache = parentFragment.readerCache
            if (cache != null && cache.fragmentsById[property] === this) {
                cache.fragmentsById.remove(property)
            }
        }
        super.onDestroyView()
    }
}

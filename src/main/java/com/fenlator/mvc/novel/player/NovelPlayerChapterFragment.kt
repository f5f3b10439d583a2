/*
 * Shows one novel chapter inside a parent player fragment, either as one vertically scrolling text
 * body or as horizontal pages cut by estimated character counts. It shares a view model owned by
 * the parent fragment, asks it to load the chapter content, and re-renders on every state
 * emission. Each render applies reader settings, repaginates when needed, shows loading or error
 * text and pushes the selected chapter, title and progress to the parent NovelPlayerFragment.
 * Scrolling and page turns save a progress percentage through the parent, keyed by the chapter id
 * from the fragment arguments.
 */
package com.fenlator.mvc.novel.player

import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenlator.R
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.databinding.FragmentNovelPlayerChapterBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.viewBindings
import kotlin.math.roundToInt

class NovelPlayerChapterFragment : BaseUserPrefsFragment() {
    /**
     * Scoped to the parent fragment, so this fragment, its siblings and the parent all read the
     * same state.
     */
    val viewModel: NovelPlayerViewModel by viewModels({ requireParentFragment() })

    val binding by viewBindings<FragmentNovelPlayerChapterBinding>()

    private var pages: List<String> = emptyList()
    private var pageIndex: Int = 0
    /**
     * Joined string of every input that affects pagination; pages are rebuilt only when it
     * changes, and it is cleared in vertical mode.
     */
    var layoutKey: String? = null
    private var readMode: PageMode? = null
    /**
     * Guards the one-time progress restore after content first arrives; reset whenever the page
     * mode changes.
     */
    private var laidOut = false
    /**
     * A missing argument reads as 0, and ids of 0 or less neither load content nor save progress.
     */
    fun chapterId() = requireArguments().getLong(ARG_CHAPTER_ID)

    override fun getRootView(): View = binding.root

    override val isLazyLoadEnabled: Boolean
        get() = false

    override fun onLazyCreate() {
        super.onLazyCreate()
        binding.root.setOnTouchListener(ReaderTouchListener(this, binding.root))
        binding.scrollView.setOnTouchListener(ReaderTouchListener(this, binding.scrollView))
        binding.linearLayout.setOnTouchListener(ReaderTouchListener(this, binding.linearLayout))
        binding.textView1.setOnTouchListener(ReaderTouchListener(this, binding.textView1))
        binding.textView2.setOnTouchListener(ReaderTouchListener(this, binding.textView2))
        // Every scroll step saves progress, re-decides whether the pager may take swipes and
        // refreshes the parent's chrome.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            saveScrollProgress()
            updateTouchInput()
            (parentFragment as? NovelPlayerFragment)?.updateChrome()
        }
        val chapterId = chapterId()
        if (chapterId > 0) viewModel.loadChapterContent(chapterId)
        this.lifecycleScope.launch {
            viewModel.state.collectLatest { renderChapter(it) }
        }
    }

    fun renderChapter(state: NovelPlayerState) {
        // A missing index defaults to -1, which getOrNull turns into a null chapter, so the title
        // falls back to content or empty.
        val chapter = state.chapters.getOrNull(requireArguments().getInt(ARG_CHAPTER_INDEX, -1))
        val chapterId = chapterId()
        val content = state.contentCache[chapterId]
        val reader = state.settings
        // A mode switch makes the restore block at the end of this method run again for the new
        // layout.
        if (readMode != reader.pageMode) {
            readMode = reader.pageMode
            laidOut = false
        }
        binding.linearLayout.setBackgroundColor(reader.backgroundColor)
        binding.scrollView.setBackgroundColor(reader.backgroundColor)
        binding.scrollView.isVerticalScrollBarEnabled = reader.pageMode == PageMode.VERTICAL_SCROLL
        binding.scrollView.isFillViewport = reader.pageMode == PageMode.HORIZONTAL_PAGE
        val horizontal = dpToPx(reader.horizontalPaddingDp)
        // Top padding reserves 72dp and bottom padding 80dp beyond the setting, e.g. a 16dp
        // setting gives 88dp top and 96dp bottom.
        binding.linearLayout.setPadding(horizontal, dpToPx(72) + dpToPx(reader.verticalPaddingDp), horizontal, dpToPx(reader.verticalPaddingDp) + dpToPx(80))
        binding.textView1.setTextColor(reader.textColor)
        binding.textView2.setTextColor(reader.textColor)
        binding.textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, reader.fontSizeSp)
        binding.textView2.setLineSpacing(0f, reader.lineSpacingMultiplier)
        binding.textView1.text = content?.chapterName ?: chapter?.chapterName.orEmpty()
        // Blank paragraphs are dropped and the rest joined by an empty line; while content is null
        // the body is empty.
        val body = content?.content?.filter { it.isNotBlank() }?.joinToString("\n\n").orEmpty()
        if (reader.pageMode == PageMode.HORIZONTAL_PAGE) {
            val hasContent = content != null
            binding.linearLayout.minimumHeight = binding.scrollView.height.coerceAtLeast(0)
            // View width and height are in the key, so a first layout from size 0 or a rotation
            // repaginates.
            val key = listOf(chapterId, body.hashCode(), reader.fontSizeSp, reader.lineSpacingMultiplier, reader.horizontalPaddingDp, reader.verticalPaddingDp, binding.scrollView.width, binding.scrollView.height).joinToString("|")
            if (key != layoutKey) {
                // Repaginating keeps the reader's place from the old pages; on the first pass the
                // saved progress comes from the parent.
                val progress = if (pages.isNotEmpty()) readProgress else (parentFragment as? NovelPlayerFragment)?.chapterProgress(chapterId) ?: 0f
                pages = if (body.isBlank()) listOf("") else {
                    val metrics = resources.displayMetrics
                    val availableWidth = (binding.scrollView.width.takeIf { it > 0 } ?: metrics.widthPixels) - dpToPx(reader.horizontalPaddingDp * 2)
                    val textWidth = availableWidth.coerceAtLeast(dpToPx(160))
                    val titleHeight = binding.textView1.height.takeIf { it > 0 } ?: dpToPx(32)
                    val viewportHeight = (binding.scrollView.height.takeIf { it > 0 } ?: metrics.heightPixels)
                    // Subtracts a fixed 152dp, both vertical paddings, the title height and 18dp
                    // from the viewport.
                    val availableHeight = viewportHeight - dpToPx(152 + reader.verticalPaddingDp * 2) - titleHeight - dpToPx(18)
                    val textHeight = availableHeight.coerceAtLeast(dpToPx(240))
                    val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, reader.fontSizeSp, metrics)
                    // Estimates a glyph at 0.92 of the text size: 18sp at density 3 is 54px, so
                    // 900px gives 18 chars per line, and with spacing 1.5 a line is 95.58px,
                    // giving 15 lines in 1500px and 270 chars per page.
                    val charWidth = (textSize * 0.92f).coerceAtLeast(1f)
                    val charsPerLine = (textWidth.toFloat() / charWidth).toInt().coerceIn(8, 80)
                    val lineHeight = (textSize * reader.lineSpacingMultiplier * 1.18f).coerceAtLeast(1f)
                    val linesPerPage = (textHeight.toFloat() / lineHeight).toInt().coerceAtLeast(6)
                    val chunks = mutableListOf<String>()
                    var next = charsPerLine * linesPerPage
                    // Pages never hold fewer than 140 characters.
                    if (next < 140) next = 140

                    // Split into pages, preferring a sentence end near the page end, then whitespace.
                    var text = body.trim()
                    while (text.isNotEmpty()) {
                        val i = if (text.length <= next) text.length else {
                            // Searches for a sentence end only between 72% of the budget and the
                            // budget, e.g. characters 194 to 270 when next is 270, and cuts just
                            // after the last one found.
                            val hit = (next * 0.72f).toInt()
                            val last = text.substring(hit, next).indexOfLast { it == '\n' || it == '。' || it == '！' || it == '？' || it == '.' || it == '!' || it == '?' }
                            if (last >= 0) hit + last + 1 else {
                                // Without a sentence end, cuts after the last whitespace if it
                                // lies past half the budget, otherwise hard-cuts at the budget.
                                text.substring(0, next).indexOfLast { char -> char.isWhitespace() }.takeIf { it > next / 2 }?.plus(1) ?: next
                            }
                        }
                        chunks += text.substring(0, i).trim()
                        // Each cut is at least one character, so the loop always shrinks the text
                        // and ends.
                        text = text.substring(i).trimStart()
                    }
                    chunks.ifEmpty { listOf("") }
                }
                pageIndex = percentToPageIndex(progress)
                layoutKey = key
            }
            // Each page is meant to fit the viewport, so the scroll view is kept at the top.
            binding.scrollView.scrollTo(0, 0)
            // Pages stay blank until the chapter content has loaded.
            binding.textView2.text = if (hasContent) pages.getOrNull(pageIndex).orEmpty() else ""
        } else {
            layoutKey = null
            pages = emptyList()
            pageIndex = 0
            binding.textView2.text = body
        }
        // An error is shown only if it belongs to this chapter as the current one.
        val isError = state.error != null && state.currentChapterId == chapterId
        binding.textView3.visibility = if (content == null || isError) View.VISIBLE else View.GONE
        binding.textView3.text = when {
            isError -> state.error
            content == null -> getString(R.string.novel_loading)
            else -> ""
        }
        if (content != null) {
            (parentFragment as? NovelPlayerFragment)?.also { player ->
                val index = requireArguments().getInt(ARG_CHAPTER_INDEX, -1)
                val title = content.chapterName ?: chapter?.chapterName
                val playerState = player.viewModel.state.value
                val current = player.chapterIndex
                // Only the parent's current chapter, or any chapter when the parent has none yet,
                // may change the selection, so neighbouring pages in the pager do not override it.
                if (current < 0 || index == current) {
                    if (chapterId > 0) player.selectedChapterId = chapterId
                    player.selectedChapterTitle = title?.ifBlank { null }
                    if (index >= 0) player.chapterIndex = index
                    // The resolved index replaces the argument index only when it lies inside the
                    // chapter list.
                    val resolved = player.resolveSelectedIndex(playerState, index)
                    if (resolved in playerState.chapters.indices) {
                        player.chapterIndex = resolved
                        player.updateProgress(resolved, playerState.chapters.size)
                    }
                    player.applyReaderState(playerState, if (resolved >= 0) resolved else index)
                }
                player.updateChrome()
            }
        }
        if (!laidOut && content != null) {
            laidOut = true
            // Vertical mode saves progress after a posted layout pass, when the view heights are
            // known.
            if (reader.pageMode == PageMode.HORIZONTAL_PAGE) {
                val progress = (parentFragment as? NovelPlayerFragment)?.chapterProgress(chapterId) ?: 0f
                // Zero progress keeps the first page.
                if (progress > 0f && pages.isNotEmpty()) {
                    pageIndex = percentToPageIndex(progress)
                    binding.textView2.text = pages.getOrNull(pageIndex).orEmpty()
                }
                saveReadProgress()
            } else binding.scrollView.post(::saveScrollProgress)
        }
    }

    /**
     * Page position as a percentage, e.g. page 2 of 5 pages gives 2 * 100 / 4 = 50; one page or
     * none gives 0.
     */
    val readProgress: Float
        get() = if (pages.size <= 1) 0f else pageIndex.coerceIn(0, pages.lastIndex) * 100f / pages.lastIndex

    /**
     * Inverse of readProgress, rounded: 30% with 5 pages gives 1.2, so page 1.
     */
    private fun percentToPageIndex(progress: Float): Int = if (pages.size <= 1) 0 else (progress.coerceIn(0f, 100f) * pages.lastIndex / 100f).roundToInt().coerceIn(0, pages.lastIndex)

    private fun saveReadProgress() {
        val id = chapterId()
        if (id <= 0) return
        viewModel.state.value.contentCache.containsKey(id)
        (parentFragment as? NovelPlayerFragment)?.saveChapterProgress(id, if (pages.size > 1) readProgress else 0f)
    }

    fun saveScrollProgress() {
        val id = chapterId()
        if (id <= 0) return
        // Horizontal mode saves by page index, not scroll offset.
        if (viewModel.state.value.settings.pageMode == PageMode.HORIZONTAL_PAGE) return saveReadProgress()
        viewModel.state.value.contentCache.containsKey(id)
        // Scrollable range is content height minus viewport, e.g. 3000 - 1000; a scrollY of 500
        // saves 25%.
        val scrollable = (binding.linearLayout.height - binding.scrollView.height).coerceAtLeast(0)
        val read = if (scrollable > 0) binding.scrollView.scrollY * 100f / scrollable else 0f
        (parentFragment as? NovelPlayerFragment)?.saveChapterProgress(id, read)
    }

    fun turnPage(delta: Int) {
        val parent = parentFragment as? NovelPlayerFragment
        // With no pages, as in vertical mode, a tap opens or closes the menu.
        if (pages.isEmpty()) return parent?.toggleMenu() ?: Unit
        val target = pageIndex + delta
        // Stepping past either end opens the adjacent chapter through the parent; a delta of 0
        // does nothing.
        if (target !in pages.indices) {
            if (delta < 0) parent?.openChapter(parent.chapterIndex - 1)
            else if (delta > 0) parent?.openChapter(parent.chapterIndex + 1)
            return
        }
        pageIndex = target
        binding.textView2.text = pages[pageIndex]
        binding.scrollView.scrollTo(0, 0)
        saveReadProgress()
    }

    fun updateTouchInput() {
        val horizontal = viewModel.state.value.settings.pageMode == PageMode.HORIZONTAL_PAGE
        val parent = parentFragment as? NovelPlayerFragment
        if (horizontal) parent?.viewBinding?.pager?.isUserInputEnabled = false
        else {
            // The pager gets swipes when the scroll view is at its top or bottom or cannot scroll,
            // handing edge swipes to chapter paging; horizontal mode always blocks them.
            val canScroll = binding.scrollView.canScrollVertically(-1) && binding.scrollView.canScrollVertically(1)
            parent?.viewBinding?.pager?.isUserInputEnabled = !canScroll
        }
    }

    /**
     * Truncates toward zero.
     */
    private fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

    companion object {
        private const val ARG_CHAPTER_INDEX = "chapter_index"
        private const val ARG_CHAPTER_ID = "chapter_id"
    }
}

/*
 * Hosts the novel reader: it restores saved reader settings, loads the book named by the activity
 * intent into NovelPlayerViewModel and shows one NovelPlayerChapterFragment per chapter in a
 * ViewPager2. Page changes update chapterIndex and call selectChapter unless suppressPageSync is
 * set, while ObserveDataCoroutine, launched in the view's lifecycle scope, follows the view model
 * state. Showing or hiding the bottom bar posts PlayerLayoutTask, which moves the pager clear of
 * the bar and re-renders the pages. The settings JSON and per-chapter progress share the
 * novel_reader preferences, and each buy popup leaves a PendingUnlock that restorePendingUnlock
 * reloads.
 */
package com.fenlator.mvc.novel.player

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.model2.ChapterContentBean
import app.model4.DetailChapterItem
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.common.popup.GoldCoinBuyPopup
import com.fenlator.common.popup.MemberBuyPopup
import com.lxj.xpopup.core.PopupInfo
import com.fenlator.databinding.FragmentNovelPlayerBinding
import com.google.gson.Gson
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.viewBindings
import kotlin.jvm.internal.Ref

class NovelPlayerFragment : BaseUserPrefsFragment() {
    // Scoped to this fragment's own ViewModelStore
    val viewModel: NovelPlayerViewModel by viewModels()

    private val binding by viewBindings<FragmentNovelPlayerBinding>()

    /** The views of fragment_novel_player that the reader drives. */
    class Views(root: View) {
        val pager: ViewPager2 = root.findViewById(R.id.reader_pager)
        val bar: LinearLayout = root.findViewById(R.id.bottom_bar)
        val guideView: View = root.findViewById(R.id.guide_view)
        val emptyText: TextView = root.findViewById(R.id.empty_text)
        val directory: TextView = root.findViewById(R.id.directory)
        val settings: TextView = root.findViewById(R.id.settings)
    }

    /**
     * Lazy, so the findViewById lookups run on first use, once binding.root exists.
     */
    val viewBinding by lazy { Views(binding.root) }
    /**
     * As a FragmentStateAdapter of this fragment, its pages live in the child fragment manager
     * that PlayerLayoutTask walks.
     */
    val pagerAdapter by lazy { ChapterPagerAdapter(this) }

    var lastStatsBusinessId: Long? = null
    var initialScrollDone = false
    var pagerReady = false
    var favoriteIcon: View? = null
    var subscriptionToastPending = false
    var lastSubscribed: Boolean? = null
    /**
     * Set by each buy popup to its chapter, that chapter's list index (-1 if absent) and 1 for the
     * member popup or 2 for the coin popup; a newer popup replaces it.
     */
    var pendingUnlock: PendingUnlock? = null
    var lastRequestedChapter: Long? = null
    val unlockState = mutableMapOf<Long, Int>()
    var currentChapterId: Long? = null
    /**
     * Compared with the current chapter in saveReadingProgress: an unforced save runs only when
     * the two differ.
     */
    var selectedChapterId = 0L
    /**
     * Left unchanged when the state has no chapter at the index, so the shown title does not blank
     * out.
     */
    var selectedChapterTitle: String? = null
    /**
     * Stays -1 until a page is selected; updateProgress then shows the title without a count.
     */
    var chapterIndex = -1
    var hasShownGuide = false
    /**
     * While true, onPageSelected returns at once, so a pager move made in code leaves chapterIndex
     * and the view model selection alone.
     */
    var suppressPageSync = false
    /**
     * Touch-down point and time, written on ACTION_DOWN by TapDetectTouchListener and checked on
     * ACTION_UP.
     */
    var downX = 0f
    var downY = 0f
    var downTime = 0L
    /**
     * Event time of the last tap that toggled the menu; an ACTION_UP with the same time is
     * ignored, so one tap toggles the menu only once.
     */
    var lastTapTime = 0L
    /**
     * A Lazy read through .value, so requireContext runs at the first touch, when the fragment is
     * attached.
     */
    val tapSlop = lazy { ViewConfiguration.get(requireContext()).scaledTouchSlop }

    /** An unlock waiting for its chapter's readable content. */
    data class PendingUnlock(val chapterId: Long, val chapterIndex: Int, val state: Int)

    override fun getRootView(): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved settings go into the state before loadInitial, so the first render already uses
        // them; with nothing saved, the defaults stay.
        readerPrefs().getString(KEY_SETTINGS, null)?.let { saved ->
            viewModel._uiState.update { it.copy(settings = Gson().fromJson(saved, NovelReaderSettings::class.java)) }
        }
        // Arguments come from the activity intent. businessType defaults to 2, businessId falls
        // back to the "id" extra and then to 0, a chapterId of 0 or less becomes null,
        // chapterIndex defaults to -1 and preferOffline to false.
        val args = requireActivity().intent
        viewModel.loadInitial(
            args.getIntExtra("businessType", 2),
            args.getLongExtra("businessId", args.getLongExtra("id", 0L)),
            args.getLongExtra("chapterId", 0L).takeIf { it > 0L },
            args.getIntExtra("chapterIndex", -1),
            args.getBooleanExtra("preferOffline", false)
        )
        viewBinding.pager.adapter = pagerAdapter
        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (suppressPageSync) return
                chapterIndex = position
                viewModel.selectChapter(position)
            }
        })
        // A tap on the shown bar is its buttons'; in page mode the page's own touch listener toggles the menu.
        binding.rootView.onReaderTap = { _, y ->
            if (!(viewBinding.bar.isVisible && y >= viewBinding.bar.top) && viewModel.state.value.settings.pageMode != PageMode.HORIZONTAL_PAGE) toggleMenu()
        }
        viewBinding.directory.setOnClickListener { showCatalog() }
        viewBinding.settings.setOnClickListener(ReaderSettingsClickListener(this, 0))
        // Tied to the view lifecycle, so observing stops when the view is destroyed and starts
        // again with the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { ObserveDataCoroutine() }
    }

    fun toggleMenu() = if (viewBinding.bar.isVisible) hideMenu() else showMenu()

    fun hideMenu() {
        viewBinding.bar.isVisible = false
        // Posted rather than run, so PlayerLayoutTask reads the bar after the visibility change
        // has been laid out.
        viewBinding.pager.post(PlayerLayoutTask(this, 0))
    }

    fun showMenu() {
        viewBinding.bar.isVisible = true
        viewBinding.pager.post(PlayerLayoutTask(this, 0))
    }

    fun refreshPageLayout() = viewBinding.pager.post(ViewRefreshRunnable(this, 1))

    fun hideEmptyState() {
        viewBinding.emptyText.isVisible = false
    }

    /** Moves the pager to chapter [index]; the page callback selects it in the view model. */
    fun openChapter(index: Int) {
        val chapters = viewModel.state.value.chapters
        if (index !in chapters.indices) return
        // Moves without smooth scrolling. selectChapter is also called here because ViewPager2
        // fires no onPageSelected when the pager is already at index; when the callback does fire,
        // selection runs twice.
        viewBinding.pager.setCurrentItem(index, false)
        chapterIndex = index
        viewModel.selectChapter(index)
    }

    /**
     * The current chapter's position wins, then index if it is in range, then
     * state.currentChapterIndex. Example: ids [5, 7, 9] with currentChapterId 9 give 2; with no
     * matching id and index 4 out of range, currentChapterIndex is returned.
     */
    fun resolveSelectedIndex(state: NovelPlayerState, index: Int = chapterIndex): Int =
        state.chapters.indexOfFirst { it.chapterId == state.currentChapterId }.takeIf { it >= 0 }
            ?: index.takeIf { it in state.chapters.indices } ?: state.currentChapterIndex

    /** Applies the reader colours and brightness and shows the chapter title. */
    fun applyReaderState(state: NovelPlayerState, index: Int) {
        val settings = state.settings
        binding.root.setBackgroundColor(settings.backgroundColor)
        // The attributes are reassigned because the window applies changes only when they are set.
        // A negative brightness becomes -1f (follow the system); otherwise 0..255 is scaled, so 51
        // gives 0.2.
        requireActivity().window.attributes = requireActivity().window.attributes.apply {
            screenBrightness = if (settings.brightness < 0) -1f else settings.brightness / 255f
        }
        binding.root.keepScreenOn = settings.keepScreenOn
        selectedChapterTitle = state.chapters.getOrNull(index)?.chapterName ?: selectedChapterTitle
        updateChrome()
    }

    fun updateProgress(index: Int, count: Int) {
        // Example: the title "Rain" at index 2 of 10 chapters reads "Rain 3/10"; with no chapters
        // or an index of -1, only the title is shown.
        titleLayout?.setTitleText(if (count > 0 && index >= 0) "${selectedChapterTitle.orEmpty()} ${index + 1}/$count" else selectedChapterTitle.orEmpty())
    }

    fun updateChrome() = updateProgress(chapterIndex, viewModel.state.value.chapters.size)

    /** The chapter on screen is locked: the member popup offers its unlock, once per chapter. */
    fun onChapterReady(chapter: DetailChapterItem?) {
        val id = chapter?.chapterId ?: return
        lastRequestedChapter = id
        showMemberBuyPopup(chapter)
    }

    /**
     * The member purchase for [chapter] (the current one when null), its tab chosen by the chapter's permission; its
     * coin button opens the coin popup and a finished purchase reloads the chapter (UnlockPopupCallback).
     */
    fun showMemberBuyPopup(chapter: DetailChapterItem?) {
        val state = viewModel.state.value
        // Falls back to the current chapter; with neither, there is no popup and no pending
        // unlock.
        val chapterId = chapter?.chapterId ?: state.currentChapterId ?: return
        pendingUnlock = PendingUnlock(chapterId, state.chapters.indexOfFirst { it.chapterId == chapterId }, 1)
        val popup = MemberBuyPopup(requireContext(), state.businessType)
        // The callback holds the state captured when the popup opens, not later updates.
        popup.setOnPopupClickListener(UnlockPopupCallback(this, state, chapterId))
        popup.a = PopupInfo().apply { h = true }
        popup.q()
        // Only permission 1 or 2 preselects a pay type, and only after the popup has been shown;
        // other values keep the popup's own default.
        chapter?.permission?.takeIf { it == 1 || it == 2 }?.let { popup.selectPayType(it) }
    }

    /** The coin purchase of chapter [chapterId]: its member and top-up offers and an unlock reload (BuyPopupCallback). */
    fun showGoldCoinBuyPopup(businessId: Long, chapterId: Long, businessType: Int) {
        // Replaces any pending member unlock; state 2 marks the coin path.
        pendingUnlock = PendingUnlock(chapterId, viewModel.state.value.chapters.indexOfFirst { it.chapterId == chapterId }, 2)
        val popup = GoldCoinBuyPopup(requireContext(), businessType, businessId, chapterId)
        popup.setOnPopupClickListener(BuyPopupCallback(this, chapterId))
        popup.a = PopupInfo().apply { h = true }
        popup.q()
    }

    fun restorePendingUnlock() {
        val unlock = pendingUnlock ?: return
        // Runs in the view model's scope, so the reload is not cancelled with the view;
        // pendingUnlock stays set, so a later call reloads the same chapter again.
        viewModel.viewModelScope.launch { RefreshAfterUnlockCoroutine(viewModel, unlock.chapterId, unlock.chapterIndex)() }
    }

    fun refresh() {
        val state = viewModel.state.value
        // Reloads the same book at the current chapter id and index; preferOffline is not passed.
        viewModel.loadInitial(state.businessType, state.businessId, state.currentChapterId, state.currentChapterIndex)
    }

    fun playChapter(businessId: Long, chapterId: Long, businessType: Int) {
        // Index -1, so only the chapter id positions the new book.
        viewModel.loadInitial(businessType, businessId, chapterId, -1)
    }

    /**
     * Example: index 0 of 12 chapters named "Intro" gives "1/12 Intro"; an out-of-range index
     * gives the count with no name.
     */
    fun formatChapterTitle(chapters: List<DetailChapterItem>, index: Int): String =
        "${index + 1}/${chapters.size} ${chapters.getOrNull(index)?.chapterName.orEmpty()}"

    fun applySettings(settings: NovelReaderSettings, showPanel: Boolean) {
        // Updates the state, saves the JSON with apply(), which writes asynchronously, and posts a
        // relayout; showPanel also shows the bar, which posts a second layout task.
        viewModel._uiState.update { it.copy(settings = settings) }
        readerPrefs().edit().putString(KEY_SETTINGS, Gson().toJson(settings)).apply()
        viewBinding.pager.post(PlayerLayoutTask(this, 0))
        if (showPanel) showMenu()
    }

    /**
     * Stored under progress_<chapterId>; returns 0 when the chapter was never saved.
     */
    fun chapterProgress(chapterId: Long): Float = readerPrefs().getFloat("progress_$chapterId", 0f)

    fun saveChapterProgress(chapterId: Long, progress: Float) {
        readerPrefs().edit().putFloat("progress_$chapterId", progress).apply()
        // The pager lays out the chapters beside the one being read too: only the one being read is reported.
        if (chapterId != viewModel.state.value.currentChapterId) return
        // Reported on the view model scope with a fresh state snapshot, so leaving the screen does
        // not cancel it.
        viewModel.viewModelScope.launch { ReportReadHistoryCoroutine(viewModel, viewModel.state.value, chapterId, progress)() }
    }

    fun saveReadingProgress(force: Boolean) {
        val id = viewModel.state.value.currentChapterId ?: return
        // The value is re-read from preferences, so this stores and reports the last saved
        // progress again rather than measuring the page. Unforced calls skip the chapter equal to
        // selectedChapterId.
        if (force || id != selectedChapterId) saveChapterProgress(id, chapterProgress(id))
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; this one file holds the settings JSON and every progress
     * key.
     */
    private fun readerPrefs() = requireContext().getSharedPreferences("novel_reader", 0)

    fun openComments() {
        ToastUtils.showShort(getString(R.string.book_comment_guide))
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5, truncated to 5.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun getTextColor(): Int = viewModel.state.value.settings.textColor

    fun createSectionHeader(text: String): TextView = TextView(requireContext()).apply {
        this.text = text
        textSize = 14f
        setTextColor(getTextColor())
        setPadding(0, dpToPx(12), 0, dpToPx(4))
    }

    fun createSelectorBackground(selected: Boolean): Drawable = roundedBackground(
        ContextCompat.getColor(requireContext(), if (selected) com.fenlator.mvc.R.color.novel_accent else com.fenlator.mvc.R.color.novel_surface),
        dpToPx(8)
    )

    fun createChoiceBackground(color: Int, selected: Boolean): Drawable =
        (roundedBackground(color, dpToPx(8)) as GradientDrawable).apply {
            if (selected) setStroke(dpToPx(2), ContextCompat.getColor(requireContext(), com.fenlator.mvc.R.color.novel_accent))
        }

    /** The chapter list: order, cached-only filter and a tap opens the chapter. */
    private fun showCatalog() {
        val state = viewModel.state.value
        // The lambdas capture these Ref holders rather than values, so the button actions can read
        // and replace the flags, the adapter and the list after they are created.
        val reversed = Ref.BooleanRef()
        val cachedOnly = Ref.BooleanRef()
        val adapterRef = Ref.ObjectRef<CatalogAdapter>()
        val listRef = Ref.ObjectRef<RecyclerView>()
        val orderButton = Ref.ObjectRef<TextView>()
        val cachedButton = Ref.ObjectRef<TextView>()
        // Both flags start false, so the first rows are all chapters in order.
        val adapter = CatalogAdapter(this, state, buildCatalogIndices(state, reversed, cachedOnly))
        adapterRef.element = adapter
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            orderButton.element = catalogButton(getString(2131953042)).apply {
                setOnClickListener { ToggleOrderAction(this@NovelPlayerFragment, state, reversed, cachedOnly, orderButton, adapterRef, listRef)() }
            }
            cachedButton.element = catalogButton(getString(2131953049)).apply {
                setOnClickListener { ToggleCachedOnlyAction(this@NovelPlayerFragment, state, cachedOnly, reversed, cachedButton, adapterRef, listRef)() }
            }
            // The two buttons share one 48dp row above the list.
            addView(LinearLayout(context).apply {
                addView(orderButton.element, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
                addView(cachedButton.element, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply { leftMargin = dpToPx(8) })
                setPadding(dpToPx(16), dpToPx(8), dpToPx(16), 0)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(56)))
            listRef.element = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            addView(listRef.element, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(420)))
        }
        // Stored on the adapter after show(), so row clicks can hand this dialog to the presenter.
        adapter.dialog = AlertDialog.Builder(requireContext()).setView(content).show()
        RefreshCatalogAction(adapterRef, listRef)()
    }

    /** A catalogue button: its word centred on the accent colour. */
    private fun catalogButton(word: String) = TextView(requireContext()).apply {
        text = word
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = roundedBackground(ContextCompat.getColor(context, com.fenlator.mvc.R.color.novel_accent), dpToPx(8))
    }

    /** One row a chapter; [chapterIndices] maps rows to chapter indices. */
    class CatalogAdapter(
        private val fragment: NovelPlayerFragment,
        val state: NovelPlayerState,
        var chapterIndices: List<Int>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Null until showCatalog assigns it; clicks before then do nothing.
         */
        var dialog: AlertDialog? = null
        /**
         * DialogButtonClickListener2 calls it with a chapter index and the dialog.
         */
        val presenter = DialogSelectionHandler(fragment)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                setPadding(fragment.dpToPx(16), fragment.dpToPx(12), fragment.dpToPx(16), fragment.dpToPx(12))
                minHeight = fragment.dpToPx(48)
                gravity = Gravity.CENTER_VERTICAL
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows go through chapterIndices, so a reversed or filtered list still binds the right
            // chapter.
            val index = chapterIndices[position]
            (holder.itemView as TextView).apply {
                text = state.chapters.getOrNull(index)?.chapterName
                // Compared with the index in the state captured when the catalogue opened.
                isSelected = index == state.currentChapterIndex
                // The current chapter's row is in the accent colour.
                setTextColor(if (isSelected) ContextCompat.getColor(context, com.fenlator.mvc.R.color.novel_accent) else Color.BLACK)
                // The listener gets the chapter index, not the row position.
                setOnClickListener(DialogButtonClickListener2(this@CatalogAdapter, index))
            }
        }

        override fun getItemCount() = chapterIndices.size
    }

    /** One NovelPlayerChapterFragment a chapter. */
    class ChapterPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private var chapters: List<DetailChapterItem> = emptyList()
        var position = 0
        private var cache: Map<Long, ChapterContentBean> = emptyMap()
        private var pager: RecyclerView? = null

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            pager = recyclerView
        }

        fun bind(chapters: List<DetailChapterItem>, position: Int) {
            // Only a change in the sequence of chapter ids rebuilds the pages; the same ids with
            // other fields changed just swap the list without notifying. position is stored on
            // every call.
            if (this.chapters != chapters) {
                val sameIds = this.chapters.map { it.chapterId } == chapters.map { it.chapterId }
                this.chapters = chapters
                if (!sameIds) notifyDataSetChanged()
            }
            this.position = position
        }

        fun updateCache(cache: Map<Long, ChapterContentBean>) {
            this.cache = cache
            notifyItemRangeChanged(0, chapters.size)
        }

        fun unlockChapter(index: Int, payload: Any?) = notifyItemChanged(index, payload)

        override fun getItemCount() = chapters.size

        /**
         * Stable ids are the chapter ids, so saved page fragments follow their chapter when the
         * list changes; a null id falls back to the position.
         */
        override fun getItemId(position: Int) = chapters.getOrNull(position)?.chapterId ?: position.toLong()

        /**
         * Must agree with getItemId, since FragmentStateAdapter uses it to decide which saved
         * pages to keep.
         */
        override fun containsItem(itemId: Long) = chapters.any { it.chapterId == itemId }

        override fun createFragment(position: Int): Fragment = NovelPlayerChapterFragment().apply {
            arguments = bundleOf("chapter_index" to position, "chapter_id" to (chapters[position].chapterId ?: 0L))
        }
    }

    companion object {
        private const val KEY_SETTINGS = "novel_reader_settings"

        /** Applies [settings], rewrites the three labels and marks the selected page mode and colour buttons. */
        fun applyReaderSettings(
            settingsRef: Ref.ObjectRef<NovelReaderSettings>,
            fragment: NovelPlayerFragment,
            fontSizeLabel: TextView,
            lineSpacingLabel: TextView,
            brightnessLabel: TextView,
            pageModeButtons: ArrayList<*>,
            colorButtons: ArrayList<*>,
            colorPresets: List<*>,
            settings: NovelReaderSettings
        ) {
            settingsRef.element = settings
            // Each label string takes one format argument: the font size in whole sp, the line
            // spacing as a percentage (1.5 gives 150) and the brightness, where a negative system
            // value is shown as 127.
            fontSizeLabel.text = fragment.getString(2131953463, settings.fontSizeSp.toInt())
            lineSpacingLabel.text = fragment.getString(2131953464, (settings.lineSpacingMultiplier * 100).toInt())
            brightnessLabel.text = fragment.getString(2131953462, if (settings.brightness < 0) 127 else settings.brightness)
            // Each page-mode button's tag holds its PageMode; only the matching button gets the
            // accent background.
            pageModeButtons.filterIsInstance<View>().forEach { it.background = fragment.createSelectorBackground(it.tag == settings.pageMode) }
            // Buttons and presets pair by position; a button with no preset at its index keeps its
            // background, and the one at colorPosition gets the border.
            colorButtons.filterIsInstance<View>().forEachIndexed { index, button ->
                val preset = colorPresets.getOrNull(index) as? ReaderColorPresets.ColorPreset ?: return@forEachIndexed
                button.background = fragment.createChoiceBackground(preset.backgroundColor, index == settings.colorPosition)
            }
            // Saves the settings and relays out the pages without showing the bottom bar.
            fragment.applySettings(settings, showPanel = false)
        }

        /** A check box row; toggling it applies [update]'s settings. */
        fun addFilterCheckBox(
            parent: LinearLayout,
            fragment: NovelPlayerFragment,
            settingsRef: Ref.ObjectRef<NovelReaderSettings>,
            fontSizeLabel: TextView,
            lineSpacingLabel: TextView,
            brightnessLabel: TextView,
            pageModeButtons: ArrayList<View>,
            colorButtons: ArrayList<View>,
            colorPresets: List<ReaderColorPresets.ColorPreset>,
            label: String,
            checked: Boolean,
            update: (Boolean) -> NovelReaderSettings
        ) {
            parent.addView(CheckBox(parent.context).apply {
                text = label
                isChecked = checked
                // Every toggle rebuilds the whole settings from update and applies them again
                // through applyReaderSettings.
                setOnCheckedChangeListener(PresetCheckListener(update, settingsRef, fragment, fontSizeLabel, lineSpacingLabel, brightnessLabel, pageModeButtons, colorButtons, colorPresets))
            })
        }

        /**
         * Filters before reversing. Example: chapters a, b, c with a and c cached and both flags
         * on give [2, 0].
         */
        fun buildCatalogIndices(state: NovelPlayerState, reversed: Ref.BooleanRef, cachedOnly: Ref.BooleanRef): List<Int> =
            state.chapters.indices
                .filter { !cachedOnly.element || state.chapters[it].chapterId in state.cachedChapterIds }
                .let { if (reversed.element) it.reversed() else it }

        fun scrollCatalogToCurrent(adapter: Ref.ObjectRef<CatalogAdapter>, recyclerView: Ref.ObjectRef<RecyclerView>) {
            // Becomes -1 when there is no adapter or the current chapter is not among the rows; it
            // is coerced to 0, so the list then shows its top.
            val row = adapter.element?.let { it.chapterIndices.indexOf(it.state.currentChapterIndex) } ?: -1
            recyclerView.element?.scrollToPosition(row.coerceAtLeast(0))
        }

        fun findTextView(id: Int, root: View): TextView = root.findViewById(id)

        fun roundedBackground(color: Int, radiusPx: Int): Drawable = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radiusPx.toFloat()
        }
    }
}

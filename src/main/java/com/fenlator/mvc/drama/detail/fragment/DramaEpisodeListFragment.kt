package com.fenlator.mvc.drama.detail.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.media3.common.MediaItem
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.model2.MediaChapterBean
import app.prefs.AppSettings
import com.fenlator.databinding.ItemDramaEpisodeGridBinding
import com.fenlator.databinding.LayoutPlayAllBinding
import app.ui.listener.MultiClickListener
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvc.drama.detail.item.EpisodeGridItemBinder
import com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel
import common.result.CommonResult
import recycler.ItemAdapter
import javax.inject.Inject

/**
 * The Episodes tab of a drama's detail page: every chapter of the drama in one list, each row with
 * its number, title, duration, lock and offline marks and the part already heard. A tap plays the
 * chapter through the detail page, which starts it and opens the player; the row's menu offers the
 * chapter's actions. The chapters come from the detail page's DramaDetailViewModel, so the player
 * queue the detail page builds is this list.
 */
class DramaEpisodeListFragment : DramaEpisodeListHiltFragment<MediaChapterBean>() {

    internal val logTag = DramaEpisodeListFragment::class.simpleName

    val viewModel: DramaDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var playerController: PlayerController

    /** The detail page's view model, which holds the drama and its chapters. */
    val detailViewModel: DramaDetailViewModel get() = viewModel

    val pageSize = 20

    /** The drama's chapter count as the server gives it, else the chapters shown. */
    val totalChapterCount: Int
        get() = viewModel.detail.value?.getTotalChapterNum() ?: adapter.items.size

    fun getEpisodeCount(): Int = totalChapterCount

    @JvmName("episodeRecyclerView")
    fun getRecyclerView(): RecyclerView = recyclerView

    /** All chapters arrive with the first page, so there is no next page to load. */
    override fun isLoadMoreEnabled(): Boolean = false

    override suspend fun getData(page: Int): CommonResult<List<MediaChapterBean>> {
        val result = viewModel.loadSongs(1)
        result.data?.let {
            applyProgress(viewModel.dramaId, it)
            runCatching { updateOfflineState(viewModel.dramaId, it) }
        }
        return result
    }

    /** The rows follow the player: the chapter that plays is marked, and its progress bar moves. */
    override fun onLazyCreate() {
        super.onLazyCreate()
        viewLifecycleOwner.lifecycleScope.launch { observePlayState() }
        viewLifecycleOwner.lifecycleScope.launch { observePlayProgress() }
    }

    override fun setupAdapter(adapter: ItemAdapter<MediaChapterBean>) {
        adapter.register(
            item = EpisodeGridItemBinder(requireActivity(), EpisodeListener(this)),
            binding = ItemDramaEpisodeGridBinding::class,
            data = MediaChapterBean::class,
        )
    }

    /** Marks each chapter with the share of it this member has heard. */
    fun applyProgress(dramaId: Long, chapters: List<MediaChapterBean>) {
        for (chapter in chapters) {
            chapter.progressPercent = AppSettings.instance.getChapterProgress(dramaId, chapter.chapterId)?.progressPercent ?: 0.0
        }
    }

    /** The row index of the chapter [chapterId], or -1. */
    fun indexOfEpisode(chapterId: Long?): Int = adapter.items.indexOfFirst { it.chapterId == chapterId }

    /** Plays [item], resuming where this member left it, and opens the player. */
    fun playEpisode(item: MediaChapterBean?, position: Int) {
        item ?: return
        val detail = parentFragment as? DramaDetailFragment ?: return
        val index = indexOfEpisode(item.chapterId).takeIf { it >= 0 } ?: position
        adapter.items.forEachIndexed { i, chapter -> chapter.isSelected = i == index }
        adapter.notifyDataSetChanged()
        detail.onChapterPlayerOpened(item.progressPercent, item.chapterId, viewModel.dramaId)
    }

    /** Plays [item] out of [list], the chapters shown; the player queue is the drama's chapter list. */
    fun playWithList(item: MediaChapterBean, position: Int, list: List<MediaChapterBean>) {
        playEpisode(item, list.indexOf(item).takeIf { it >= 0 } ?: position)
    }

    /** Chapters [start] to [end] of the drama (by chapter number), as the range picker offers them. */
    data class EpisodeRange(val start: Int, val end: Int)

    /** The range the list shows, once one is picked. */
    var selectedRange: EpisodeRange? = null

    /** The range picker while it is up. */
    var rangePopup: PopupWindow? = null

    /** Shows or ends the loading dialog. */
    fun setLoading(loading: Boolean) = if (loading) showLoading(false) else dismissLoading()

    /** The chapters of [range]; a failed request throws with the server's message. */
    suspend fun fetchEpisodes(range: EpisodeRange): List<MediaChapterBean> {
        // The chapter list's start and end chapter numbers (the two arguments after the page size).
        val result = viewModel.fetchSongPage(1, 1, range.end - range.start + 1, range.start, range.end, appendToList = false)
        if (!result.isSuccess()) throw IllegalStateException(result.msg)
        return result.data.orEmpty()
    }

    /** The bar above the list: play all, the episode search and the range picker. */
    var playAllBinding: LayoutPlayAllBinding? = null

    /** The range picker's control turns while its popup is up. */
    fun setRangeExpanded(expanded: Boolean) {
        playAllBinding?.layoutRange?.rotation = if (expanded) 180f else 0f
    }

    override fun createContentView(): View {
        val root = super.createContentView() as ViewGroup
        val bar = LayoutPlayAllBinding.inflate(layoutInflater, root, false)
        bar.firstImage.setOnClickListener(app.ui2.ClickDispatcher(13, this))
        bar.titleText.setOnClickListener(app.ui2.ClickDispatcher(13, this))
        bar.secondImage.setOnClickListener(com.fenlator.customer.service.v3.ClickDispatcher(7, this))
        bar.layoutRange.setOnClickListener(MultiClickListener(11, this))
        root.addView(bar.root, 0)
        playAllBinding = bar
        return root
    }

    /** The list's rows for [episodes]: one row a chapter. */
    fun toAdapterItems(episodes: List<MediaChapterBean>): List<MediaChapterBean> = episodes

    /** Keeps the chapter selected in the list selected among [items]. */
    fun updateSelection(items: List<MediaChapterBean>) {
        val selectedId = adapter.items.firstOrNull { it.isSelected }?.chapterId
        items.forEach { it.isSelected = it.chapterId == selectedId }
    }

    fun headerController() = HeaderController()

    /** The list's header on the detail page: the episodes tab, whose title counts the chapters. */
    inner class HeaderController {
        fun refresh() {
            val detail = parentFragment as? DramaDetailFragment ?: return
            detail.binding.tabLayout.getTabAt(0)?.let { detail.bindTabTitle(it, 0, totalChapterCount) }
        }
    }

    /** What the rows report: a tap on a chapter plays it. */
    class EpisodeListener(val fragment: DramaEpisodeListFragment) {
        fun onEpisodeClick(item: MediaChapterBean, position: Int) = fragment.playEpisode(item, position)
    }

    /** Chapters [first] to [last] by chapter number, as a refresh after an unlock reloads them. */
    data class PageRange(val first: Int, val last: Int)

    /** Page [page] of the drama's chapters ([pageSize] a page); a failed request throws with the server's message. */
    suspend fun loadEpisodes(page: Int): List<MediaChapterBean> {
        val result = viewModel.fetchSongPage(1, page, pageSize, null, null, appendToList = false)
        if (!result.isSuccess()) throw IllegalStateException(result.msg)
        return result.data.orEmpty()
    }

    /** The episode search's next page. */
    suspend fun loadChapterPage(page: Int): List<MediaChapterBean> = loadEpisodes(page)

    /** The chapters numbered [range].first to [range].last, with the server's current lock state. */
    suspend fun loadPageRange(range: PageRange): List<MediaChapterBean> {
        val result = viewModel.fetchSongPage(1, 1, maxOf(range.last, pageSize), null, null, appendToList = false)
        if (!result.isSuccess()) return emptyList()
        return filterEpisodes(result.data.orEmpty()).filter { (it.chapterNum ?: 0) in range.first..range.last }
    }

    /** Each chapter once, in the server's order. */
    fun filterEpisodes(episodes: List<MediaChapterBean>): List<MediaChapterBean> = episodes.distinctBy { it.chapterId }

    /** The list's rows for chapters the server gave: one row a chapter. */
    fun List<MediaChapterBean>.toChapterBeans(): List<MediaChapterBean> = toList()

    /** The chapters in chapter-number order. */
    fun sortChapters(chapters: List<MediaChapterBean>): List<MediaChapterBean> = chapters.sortedBy { it.chapterNum ?: Int.MAX_VALUE }

    /** A chapter picked in the episode search: it plays out of [options], the chapters the search had loaded. */
    fun selectChapter(item: MediaChapterBean, index: Int, options: List<MediaChapterBean>) {
        recyclerView.scrollToPosition(indexOfEpisode(item.chapterId).takeIf { it >= 0 } ?: index)
        playWithList(item, index, options)
    }

    /** Every chapter of the drama for "play all", with this member's progress; null (after a message) when the load fails. */
    suspend fun fetchEpisodesForPlaylist(): List<MediaChapterBean>? {
        setLoading(true)
        val result = runCatching { viewModel.loadSongs(1) }.getOrNull()
        setLoading(false)
        if (result == null || !result.isSuccess()) {
            ToastUtils.showShort(result?.msg ?: getString(R.string.drama_load_failed))
            return null
        }
        return result.data.orEmpty().also { applyProgress(viewModel.dramaId, it) }
    }

    private var rangePopupShowing = false

    /** Whether the range picker is up. */
    fun setPopupShowing(showing: Boolean) {
        rangePopupShowing = showing
    }

    var popupWindow: PopupWindow?
        get() = rangePopup
        set(value) {
            rangePopup = value
        }

    /** The row index of the chapter [chapterId], or -1. */
    fun findChapterIndex(chapterId: Long?): Int = indexOfEpisode(chapterId)

    /** Marks row [index] as the one that plays (paused or not); every other row loses the mark. */
    fun updatePlayingState(index: Int, paused: Boolean) {
        adapter.items.forEachIndexed { i, chapter ->
            val playing = i == index && !paused
            val selected = if (index >= 0) i == index else chapter.isSelected
            if (chapter.isPlaying != playing || chapter.isSelected != selected) {
                chapter.isPlaying = playing
                chapter.isSelected = selected
                adapter.notifyItemChanged(i)
            }
        }
    }

    fun updateChapterState(index: Int, playing: Boolean) = updatePlayingState(index, !playing)

    /** No row plays: the song that plays is none of this drama's. */
    fun clearPlayingState() = updatePlayingState(-1, true)

    fun hideNowPlaying() = clearPlayingState()

    /** Scrolls to the row that plays, else the selected one. */
    fun scrollToSelectedChapter() {
        val index = adapter.items.indexOfFirst { it.isPlaying }.takeIf { it >= 0 }
            ?: adapter.items.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: return
        recyclerView.scrollToPosition(index)
    }

    /** The episodes tab's title counts the chapters; it follows the detail and the chapter list. */
    fun updatePlayAllToolbar() = headerController().refresh()

    /** Marks the chapters of [dataList] that are downloaded for offline use. */
    @JvmName("updateOfflineCachedState")
    suspend fun updateOfflineState(dramaId: Long, dataList: List<MediaChapterBean>) {
        val cached = ServiceFactory().getTasks(1, dramaId)
            .filter(CompletedAudioTaskFilter.COMPLETED_AUDIO_FILTER).map { it.chapterId }.toSet()
        dataList.forEach { it.isOfflineCached = it.chapterId in cached }
    }

    fun playerViewModel() = PlayerStates(playerController)

    /** What the rows follow of the player: the song that plays, its state and its position (ms). */
    class PlayerStates(private val controller: PlayerController) {
        fun currentSong(): LiveData<MediaItem?> = controller.playbackStateLiveData
        fun playerState(): StateFlow<PlayerState> = controller.stateFlow
        fun progressFlow(): Flow<Long> = controller.positionFlow
    }

    /** The episode search's result rows: number and title of each chapter. */
    class SearchAdapter(private val context: Context, private val items: List<MediaChapterBean>) : BaseAdapter() {
        override fun getCount(): Int = items.size
        override fun getItem(position: Int): MediaChapterBean? = items.getOrNull(position)
        override fun getItemId(position: Int): Long = items.getOrNull(position)?.chapterId ?: -1L
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView as? TextView
                ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            val item = items[position]
            view.text = listOfNotNull(item.chapterNum?.toString(), item.chapterName ?: item.name).joinToString(" ")
            return view
        }
    }

    companion object {
        /** Shows the chapters of [all] whose title holds [key] (or whose number is [key]); all of them for an empty key. */
        fun applySearchFilter(
            all: List<MediaChapterBean>, filtered: MutableList<MediaChapterBean>, fragment: DramaEpisodeListFragment,
            adapter: SearchAdapter, footer: TextView, loading: Ref.BooleanRef, hasMore: Ref.BooleanRef, key: String,
        ) {
            val query = key.trim()
            val matches = if (query.isEmpty()) all.toList() else all.filter {
                it.chapterName?.contains(query, ignoreCase = true) == true || it.chapterNum?.toString() == query
            }
            filtered.clear()
            filtered.addAll(matches)
            adapter.notifyDataSetChanged()
            updateSearchFooter(footer, loading, fragment, hasMore, all)
        }

        fun bindSearch(
            all: List<MediaChapterBean>, filtered: MutableList<MediaChapterBean>, fragment: DramaEpisodeListFragment,
            adapter: SearchAdapter, footer: TextView, loading: Ref.BooleanRef, hasMore: Ref.BooleanRef, key: String,
        ) = applySearchFilter(all, filtered, fragment, adapter, footer, loading, hasMore, key)

        /** The search list's footer: loading while a page loads, else how many of the chapters are loaded. */
        fun updateSearchFooter(
            footer: TextView, loading: Ref.BooleanRef, fragment: DramaEpisodeListFragment, hasMore: Ref.BooleanRef,
            chapters: List<MediaChapterBean>,
        ) {
            footer.text = when {
                loading.element -> fragment.getString(R.string.episode_chapter_loading)
                hasMore.element -> "${chapters.size}/${fragment.totalChapterCount}"
                else -> ""
            }
        }

        @JvmStatic
        suspend fun loadAllChaptersForToolbarAction(fragment: DramaEpisodeListFragment) = fragment.fetchEpisodesForPlaylist()

        @JvmStatic
        suspend fun loadEpisodeRangePage(fragment: DramaEpisodeListFragment, range: EpisodeRange) = fragment.loadEpisodeRange(range)

        @JvmStatic
        suspend fun requestSearchPage(fragment: DramaEpisodeListFragment, page: Int) = fragment.loadChapterPage(page)

        /** The chapter's play address (a [Result], so its JVM name is kept plain for the continuation object). */
        @JvmStatic
        @JvmName("resolvePlayableChapter")
        suspend fun resolvePlayableChapter(fragment: DramaEpisodeListFragment, item: MediaChapterBean) = ResolvePlayableChapter(item).invoke()
    }
}

/** The detail page's view model, as the episode search reads it. */
fun DramaEpisodeListFragment.getViewModel(): DramaDetailViewModel = viewModel

/** The range picker's control: the play-all bar's LinearLayout. */
val LayoutPlayAllBinding.layoutRange: LinearLayout get() = container

/** The drama's chapters, as the episode search sorts them. */
val DramaDetailViewModel.chapterList get() = songList

/** The range picker's popup has closed (a range was picked or a tap fell outside it): its control turns back. */
class RangePopupDismissListener(private val fragment: DramaEpisodeListFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.setRangeExpanded(false)
    }
}

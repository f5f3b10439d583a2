package com.fenlator.mvc.drama.detail.fragment

import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.model2.MediaChapterBean
import app.prefs.AppSettings
import com.fenlator.databinding.ItemDramaEpisodeGridBinding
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
        result.data?.let { applyProgress(viewModel.dramaId, it) }
        return result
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

    /** Chapters [first] to [last] of the drama, page [pageNum] of [pageSize] chapters, as the range picker offers them. */
    data class EpisodeRange(val pageNum: Int, val first: Int, val last: Int) {
        override fun toString() = "$first-$last"
    }

    /** The range the list shows, once one is picked. */
    var selectedRange: EpisodeRange? = null

    /** The range picker while it is up. */
    var rangePopup: PopupWindow? = null

    /** Shows or ends the loading dialog. */
    fun setLoading(loading: Boolean) = if (loading) showLoading(false) else dismissLoading()

    /** The chapters of [range]; a failed request throws with the server's message. */
    suspend fun fetchEpisodes(range: EpisodeRange): List<MediaChapterBean> {
        val result = viewModel.fetchSongPage(1, range.pageNum, pageSize, null, null, appendToList = false)
        if (!result.isSuccess()) throw IllegalStateException(result.msg)
        return result.data.orEmpty()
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
            detail.binding.tabLayout.getTabAt(1)?.let { detail.bindTabTitle(it, 1, totalChapterCount) }
        }
    }

    /** What the rows report: a tap on a chapter plays it. */
    class EpisodeListener(val fragment: DramaEpisodeListFragment) {
        fun onEpisodeClick(item: MediaChapterBean, position: Int) = fragment.playEpisode(item, position)
    }
}

/*
 * Builds the rankings grid. onLazyCreate registers the binders for title rows and rankings, sets a
 * three-column grid whose span sizes come from RankingSpanSizeLookup, observes the view model's
 * rows and starts the load. playPlaylist replaces the player queue with a ranking's songs.
 * openPlaylist routes to the playlist detail page and passes the playlist's id.
 */
package com.fenlator.mvc.discover.ranking

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.model2.Playlist
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.mvc.discover.PlaylistSongListFetcher
import com.fenlator.service.PlayerController
import com.fenlator.utils.episodeToMediaItem
import javax.inject.Inject
import com.blankj.utilcode.util.SizeUtils
import com.fenlator.databinding.FragmentRankingBinding
import com.fenlator.databinding.ItemRankingTitleBinding
import com.fenlator.mvc.discover.ranking.viewmodel.RankingViewModel
import kotlinx.coroutines.launch
import me.wcy.router.CRouter
import ranking.RankingTitleDelegate
import recycler.ItemAdapter

/**
 * The rankings page (route /ranking): title rows, full-width rankings and a grid of three per row. A tap
 * on a ranking opens its playlist.
 */
class RankingFragment : RankingHiltFragment() {

    @JvmField
    val viewModelLazy: Lazy<RankingViewModel> = viewModels()

    val viewModel: RankingViewModel get() = viewModelLazy.value

    @Inject
    lateinit var playerController: PlayerController

    private val binding by lazy { FragmentRankingBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun onLazyCreate() {
        // Grid cells get a third of the screen width after 32dp of margins; the binder sizes each
        // cell from this value.
        val itemSize = (resources.displayMetrics.widthPixels - SizeUtils.dp2px(32f)) / 3
        val adapter = ItemAdapter<Any>()
        adapter.register(RankingTitleDelegate(), ItemRankingTitleBinding::class, RankingViewModel.RankingTitleItem::class)
        adapter.register(RankingItemMapper(itemSize, this), Playlist::class)
        binding.rankingList.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = RankingSpanSizeLookup(this@RankingFragment)
        }
        binding.rankingList.adapter = adapter
        // Observing starts before the load is launched, so the first rows the view model posts
        // reach the adapter; a failed load posts nothing, and the current rows stay.
        viewModel.rankingList.observe(viewLifecycleOwner) { adapter.refresh(it) }
        lifecycleScope.launch { viewModel.loadData() }
    }

    /** The badge on a selected ranking: loads the ranking's songs and plays them from the first. */
    suspend fun playPlaylist(playlist: Playlist) {
        // A failed fetch is caught here, so it never reaches the caller; it leaves an empty song
        // list and its exception is kept for the toast below.
        val result = runCatching { PlaylistSongListFetcher(playlist.id, null).fetch() }
        val media = result.getOrNull()?.songs.orEmpty().map { it.episodeToMediaItem() }
        // Playback starts at the first song from position 0. An empty result from a successful
        // fetch changes nothing and shows no message.
        if (media.isNotEmpty()) {
            playerController.replaceAll(media, media[0], 0L)
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    companion object {
        @JvmField
        val initMarker = 0

        /** Opens [playlist]'s page. */
        @JvmStatic
        fun openPlaylist(fragment: Fragment, playlist: Playlist) {
            val builder = CRouter.with(fragment.requireActivity())
            builder.url("/playlist/detail")
            // The detail page reads the playlist from the "id" extra on this intent.
            builder.intent.putExtra("id", playlist.id)
            builder.start()
        }
    }
}

/*
 * Lists the day's recommended songs. onLazyCreate registers SongBinder, attaches a vertical list
 * and fetches the songs, then either fills the adapter or shows a toast. Each row's tap calls
 * play. play turns every listed song into a media item, replaces the player queue so it starts at
 * that row from position 0, and opens /playing.
 */
package com.fenlator.mvc.discover.recommend.song

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model2.Episode
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.databinding.FragmentRecommendSongBinding
import com.fenlator.databinding.ItemRecommendSongBinding
import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.service.PlayerController
import com.fenlator.utils.episodeToMediaItem
import kotlinx.coroutines.launch
import me.wcy.router.CRouter
import recycler.ItemAdapter
import recycler.ItemBinder
import top.wangchenyan.common.ext.loadImage
import javax.inject.Inject

/**
 * The day's recommended songs (DiscoverApi.getRecommendSongs): one row per song; a tap plays the
 * list from that song and opens the player.
 */
class RecommendSongFragment : RecommendSongHiltFragment() {
    @Inject
    lateinit var playerController: PlayerController

    val binding by lazy { FragmentRecommendSongBinding.inflate(layoutInflater) }
    val songAdapter = ItemAdapter<Episode>()

    override fun getRootView(): View = binding.root

    override fun onLazyCreate() {
        super.onLazyCreate()
        songAdapter.register(SongBinder(), ItemRecommendSongBinding::class, Episode::class)
        binding.songList.layoutManager = LinearLayoutManager(requireContext())
        binding.songList.adapter = songAdapter
        lifecycleScope.launch {
            val result = runCatching { DiscoverApi.getService().getRecommendSongs() }
            val songs = result.getOrNull()?.data?.dailySongs
            // The songs are null when the request threw or when the response has no data. The
            // toast uses the exception's message if there is one, else the response's msg, else an
            // empty string.
            if (songs != null) songAdapter.refresh(songs)
            else ToastUtils.showShort(result.exceptionOrNull()?.message ?: result.getOrNull()?.msg.orEmpty())
        }
    }

    /** Plays the listed songs from [position] and opens the player. */
    fun play(position: Int) {
        // [position] must be an index into the adapter's current items, because the queue's start
        // item is read from this list.
        val media = songAdapter.items.map { it.episodeToMediaItem() }
        playerController.replaceAll(media, media[position], 0L)
        CRouter.with(requireContext()).url("/playing").start()
    }

    inner class SongBinder : ItemBinder<Episode, ItemRecommendSongBinding>() {
        override fun bind(binding: ItemRecommendSongBinding, item: Episode, position: Int) {
            binding.tvTitle.text = item.name
            // Artists "A" and "B" with album "X" give "A - B - X"; empty names are dropped, so a
            // song with no album name gives "A - B".
            binding.tvSubtitle.text = (item.artists.map { it.name } + item.album.name).filter { it.isNotEmpty() }.joinToString(" - ")
            // vipType 1 is VIP, 2 SVIP; free songs show no tag.
            binding.tvTag.visibility = if (item.vipType == 1 || item.vipType == 2) View.VISIBLE else View.GONE
            // The text is set even when the tag is hidden; a vipType of 1 reads VIP.
            binding.tvTag.text = if (item.vipType == 2) "SVIP" else "VIP"
            binding.ivCover.loadImage(item.album.picUrl)
            // The click keeps the position from the time the row was bound and passes it to play.
            binding.root.setOnClickListener { play(position) }
        }
    }
}

package com.fenlator.mvc.discover.playlist.detail

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model2.Episode
import app.model2.Playlist
import app.ui.listeners.PlaylistSongBinder
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.databinding.FragmentPlaylistDetailBinding
import com.fenlator.databinding.ItemPlaylistSongBinding
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.discover.playlist.detail.viewmodel.PlaylistViewModel
import com.fenlator.service.PlayerController
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.utils.RoundedCornersTransform
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import recycler.ItemAdapter
import top.wangchenyan.common.ext.loadImage
import javax.inject.Inject

/**
 * The playlist page (route /playlist/detail, intent extra "id"): name, creator, cover and
 * description over the songs. A tap on a song plays the list from it (SongItemClickListener); a
 * song's more button opens its menu (app.ui.listeners.ActionClickListener kind 0).
 */
class PlaylistDetailFragment : PlaylistDetailBaseFragment() {
    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var playerController: PlayerController

    val logTag: String = PlaylistDetailFragment::class.java.simpleName
    val playlistViewModel by viewModels<PlaylistViewModel>()

    /** The account the paid-song popup reads (the song click reads it under this name). */
    val loginViewModel: UserService get() = userService
    val buyViewModel: Lazy<BuyViewModel> = viewModels({ requireActivity() })
    val binding by lazy { FragmentPlaylistDetailBinding.inflate(layoutInflater) }
    val songAdapter = ItemAdapter<Episode>()

    override fun getRootView(): View = binding.root

    override fun onLazyCreate() {
        songAdapter.register(PlaylistSongBinder(SongItemClickListener(this)), ItemPlaylistSongBinding::class, Episode::class)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = songAdapter
        viewLifecycleOwner.lifecycleScope.launch { InitSongListCollector(this@PlaylistDetailFragment)() }
        viewLifecycleOwner.lifecycleScope.launch {
            playlistViewModel.playlist.collectLatest { it?.let(::bindHeader) }
        }
        playlistViewModel.playlistId = requireActivity().intent.getLongExtra("id", 0L)
        lifecycleScope.launch { LoadDataCoroutine(this@PlaylistDetailFragment)() }
    }

    /** Shows the loading indicator while [refreshing], hides it after. */
    fun setRefreshing(refreshing: Boolean) = if (refreshing) showLoading() else dismissLoading()

    /** The account changed (signed in, out or expired): the songs' paid state follows it, so the page loads again. */
    fun handleLoginExpired() {
        lifecycleScope.launch { LoadDataCoroutine(this@PlaylistDetailFragment)() }
    }

    /** The load succeeded: the loading indicator goes. */
    fun showContent() = dismissLoading()

    /** The load failed: the loading indicator goes and [message] shows. */
    fun showError(message: String?) {
        dismissLoading()
        ToastUtils.showShort(message.orEmpty())
    }

    private fun bindHeader(playlist: Playlist) {
        binding.titleText.text = playlist.name
        binding.nameText.text = playlist.creator.nickname
        binding.subtitleText.text = playlist.description
        binding.countText.text = getString(R.string.format_playlist_trackCount, playlist.trackCount)
        binding.coverImage.loadImage(playlist.coverUrl, RoundedCornersTransform(SizeUtils.dp2px(6f)))
    }
}

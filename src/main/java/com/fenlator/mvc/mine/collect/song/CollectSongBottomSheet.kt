/*
 * A bottom sheet that lists the member's playlists and adds one song to the playlist that is
 * tapped. newInstance stores the song id in the arguments. onViewCreated copies that id and the
 * signed-in user's id into the view model before it loads the playlists into the list, so both ids
 * are set before any add. collectToPlaylist sends the add through the view model, shows a toast,
 * and closes the sheet only when the server reports success.
 */
package com.fenlator.mvc.mine.collect.song

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PlaylistItemListener
import app.model2.Playlist
import app.ui.playlist.PlaylistItemDelegate
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.databinding.FragmentCollectSongBinding
import com.fenlator.databinding.ItemUserPlaylistBinding
import com.fenlator.mvc.account.service.AccountService
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import recycler.ItemAdapter

/**
 * The add-to-playlist sheet: the member's playlists; a tap on one adds the song to it
 * (app.ui.listener.DispatchClickListener's playlist branch calls [collectToPlaylist]).
 */
class CollectSongBottomSheet : HiltCollectSongBottomSheet(), PlaylistItemListener {
    private val viewModel by viewModels<CollectSongViewModel>()
    private val adapter = ItemAdapter<Playlist>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCollectSongBinding.inflate(inflater, container, false)
        adapter.register(PlaylistItemDelegate(this), ItemUserPlaylistBinding::class, Playlist::class)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was built without newInstance; a missing id reads
        // as 0.
        viewModel.songId = requireArguments().getLong(ARG_SONG_ID)
        // The user id comes from the account through a Hilt entry point, because the playlists are
        // fetched by user id.
        viewModel.userId = EntryPointAccessors.fromApplication(requireContext().applicationContext, AccountService::class.java)
            .getAccount().getUserId()
        lifecycleScope.launch {
            // On failure the list stays empty and the exception's message, or an empty string, is
            // shown as a toast.
            runCatching { viewModel.getMyPlayList() }
                .onSuccess { adapter.refresh(it) }
                .onFailure { ToastUtils.showShort(it.message.orEmpty()) }
        }
    }

    /** Adds the song to playlist [playlistId]; the sheet closes once it is added. */
    suspend fun collectToPlaylist(playlistId: Long) {
        val result = runCatching { viewModel.collectSong(playlistId) }
        val response = result.getOrNull()
        // The add counts as done only when a response arrived and reports success; a thrown call
        // leaves response null.
        if (response?.isSuccess() == true) {
            ToastUtils.showShort(getString(R.string.favorite_added))
            dismiss()
        } else {
            // The server's msg comes first, then the exception's message. For example, a call that
            // throws "timeout" shows "timeout".
            ToastUtils.showShort(response?.msg ?: result.exceptionOrNull()?.message.orEmpty())
        }
    }

    companion object {
        const val TAG = "CollectSongBottomSheet"
        private const val ARG_SONG_ID = "songId"

        fun newInstance(songId: Long) = CollectSongBottomSheet().apply { arguments = bundleOf(ARG_SONG_ID to songId) }
    }
}

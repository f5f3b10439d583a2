/*
 * Shows the playlists of one tag in a three-column grid. newInstance puts the tag in the
 * fragment's arguments, which Android keeps when it recreates the fragment. onCreateView builds
 * the grid and registers tiles sized to a third of the screen. onViewCreated then requests that
 * tag's playlists and either fills the adapter or shows the failure message in a toast.
 */
package com.fenlator.mvc.discover.playlist.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.Playlist
import app.ui.listener.PlaylistItemBinder
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.databinding.ItemDiscoverPlaylistBinding
import com.fenlator.mvc.discover.DiscoverApi
import kotlinx.coroutines.launch
import recycler.ItemAdapter

/** One tab of the playlist square: the playlists of tag "cat" (top/playlist), three tiles a row. */
class PlaylistSquareTabFragment : Fragment() {
    private val adapter = ItemAdapter<Playlist>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each tile is a third of the screen width after 32dp of margins; for example, 1080px at
        // 3x density gives (1080 - 96) / 3 = 328px.
        val imageSize = (resources.displayMetrics.widthPixels - SizeUtils.dp2px(32f)) / 3
        adapter.register(
            PlaylistItemBinder(imageSize, PlaylistSquareFragment.PlaylistClickListener(this)),
            ItemDiscoverPlaylistBinding::class,
            Playlist::class
        )
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 3)
            adapter = this@PlaylistSquareTabFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the "cat" argument is missing, the tag is empty, and the request is still sent with
        // it.
        val cat = requireArguments().getString(ARG_CAT).orEmpty()
        // The view's lifecycle scope cancels this request when the view is destroyed, so the
        // adapter is not refreshed for a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { DiscoverApi.getService().getTopPlaylist(cat, 30, 0) }
                .onSuccess { adapter.refresh(it.playlists) }
                .onFailure { ToastUtils.showShort(it.message.orEmpty()) }
        }
    }

    companion object {
        private const val ARG_CAT = "cat"

        fun newInstance(cat: String) = PlaylistSquareTabFragment().apply { arguments = bundleOf(ARG_CAT to cat) }
    }
}

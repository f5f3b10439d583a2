/*
 * Binds one discover-playlist row: a tap on the row goes to DispatchClickListener with kind 0,
 * which opens the playlist detail page through the fragment held by the playlist click listener.
 * The play button is hidden, the cover is sized to an imageSize square and loaded with rounded
 * corners, and the play count and name are filled in.
 */
package app.ui.listener

import top.wangchenyan.common.ext.loadImage
import android.view.View
import androidx.viewbinding.ViewBinding
import binder.ItemBinder
import com.fenlator.databinding.ItemDiscoverPlaylistBinding
import com.fenlator.mvc.discover.playlist.square.PlaylistSquareFragment
import com.fenlator.utils.CountFormatter
import com.fenlator.utils.RoundedCornersTransform
import app.model2.Playlist
import com.blankj.utilcode.util.SizeUtils

class PlaylistItemBinder(
    val imageSize: Int,
    val playlist: PlaylistSquareFragment.PlaylistClickListener
) : ItemBinder() {

    override fun bind(viewBinding: ViewBinding, item: Any, position: Int) {
        val binding = viewBinding as ItemDiscoverPlaylistBinding
        val data = item as Playlist
        // Kind 0 casts this binder back from the owner and reads its playlist field, so both must
        // stay as they are for the row click to work.
        binding.llItem.setOnClickListener(DispatchClickListener(
            this,
            0,
            data
        ))
        val playButton = binding.ivPlay
        // The play button stays hidden, so the row itself is the only visible tap target.
        playButton.setVisibility(View.GONE)
        playButton.setOnClickListener(MultiClickListener(
            this,
            data,
            0
        ))
        val cover = binding.ivCover
        // The existing layout params are changed and set back, so the cover is re-laid out as an
        // imageSize-by-imageSize square.
        val layoutParams = cover.getLayoutParams()
        val size = imageSize
        layoutParams.height = size
        layoutParams.width = size
        cover.setLayoutParams(layoutParams)
        val url = data.coverUrl
        // The 6dp corner radius is converted to pixels for RoundedCornersTransform.
        val radius = SizeUtils.dp2px(6.0f)
        cover.loadImage(
            url,
            RoundedCornersTransform(radius)
        )
        // The raw play count goes through CountFormatter before it is shown.
        val count = CountFormatter.format(data.playCount)
        binding.tvPlayCount.setText(count)
        binding.tvName.setText(data.name)
    }
}

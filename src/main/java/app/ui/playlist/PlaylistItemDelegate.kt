/*
 * Binds a Playlist to a user-playlist row. It loads the cover with rounded corners, fills the two
 * text views with the playlist name and a formatted track count, and attaches row and icon click
 * listeners that receive this delegate and the item. Because showCount is fixed at true, bind
 * always uses the track-count format and hides the icon image.
 */
package app.ui.playlist

import recycler.ItemBinder
import android.view.View
import app.common.PlaylistItemListener
import app.ui.listener.DispatchClickListener
import app.ui.listener.MultiClickListener
import com.fenlator.R
import com.fenlator.databinding.ItemUserPlaylistBinding
import com.fenlator.utils.RoundedCornersTransform
import top.wangchenyan.common.ext.loadImage
import app.model2.Playlist
import com.blankj.utilcode.util.SizeUtils

class PlaylistItemDelegate(val listener: PlaylistItemListener) :
    ItemBinder<Playlist, ItemUserPlaylistBinding>() {
    /** The owner a row tap is dispatched to (DispatchClickListener's playlist branch). */
    val callback: PlaylistItemListener get() = listener

    val showCount = true
    override fun bind(
        binding: ItemUserPlaylistBinding,
        item: Playlist,
        position: Int,
    ) {
        binding.root.setOnClickListener(DispatchClickListener(this,10,item))
        // SizeUtils.dp2px converts 4 dp to pixels for the screen density, so the radius is 8 px at
        // a density of 2.0.
        binding.coverImage.loadImage(
            item.coverUrl,
            RoundedCornersTransform(SizeUtils.dp2px(4f))
        )

        binding.countText.text=item.name

        val nameText=if (showCount){
            binding.root.context.getString(R.string.format_playlist_trackCount, item.trackCount)
        }else{
            binding.root.getContext()
                .getString(R.string.format_user_liked_trackCount, item.trackCount, item.creator.nickname)
        }
        binding.nameText.text=nameText
        binding.iconImage.visibility=if (!showCount) View.VISIBLE else View.GONE
        // This listener is registered even while the icon is GONE, and a gone view receives no
        // taps.
        binding.iconImage.setOnClickListener(MultiClickListener(this,item,18))
    }

}

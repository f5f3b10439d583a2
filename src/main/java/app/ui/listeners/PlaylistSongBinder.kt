/*
 * Binds an Episode to a playlist song row. Tapping the row opens the episode through
 * ItemClickListener type 0, and the more button opens the song menu through ActionClickListener
 * type 0. The row also shows a 1-based index, a fee label, the formatted duration and the play
 * count.
 */
package app.ui.listeners

import recycler.ItemBinder
import com.fenlator.R
import com.fenlator.databinding.ItemPlaylistSongBinding
import com.fenlator.mvc.discover.playlist.detail.SongItemClickListener
import com.fenlator.utils.CountFormatter
import app.model2.Episode
import app.common.CommonUtils.Companion.millisecondToFormatText

class PlaylistSongBinder(val fragment: SongItemClickListener) :
    ItemBinder<Episode, ItemPlaylistSongBinding>() {

    override fun bind(binding: ItemPlaylistSongBinding, item: Episode, position: Int) {
        binding.root.setOnClickListener(ItemClickListener(this, item, position, 0))
        binding.ivMore.setOnClickListener(ActionClickListener(this, item, position, 0))

        binding.tvIndex.text = "${(position + 1)}"
        binding.tvTitle.text = item.name

        val fee = item.vipType
        // vipType 1 shows VIP, 2 shows SVIP, and any other value shows the localized free label.
        when (fee) {
            1 -> binding.tvFee.text = "VIP"
            2 -> binding.tvFee.text = "SVIP"
            else -> binding.tvFee.text = binding.root.context.getString(R.string.free)
        }
        binding.tvDuration.text = millisecondToFormatText(item.duration)
        binding.tvPlayCount.text = CountFormatter.format(item.playCount)
    }
}

package com.fenlator.mvc.mine.local

import app.common.CommonUtils
import app.offline.SongEntity
import com.fenlator.databinding.ItemLocalSongBinding
import com.fenlator.main.playlist.ItemOnClick

/** A local song row (title and duration); a tap on the row goes to [listener] through ItemOnClick (kind 3). */
class LocalSongItemBinder(val listener: OnItemClickListener) : recycler.ItemBinder<SongEntity, ItemLocalSongBinding>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: SongEntity)
    }

    override fun bind(binding: ItemLocalSongBinding, item: SongEntity, position: Int) {
        binding.titleText.text = item.title
        binding.durationText.text = CommonUtils.formatDuration(item.duration, "mm:ss")
        binding.rootLayout.setOnClickListener(ItemOnClick(this, item, position, 3))
    }
}

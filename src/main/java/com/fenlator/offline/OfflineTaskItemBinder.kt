package com.fenlator.offline

import android.view.View
import recycler.ItemBinder
import com.fenlator.R
import com.fenlator.databinding.ItemOfflineTaskBinding
import utils.FileSizeFormatter

class OfflineTaskItemBinder(
    private val clickListener: OfflineTaskClickListener
) : ItemBinder<OfflineCacheGroupUiModel, ItemOfflineTaskBinding>() {

    override fun bind(binding: ItemOfflineTaskBinding, data: OfflineCacheGroupUiModel, index: Int) {
        binding.root.setOnClickListener { clickListener.onTaskClick(data) }
        binding.typeLabel.text = data.title
        val context = binding.root.context
        // Shows the type, task count, finished and total counts, and progress for the whole group.
        binding.title.text = context.getString(
            R.string.offline_cache_group_subtitle,
            data.typeText,
            data.tasks.size,
            data.finishedCount,
            data.totalCount,
            data.progress
        )
        // Group rows never show a status, so it is hidden and cleared on every bind.
        binding.status.apply {
            visibility = View.GONE
            text = ""
        }
        binding.size.text = context.getString(
            R.string.offline_cache_size_format,
            FileSizeFormatter.format(data.downloadedBytes.coerceAtLeast(0L))
        )
        binding.progress.progress = data.progress
    }
}

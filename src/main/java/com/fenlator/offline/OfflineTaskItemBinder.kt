/*
 * Fills one row of the offline list from an OfflineCacheGroup: the title, a subtitle built from
 * type, task count, finished and total counts and progress, the downloaded size, and the progress
 * bar.
 */
package com.fenlator.offline

import android.view.View
import recycler.ItemBinder
import com.fenlator.R
import com.fenlator.databinding.ItemOfflineTaskBinding
import com.blankj.utilcode.util.ConvertUtils

class OfflineTaskItemBinder(
    private val clickListener: OfflineTaskClickListener
) : ItemBinder<OfflineCacheGroup, ItemOfflineTaskBinding>() {

    override fun bind(binding: ItemOfflineTaskBinding, data: OfflineCacheGroup, index: Int) {
        // The listener is set again on each bind so that a reused row reports the group it shows
        // now.
        binding.root.setOnClickListener { clickListener.onTaskClick(data) }
        binding.percentText.text = data.title
        val context = binding.root.context
        binding.nameText.text = context.getString(
            R.string.offline_cache_group_subtitle,
            data.typeText,
            data.tasks.size,
            data.finishedCount,
            data.totalCount,
            data.progress
        )
        // Hidden and cleared on every bind, so no status text from an earlier bind stays on a
        // reused row.
        binding.statusText.apply {
            visibility = View.GONE
            text = ""
        }
        // Negative byte counts are shown as 0 before being formatted into a readable size.
        binding.sizeText.text = context.getString(
            R.string.offline_cache_size_format,
            ConvertUtils.byte2FitMemorySize(data.downloadedBytes.coerceAtLeast(0L))
        )
        binding.progressBar.progress = data.progress
    }
}

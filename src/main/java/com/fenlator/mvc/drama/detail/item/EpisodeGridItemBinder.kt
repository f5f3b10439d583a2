/*
 * Binds one episode cell of a grid: its 1-based index, title, duration, lock and offline tags, a
 * playing or selected state, and a progress fill sized from progressPercent. Taps on the cell and
 * on its more button go to separate listener classes, each given this binder, the chapter and its
 * position. The state branch sets both the highlight and whether the animated playing icon
 * replaces the index.
 */
package com.fenlator.mvc.drama.detail.item

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import adapter.EpisodeClickListener
import app.ui.adapter.MenuClickListener
import binder.ItemBinder
import app.model2.MediaChapterBean
import com.bumptech.glide.Glide
import com.fenlator.R
import com.fenlator.databinding.ItemDramaEpisodeGridBinding
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.utils.PriceFormatter

class EpisodeGridItemBinder(
    val activity: FragmentActivity,
    val listener: DramaEpisodeListFragment.EpisodeListener,
) : ItemBinder() {
    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int) {
        val binding = viewBinding as ItemDramaEpisodeGridBinding
        val item = data as MediaChapterBean

        binding.itemRoot.setOnClickListener(EpisodeClickListener(this, item, position, 1))
        binding.ivMore.setOnClickListener(MenuClickListener(this, item, position, 2))

        // The number shown is the adapter position plus one, so position 0 reads 1, whatever the
        // chapter's own fields hold.
        binding.tvIndex.text = (position + 1).toString()
        binding.tvTitle.text = item.chapterName
        // A chapter that is not allowed to be read shows the lock tag.
        val isLocked = !item.isAllowRead
        val isOffline = item.isOfflineCached
        binding.ivLockTag.isVisible = isLocked
        binding.tvOfflineTag.isVisible = isOffline
        // The status container shows only for offline-cached chapters, whatever the lock state.
        binding.statusTagContainer.isVisible = isOffline
        binding.tvDuration.text = PriceFormatter.formatDuration(item.duration)
        val ivPlayingIcon = binding.ivPlayingIcon
        val tvIndex = binding.tvIndex
        val isCurrentlyPlaying = item.isPlaying

        // Playing wins over selected: a playing chapter shows the GIF in place of the index and is
        // highlighted even if isSelected is false.
        if (isCurrentlyPlaying) {
            ivPlayingIcon.isVisible = true
            tvIndex.isVisible = false
            Glide.with(activity)
                .asGif()
                .load(R.drawable.eq_animation)
                .into(ivPlayingIcon)
            binding.itemRoot.isSelected = true
        } else if (item.isSelected) {
            ivPlayingIcon.isVisible = false
            tvIndex.isVisible = true
            // Clearing the icon in the other branches stops a GIF left over from a recycled cell.
            Glide.with(activity).clear(ivPlayingIcon)
            binding.itemRoot.isSelected = true
        } else {
            ivPlayingIcon.isVisible = false
            tvIndex.isVisible = true
            Glide.with(activity).clear(ivPlayingIcon)
            // Only a chapter that is neither playing nor selected loses the highlight.
            binding.itemRoot.isSelected = false
        }
        val percent = item.progressPercent
        val progressFill = binding.progressFill
        val progressContainer = binding.progressContainer
        // percent is 0 to 100 of the container width: 25.0 of a 400px container gives 100px.
        // Only the lower bound is clamped.
        if (percent > 0) {
            progressFill.isVisible = true
            // Width of the container is only known after layout
            progressFill.post {
                val progressWidth = progressContainer.width
                // If the container still has no width when the posted block runs, the fill keeps
                // its current width.
                if (progressWidth > 0) {
                    val targetWidth = (progressWidth * percent / 100).toInt().coerceAtLeast(0)
                    progressFill.layoutParams = progressFill.layoutParams.apply { width = targetWidth }
                }
            }
        } else {
            // Zero or negative progress hides the fill.
            progressFill.isVisible = false
        }

        // The permission view is hidden on every bind.
        binding.catalogPermission.visibility = android.view.View.GONE
    }
}

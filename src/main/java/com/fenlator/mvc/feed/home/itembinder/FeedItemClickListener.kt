/*
 * Serves two unrelated click actions chosen by mode, with the three untyped constructor values
 * cast to whatever that mode expects. Mode 0 takes a MediaBean, a feed item binding and a
 * FeedItemBinder, and sets the play icon and cover scale from the item's isPlaying flag. Any other
 * mode takes a bottom sheet, a MineLocalFragment and a cache item, and opens a confirmation
 * dialog. Its positive button hands off to ChapterPickerDialogListener with mode 1. Values passed
 * in the wrong order for a mode fail with ClassCastException only when clicked.
 */
package com.fenlator.mvc.feed.home.itembinder

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.mvc.comic.player.ChapterPickerDialogListener
import com.fenlator.mvc.mine.local.MineLocalCacheItem
import com.fenlator.mvc.mine.local.MineLocalFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.model2.MediaBean
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils

class FeedItemClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Swaps the play icon and scales the cover to match the playing state
            0 -> {
                val item = first as MediaBean
                val viewBinding = second as ItemFeedBinding
                val binder = third as FeedItemBinder
                // The flag is read as it stands when the click arrives; this handler never changes
                // it.
                val isPlaying = item.isPlaying
                val coverImage = viewBinding.previewImage
                val playButton = viewBinding.playButton
                // binder.fragment is passed directly as the Context for resolving drawables.
                val context = binder.fragment
                if (isPlaying) {
                    playButton.setImageDrawable(ContextCompat.getDrawable(context, 2131231473))
                    // Scales are absolute, so repeated clicks in the same state leave the cover at
                    // 1.5 or 1.0 rather than compounding.
                    coverImage.animate().scaleX(1.5f).scaleY(1.5f).setDuration(300).start()
                } else {
                    playButton.setImageDrawable(ContextCompat.getDrawable(context, 2131231476))
                    coverImage.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start()
                }
                return
            }
            // Closes the sheet and asks for confirmation before deleting a local cache entry
            else -> {
                val dialog = first as BottomSheetDialog
                val fragment = second as MineLocalFragment
                val item = third as MineLocalCacheItem
                // The sheet is dismissed before the alert is built, so only the alert stays
                // visible.
                dialog.dismiss()
                // Each task prefers the byte count in summaryMap and falls back to its own
                // downloadedBytes when its id has no summary; tasks of 100 and 200 bytes where
                // only the first has a summary of 150 sum to 350.
                val bytes = item.tasks.sumOf { task ->
                    fragment.summaryMap[task.taskId]?.downloadedBytes ?: task.downloadedBytes
                }
                // Message arguments are the title or a fallback when blank, then the larger of
                // list size and taskCount (3 tasks with taskCount 5 gives 5), then the byte total
                // clamped at zero and formatted as a readable size.
                val alertDialog = AlertDialog.Builder(fragment.requireContext(), 2132017983)
                    .setTitle(2131953075)
                    .setMessage(
                        fragment.getString(
                            2131953076,
                            item.title.ifBlank { fragment.getString(2131952867) },
                            item.tasks.size.coerceAtLeast(item.taskCount),
                            ConvertUtils.byte2FitMemorySize(bytes.coerceAtLeast(0L))
                        )
                    )
                    .setNegativeButton(2131951784, null as android.content.DialogInterface.OnClickListener?)
                    .setPositiveButton(
                        2131953075,
                        ChapterPickerDialogListener(fragment, item, 1)
                    )
                    .show()
                // Buttons are fetched after show() because an AlertDialog creates them only once
                // shown; the null checks skip recoloring a missing button.
                val button = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                if (button != null) {
                    button.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131099758))
                }
                val button2 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                if (button2 != null) {
                    button2.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131099990))
                }
                return
            }
        }
    }
}

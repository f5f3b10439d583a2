/*
 * Opens a bottom-sheet menu for one cached item. It inflates a layout, loads the cover, and shows
 * the title, falling back to the download manager string when the title is blank. It wires three
 * buttons to click listeners, each built with the dialog. The content is set before show().
 */
package com.fenlator.mvc.mine.local

import android.view.View
import android.widget.TextView
import com.fenlator.customer.service.v3.MultiActionClickListener
import com.fenlator.mvc.feed.home.itembinder.FeedItemClickListener
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.widget.view.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog

class ItemMenuAction(private val fragment: MineLocalFragment) : (MineLocalCacheItem) -> Unit {
    override fun invoke(item: MineLocalCacheItem) {
        val dialog = BottomSheetDialog(fragment.requireContext(), 0)
        val contentView = fragment.layoutInflater.inflate(2131558566, null)
        val coverImageView = contentView.findViewById<ImageView>(2131362960)
        coverImageView.setDataSource(item.coverUrl)
        contentView.findViewById<TextView>(2131362963).setText(item.title.ifBlank { fragment.getString(R.string.mine_action_download_manager) })
        contentView.findViewById<View>(2131362962).setOnClickListener(
            MultiActionClickListener(dialog,
            fragment,
            item,
            1))
        contentView.findViewById<View>(2131362961).setOnClickListener(
            FeedItemClickListener(dialog,
            fragment,
            item,
            1))
        contentView.findViewById<View>(2131362959).setOnClickListener(
            DispatchingClickListener2(16,
            dialog))
        dialog.setContentView(contentView)
        dialog.show()
        // Sets the sheet container's background to color 0, which is fully transparent, so only
        // the inflated layout's own background shows. When the view is not found, the ?. call
        // skips this.
        dialog.findViewById<View>(com.fenlator.customer.service.v3.R.id.design_bottom_sheet)?.setBackgroundColor(0)
    }
}

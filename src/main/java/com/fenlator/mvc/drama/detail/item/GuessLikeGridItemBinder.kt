/*
 * Binds one cell of a "guess you like" grid. It shows the grid layout instead of the line layout,
 * fills in the cover, title, level label and update count, and sets the cell's side margins from
 * its column.
 */
package com.fenlator.mvc.drama.detail.item

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import binder.ItemBinder
import com.fenlator.databinding.AdapterGuessYouLikeBinding
import app.model4.HomeInfoBean
import app.ui.listeners.ItemClickListener
import app.text.TextFormatter
import com.blankj.utilcode.util.SizeUtils
import android.util.Log

class GuessLikeGridItemBinder(
    fragment: FragmentActivity,
    private val currentId: Int,
    private val spanCount: Int,
    internal val listener: GridItemListener,
) : ItemBinder() {

    /**
     * Margins are converted from dp to pixels once per binder.
     */
    private val edgeMarginPx = SizeUtils.dp2px(12f)
    private val gapPx = SizeUtils.dp2px(8f)

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int) {
        val binding = viewBinding as AdapterGuessYouLikeBinding
        val item = data as HomeInfoBean

        binding.guessLine.isVisible = false
        binding.guessGrid.isVisible = true

        binding.guessGridCover.setDataSource(item.coverImgUrl)
        binding.guessGridTitle.text = item.businessName
        TextFormatter.setLevelLabel(binding.guessGridTag, item.businessType)
        // A null update status or chapter total is passed as 0.
        TextFormatter.setCountText(
            binding.guessGridStatus,
            item.updateStatus ?: 0,
            item.totalChapterNum ?: 0
        )

        binding.guessGrid.setOnClickListener(ItemClickListener(this, item, position, 3))
        // The subscript tag shows only when the item's businessType differs from currentId and
        // isShowSubscript is true; null counts as false.
        binding.guessLineTag.isVisible = item.businessType != currentId && item.isShowSubscript == true

        // Outer columns get the edge margin, inner sides share the gap
        val column = position % spanCount
        val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            // With spanCount 3 and the 12 and 8 dp values, column 0 gets 12 left and 4 right,
            // column 1 gets 4 and 4, and column 2 gets 4 left and 12 right. With spanCount 1 the
            // first branch wins, giving 12 left and 4 right.
            val (left, right) = when (column) {
                0 -> edgeMarginPx to (gapPx / 2)
                spanCount - 1 -> (gapPx / 2) to edgeMarginPx
                else -> (gapPx / 2) to (gapPx / 2)
            }
            layoutParams.leftMargin = left
            layoutParams.rightMargin = right
            // Setting the params back makes the view apply the new margins.
            binding.root.layoutParams = layoutParams
        } else {
            // Params without margins leave the cell's margins unchanged.
            Log.w("GuessLikeGridItemBinder", "onBind: layoutParams is null for position=$position")
        }
    }
}

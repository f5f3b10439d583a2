/*
 * Renders one category row either as a plain header or as a tappable label, with a contrast-tuned
 * title color and a subtitle picked from parentId and totalCount. Label taps go through
 * ActionClickListener with kind 0, which calls fragment.onItemClick with the row's position and
 * data. Views are recycled, so both branches reset click state, padding, background and subtitle
 * visibility, and a row that was a header can become a label and back.
 */
package app.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.category.bean.CategoryData
import recycler.ItemBinder
import com.fenlator.R
import com.fenlator.databinding.ItemCategoryLabelBinding
import com.fenlator.mvc.category.fragment.LabelClickListener

/**
 * Binds category labels by the row kind in totalCount: -2 is drawn as a plain, non-clickable header,
 * and every other row (a tag, -1, or a category with its title count) as a tappable, colored label.
 */
class CategoryLabelDelegate(
    val fragment: LabelClickListener
) : ItemBinder<CategoryData, ItemCategoryLabelBinding>() {

    init {
        CategoryLabelDelegate::class.simpleName
    }

    override fun bind(binding: ItemCategoryLabelBinding, item: CategoryData, position: Int) {
        val publisherId = item.totalCount
        val container = binding.labelLayout
        val titleView = binding.titleText
        val subtitleView = binding.subtitleText
        val root = binding.root

        // The header branch clears the listener and clickability so that a recycled label row does
        // not stay tappable.
        if (publisherId == -2L) {
            root.setOnClickListener(null)
            root.isClickable = false
            root.isFocusable = false

            titleView.text = root.context.getString(R.string.hot_rank)
            titleView.setTextColor(ContextCompat.getColor(root.context, R.color.text_hint))
            titleView.textSize = 12f
            titleView.setPadding(0, 16.dpToPx(binding), 0, 16.dpToPx(binding))
            subtitleView.text = ""
            subtitleView.visibility = View.GONE
            container.setBackgroundResource(0)
            container.setPadding(0, 0, 0, 0)
            root.setPadding(0, 8.dpToPx(binding), 0, 8.dpToPx(binding))
        } else {
            root.setPadding(4.dpToPx(binding), 4.dpToPx(binding), 4.dpToPx(binding), 4.dpToPx(binding))
            titleView.setPadding(0, 8.dpToPx(binding), 0, 4.dpToPx(binding))
            subtitleView.visibility = View.VISIBLE
            root.setOnClickListener(ActionClickListener(this, item, position, 0))
            container.setBackgroundResource(R.drawable.mine_history_bg)
            container.setPadding(0, 0, 0, 0)
            titleView.text = item.className

            val colors = intArrayOf(
                R.color.blue_3664e2, R.color.purple_7e5ff0, R.color.green_33cbb0
            )
            // Colors cycle by position: positions 0, 3 and 6 take the first color, and position 4
            // takes the second.
            val textColorHex = colors[position % colors.size]
            var resolvedColor = ContextCompat.getColor(root.context, textColorHex)
            val bgWhite = ContextCompat.getColor(root.context, R.color.bg_white)
            // The blend target depends on the background: the first constant is used when its
            // luminance is below 0.5, the second otherwise.
            val baseColor = if (ColorUtils.calculateLuminance(bgWhite) < 0.5) -1 else -16777216
            // Shift the label color toward black or white until it reaches a readable contrast.
            var attempt = 0
            // Each pass moves the color 18% toward that target. The loop stops at a 4.5:1 contrast
            // or after 8 passes, so a color that never reaches it is used as it stands after the
            // eighth blend.
            while (attempt < 8 && ColorUtils.calculateContrast(resolvedColor, bgWhite) < 4.5) {
                resolvedColor = ColorUtils.blendARGB(resolvedColor, baseColor, 0.18f)
                attempt++
            }
            titleView.setTextColor(resolvedColor)
            titleView.textSize = 14f

            val parentId = item.parentId
            // Parent id -9 means a recommendation label. A tag (totalCount -1) shows its parent
            // name, or "latest" when that is null.
            if (parentId == -9L) {
                subtitleView.text = root.context.getString(R.string.recommended_for_you)
                subtitleView.setTextColor(ContextCompat.getColor(root.context, R.color.text_white))
            } else if (item.totalCount == -1L) {
                subtitleView.text = item.parentName ?: root.context.getString(R.string.latest)
                subtitleView.setTextColor(ContextCompat.getColor(root.context, R.color.text_hint))
            } else {
                val classId = item.totalCount
                // Counts below 1000 print in full. Larger ones use Long division, so 2500 gives
                // the thousands string with 2 and 25000 gives the ten-thousands string with 2. Any
                // negative count other than -1 also lands in the first branch.
                val countStr = when {
                    classId < 10 -> root.context.getString(R.string.n_items, classId)
                    classId < 100 -> root.context.getString(R.string.n_items, classId)
                    classId < 1000 -> root.context.getString(R.string.n_items, classId)
                    classId < 10000 -> root.context.getString(R.string.thousands_items, classId / 1000)
                    else -> root.context.getString(R.string.ten_thousands_items, classId / 10000)
                }
                subtitleView.text = countStr
                subtitleView.setTextColor(ContextCompat.getColor(root.context, R.color.text_hint))
            }
        }
    }

    companion object {
        /**
         * Converts dp to pixels with the display density and truncates, so 16 at density 2.75
         * gives 44.
         */
        private fun Int.dpToPx(binding: ItemCategoryLabelBinding): Int {
            val density = binding.root.resources.displayMetrics.density
            return (this * density).toInt()
        }
    }
}

/*
 * Applies a filter choice. It makes the tapped option the only selected child of its row, records
 * its id, restyles the row's option views from the updated model, and then notifies the row
 * delegate's listener.
 */
package app.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.category.bean.FilterItemBean
import app.category.bean.FilterRowBean
import com.fenlator.R
import com.fenlator.databinding.ItemFilterRowBinding

class FilterClickListener(
    val filterGroup: FilterRowBean,
    val filterOption: FilterItemBean,
    val rowDelegate: FilterRowDelegate,
    val binding: ItemFilterRowBinding,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        filterGroup.children.forEach { it.isSelected = false }
        filterOption.isSelected = true
        filterGroup.selectedChildId = filterOption.id

        val scope = binding.rowContainer
        val children = filterGroup.children
        val count = scope.childCount
        // Views are matched to children by index, so this relies on the container holding one
        // TextView per child in model order, as FilterRowDelegate adds them. Other views and
        // indexes past the children are skipped.
        for (i in 0 until count) {
            val child = scope.getChildAt(i)
            val option = child as? TextView ?: continue
            val bind = children.getOrNull(i) ?: continue
            option.isSelected = bind.isSelected
            if (bind.isSelected) {
                option.setTextColor(ContextCompat.getColor(scope.context, R.color.text_white))
                option.background = ContextCompat.getDrawable(scope.context, R.drawable.filter_selected_bg)
            } else {
                option.setTextColor(ContextCompat.getColor(scope.context, R.color.text_hint))
                option.background = ContextCompat.getDrawable(scope.context, R.drawable.filter_unselected_bg)
            }
        }

        // index is the row's adapter position, not the option's place within the row.
        rowDelegate.listener.invoke(filterGroup, filterOption, index)
    }
}

/*
 * Builds one filter row from a label taken from parentName, followed by one inflated option
 * TextView per child, styled by its selection flag. Each option gets a FilterClickListener bound
 * to this row's binding and position, which updates the selection and then calls listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.category.bean.FilterRowBean
import recycler.ItemBinder
import com.fenlator.R
import com.fenlator.databinding.ItemFilterRowBinding
import com.fenlator.mvc.category.FilterSelectHandler

class FilterRowDelegate(
    val listener: FilterSelectHandler
) : ItemBinder<FilterRowBean, ItemFilterRowBinding>() {

    override fun bind(binding: ItemFilterRowBinding, item: FilterRowBean, position: Int) {
        val label = item.parentName + "："
        binding.rowLabel.text = label

        val scope = binding.rowContainer
        // Cleared first so that a recycled row does not add options on top of the old ones.
        scope.removeAllViews()

        item.children.forEachIndexed { _, bind ->
            val root = binding.root
            val option = LayoutInflater.from(root.context)
                .inflate(R.layout.item_filter_option, scope, false) as TextView

            option.text = bind.name
            option.isSelected = bind.isSelected

            // This styling matches what FilterClickListener applies on tap, so a change here must
            // also be made there.
            if (bind.isSelected) {
                option.setTextColor(ContextCompat.getColor(root.context, R.color.text_white))
                option.background = ContextCompat.getDrawable(root.context, R.drawable.filter_selected_bg)
            } else {
                option.setTextColor(ContextCompat.getColor(root.context, R.color.text_hint))
                option.background = ContextCompat.getDrawable(root.context, R.drawable.filter_unselected_bg)
            }

            option.setOnClickListener(FilterClickListener(item, bind, this, binding, position))

            scope.addView(option)
        }
    }
}

// Stand-in (list-adapter library, not served by any registry): a row of ItemAdapter with the view binding
// it holds and the binder that binds it.
package recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ItemViewHolder(val binding: ViewBinding, val binder: ItemBinder<*, *>) : RecyclerView.ViewHolder(binding.root)

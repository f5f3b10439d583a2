// Stand-in for the item binder of the list-adapter library the app's lists use (not served by any
// registry): binds one data item of type T into the view binding VB that ItemAdapter inflated for it.
package recycler

import androidx.viewbinding.ViewBinding

abstract class ItemBinder<T, VB : ViewBinding> {

    abstract fun bind(binding: VB, item: T, position: Int)
}

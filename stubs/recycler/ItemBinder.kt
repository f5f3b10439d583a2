// Stand-in for the item binder of the list-adapter library the app's lists use (not served by any
// registry): binds one data item of type T into the view binding VB that ItemAdapter inflated for it.
package recycler

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

abstract class ItemBinder<T, VB : ViewBinding> {

    /** The row's view binding class, for binders that a mapper picks (their rows are made from it). */
    open val bindingClass: KClass<out ViewBinding>? get() = null

    /** The adapter whose rows this binder binds (set when it is registered there). */
    lateinit var adapter: ItemAdapter<*>

    abstract fun bind(binding: VB, item: T, position: Int)
}

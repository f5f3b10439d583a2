// Stand-in for the list adapter of the list-adapter library the app's lists use (not served by any
// registry): a RecyclerView adapter over a list of items; each item class is registered with the binder
// that binds it and the view binding class whose inflate(LayoutInflater, ViewGroup, boolean) makes its row.
package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

class ItemAdapter<T> : RecyclerView.Adapter<ItemViewHolder>() {

    val items: MutableList<T> = mutableListOf()

    private class Registration(val binder: ItemBinder<*, *>?, val binding: Class<*>?, val data: Class<*>, val mapper: binder.ItemBinderMapper? = null)

    private val registrations = mutableListOf<Registration>()

    /** The row forms met so far (binder and its view binding class); a row's view type indexes it. */
    private val types = mutableListOf<Pair<ItemBinder<*, *>, Class<*>>>()

    /** Rows of items that are instances of [data] are made from [binding] and bound by [item]. */
    fun register(item: ItemBinder<*, *>, binding: KClass<out ViewBinding>, data: KClass<*>) {
        registrations.removeAll { it.data == data.java }
        registrations.add(Registration(item, binding.java, data.java))
        item.adapter = this
    }

    /** Rows of items that are instances of [data] are bound by the binder [mapper] picks, made from its bindingClass. */
    fun register(mapper: binder.ItemBinderMapper, data: KClass<*>) {
        registrations.removeAll { it.data == data.java }
        registrations.add(Registration(null, null, data.java, mapper))
    }

    inline fun <reified I : Any, reified VB : ViewBinding> register(item: ItemBinder<*, *>) =
        register(item, VB::class, I::class)

    fun addBinder(item: ItemBinder<*, *>, binding: KClass<out ViewBinding>, data: KClass<*>) = register(item, binding, data)

    fun bind(item: ItemBinder<*, *>, binding: KClass<out ViewBinding>, data: KClass<*>) = register(item, binding, data)

    /** Shows [list] in place of the current items. */
    fun refresh(list: List<T>) {
        val rows = list.toList()
        items.clear()
        items.addAll(rows)
        notifyDataSetChanged()
    }

    fun setItems(list: List<T>) = refresh(list)

    fun submit(list: List<T>) = refresh(list)

    fun replaceAll(list: List<T>) = refresh(list)

    fun setData(list: List<T>) = refresh(list)

    fun updateItem(index: Int, item: T) {
        items[index] = item
        notifyItemChanged(index)
    }

    fun replace(index: Int, item: T) = updateItem(index, item)

    /** Removes the item at [position] and its row. */
    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun add(position: Int, item: T) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val registration = registrations.firstOrNull { it.data.isInstance(item) }
        checkNotNull(registration) { "no binder registered for the item at $position" }
        val binder: ItemBinder<*, *> = registration.mapper?.map(item) ?: registration.binder!!
        val binding = registration.binding ?: checkNotNull(binder.bindingClass) { "${binder.javaClass.name} names no bindingClass" }.java
        val type = types.indexOfFirst { it.first === binder && it.second == binding }
        if (type >= 0) return type
        binder.adapter = this
        types.add(binder to binding)
        return types.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val (binder, bindingClass) = types[viewType]
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return ItemViewHolder(binding, binder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        (holder.binder as ItemBinder<Any?, ViewBinding>).bind(holder.binding, items[position], position)
    }
}

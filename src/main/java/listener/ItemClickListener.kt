package listener

/** A tap on a list row: its position and its item. */
interface ItemClickListener<T> {
    fun onItemClick(position: Int, item: T)
}

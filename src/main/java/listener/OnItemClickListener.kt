package listener

/** Told of a tap on the row at [position] of a list, with the row's item. */
fun interface OnItemClickListener<T> {
    fun onItemClick(position: Int, item: T)
}

package listener

/** The row-tap listener under the name the filter and category lists use. */
typealias OnItemClickListener<T> = ItemClickListener<T>

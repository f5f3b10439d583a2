package sorting

/** The first key of a list order; LocalItemComparator breaks its ties by title. */
interface PrimaryComparator : Comparator<Any?>

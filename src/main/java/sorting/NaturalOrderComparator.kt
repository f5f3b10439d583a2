/*
 * Orders values by their own compareTo; reversed returns ReverseOrderComparator instead of
 * wrapping this one.
 */
package sorting

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}

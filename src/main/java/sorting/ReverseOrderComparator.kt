/*
 * Orders values opposite to their compareTo by swapping operands; reversed returns
 * NaturalOrderComparator.
 */
package sorting

object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}

/*
 * Compares two values either key by key through an array of selector functions or by a scorer,
 * chosen by kind.
 */
package sorting

import C6.c_2
import ordering.RankPolicy

class MultiKeyComparator(@JvmField val kind: Int, @JvmField val source: Any?) : Comparator<Any?> {

    // Kind 0 compares by each selector in turn; any other kind orders by descending score.
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val selectors = source as Array<(Any?) -> Any?>
                var result = 0
                // The first selector whose keys differ decides; if all tie or the array is empty,
                // the result is 0.
                for (selector in selectors) {
                    val compared = c_2.j(selector(a) as Comparable<*>?, selector(b) as Comparable<*>?)
                    if (compared != 0) {
                        result = compared
                        break
                    }
                }
                return result
            }
            else -> {
                val scorer = source as RankPolicy.Scorer
                // Subtracting a's score from b's sorts high scores first: scores 3 for a and 7 for
                // b give 4, so b precedes a.
                return scorer.score(b) - scorer.score(a)
            }
        }
    }
}

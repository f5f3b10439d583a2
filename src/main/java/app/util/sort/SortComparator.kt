/*
 * Orders values either by a numeric JSON field or by delegating to an r_2 instance, chosen by
 * which constructor set sortKind.
 */
package app.util.sort

import org.json.JSONObject
import org.json.JSONException
import java.io.Serializable
import java.util.Comparator
import kotlin.reflect.jvm.internal.r_2

class SortComparator : Comparator<Any?> {
    var sortKey: Serializable? = null
    val sortKind: Int

    constructor() {
        this.sortKind = 0
    }

    constructor(sortKey: r_2) {
        this.sortKind = 1
        this.sortKey = sortKey
    }

    /**
     * Kind 0 compares the two values exactly, so 2.9 against 2.1 gives a positive result and
     * orders 2.1 first.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        // Any kind other than 0 truncates the Number returned by q to an Int, so 0.5 becomes 0.
        return when (this.sortKind) {
            0 -> {
                // Both sides must be JSONObjects holding the key as a number; a JSONException,
                // such as a missing key, is logged and the pair is treated as equal.
                try {
                    (o1 as JSONObject).getDouble(this.sortKey as String?).compareTo((o2 as JSONObject).getDouble(
                        this.sortKey as String?
                    ))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    0
                }
            }
            else -> ((this.sortKey as r_2).q(o1, o2) as Number).toInt()
        }
    }
}

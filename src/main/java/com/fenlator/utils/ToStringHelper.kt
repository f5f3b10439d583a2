package com.fenlator.utils

/**
 * The two StringBuilder steps of the data classes' toString(), written from their callers.
 */
object ToStringHelper {
    /** Appends first, the separator, second and the next field's label. */
    @JvmStatic
    fun appendFields(sb: StringBuilder, first: Any?, separator: String, second: Any?, label: String): StringBuilder {
        return sb.append(first).append(separator).append(second).append(label)
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    @JvmStatic
    fun finish(sb: StringBuilder, last: Any?, end: String): String {
        return sb.append(last).append(end).toString()
    }
}

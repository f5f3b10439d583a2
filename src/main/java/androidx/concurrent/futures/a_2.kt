package androidx.concurrent.futures

import android.content.Context
import me.wcy.router.CRouter as Router

/**
 * App helpers that the obfuscator moved into this package, written from their callers: opening a
 * route path, and the two StringBuilder steps of the data classes' toString().
 */
object a_2 {
    /** Opens the page registered for [path], e.g. "/coupon/list". */
    @JvmStatic
    fun m(context: Context, path: String) {
        val builder = Router.with(context)
        builder.url(path)
        builder.start()
    }

    /** Appends first, the separator, second and the next field's label. */
    @JvmStatic
    fun n(sb: StringBuilder, first: Any?, separator: String, second: Any?, label: String): StringBuilder {
        return sb.append(first).append(separator).append(second).append(label)
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    @JvmStatic
    fun i(sb: StringBuilder, last: Any?, end: String): String {
        return sb.append(last).append(end).toString()
    }
}

package androidx.concurrent.futures

import android.content.Context
import me.wcy.router.CRouter as Router

/**
 * App helper that the obfuscator moved into this package, written from its callers: opening a
 * route path.
 */
object a_2 {
    /** Opens the page registered for [path], e.g. "/coupon/list". */
    @JvmStatic
    fun m(context: Context, path: String) {
        val builder = Router.with(context)
        builder.url(path)
        builder.start()
    }
}

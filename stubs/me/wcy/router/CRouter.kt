// Stand-in for CRouter (me.wcy.router, not served by Maven Central): opens the activity or fragment that a route path names.
package me.wcy.router

import android.content.Context
import android.content.Intent

object CRouter {
    /** Set once by the app at start. */
    @JvmStatic
    var config = RouterConfig(RouterConfig.Builder())

    /** A request for [context]; name its route with url() and open it with start(). */
    @JvmStatic
    fun with(context: Context) = RouteRequest.Builder(context)

    // The callers spell with() in several ways; each hands on to it.
    @JvmStatic fun build(context: Context) = with(context)
    @JvmStatic fun builder(context: Context) = with(context)
    @JvmStatic fun route(context: Context) = with(context)
    @JvmStatic fun from(context: Context) = with(context)
    val instance get() = this
    fun newRoute(context: Context) = with(context)
}

/** The base URI of route urls, what makes the user log in before a route that needs it, and the intent that hosts a fragment route. */
class RouterConfig(builder: Builder) {
    val baseUri = builder.baseUri
    val loginProvider = builder.loginProvider
    val intentProvider = builder.intentProvider

    class Builder {
        var baseUri = ""
        /** Opens the login and runs the callback once the user is logged in. */
        var loginProvider: ((Context, () -> Unit) -> Unit)? = null
        /** An intent for the activity that shows a fragment route. */
        var intentProvider: ((Context) -> Intent)? = null
    }
}

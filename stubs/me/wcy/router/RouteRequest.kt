// Stand-in for CRouter (me.wcy.router, not served by Maven Central): a request for one route, with the extras handed to its screen.
package me.wcy.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** [url] is a route path ("/search?keyword=a") or a whole url under the base URI; [intent] holds the extras. */
class RouteRequest(val context: Context, val url: String, val intent: Intent) {

    /** The intent that opens the route's screen, or null when no screen has that route. */
    fun toIntent(): Intent? {
        val uri = Uri.parse(url)
        val base = Uri.parse(CRouter.config.baseUri)
        if (uri.scheme != null && (uri.scheme != base.scheme || uri.authority != base.authority)) return null
        val className = RouteTable.targets[uri.path] ?: return null
        val target = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return null
        }
        val result = when {
            Activity::class.java.isAssignableFrom(target) -> Intent(context, target)
            Fragment::class.java.isAssignableFrom(target) ->
                (CRouter.config.intentProvider?.invoke(context) ?: Intent(context, FragmentContainerActivity::class.java))
                    .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, className)
            else -> return null
        }
        result.putExtras(intent).addFlags(intent.flags)
        for (name in uri.queryParameterNames) result.putExtra(name, uri.getQueryParameter(name))
        if (context !is Activity) result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return result
    }

    /** Opens the route; one that needs a login opens after the user logs in. */
    fun start() {
        val target = toIntent()
        if (target == null) {
            Log.w("CRouter", "No screen has the route $url")
            return
        }
        val login = CRouter.config.loginProvider
        if (Uri.parse(url).path in RouteTable.needLogin && login != null) {
            login(context) { context.startActivity(target) }
        } else {
            context.startActivity(target)
        }
    }

    class Builder(val context: Context) {
        val intent = Intent()
        private var url = ""

        fun url(url: String) = apply { this.url = url }

        fun extra(key: String, value: Any?) = apply { intent.putExtras(bundleOf(key to value)) }

        fun build() = RouteRequest(context, url, intent)

        fun start() = build().start()

        // The callers spell these in several ways; each hands on to the one above.
        fun path(path: String) = url(path)
        fun target(path: String) = url(path)
        fun withPath(path: String) = url(path)
        fun setPath(path: String) = url(path)
        fun navigate(path: String) = url(path)
        fun navigate() = start()
        fun go() = start()
        fun goto() = start()
        fun putExtra(key: String, value: Any?) = extra(key, value)
        fun put(key: String, value: Any?) = extra(key, value)
        fun with(value: Any?, key: String) = extra(key, value)
        fun withParam(value: Any?, key: String) = extra(key, value)
        fun withLong(value: Long?, key: String) = extra(key, value)
    }
}

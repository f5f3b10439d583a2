// Stand-in for CRouter's starter (me.wcy.router.starter, not served by Maven Central): opens a route for a result and hands the result on.
package me.wcy.router.starter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import me.wcy.router.RouteRequest
import java.util.concurrent.atomic.AtomicInteger

class Starter private constructor(private val activity: ComponentActivity) {

    /** Opens [request]'s screen; [callback] gets what it returns. */
    fun startForResult(request: RouteRequest, callback: (RouteResult) -> Unit) {
        val intent = request.toIntent() ?: throw ActivityNotFoundException("No screen has the route ${request.url}")
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "crouter#" + keys.getAndIncrement(), ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            callback(RouteResult(result.resultCode, result.data))
        }
        launcher.launch(intent)
    }

    companion object {
        private val keys = AtomicInteger()

        /** A starter for the activity behind [context], or null when it has none. */
        @JvmStatic
        fun from(context: Context): Starter? {
            var c: Context? = context
            while (c is ContextWrapper && c !is ComponentActivity) c = c.baseContext
            return (c as? ComponentActivity)?.let { Starter(it) }
        }
    }
}

/** What a screen opened for a result gave back. */
class RouteResult(val resultCode: Int, val data: Intent?) {
    fun isSuccess() = resultCode == Activity.RESULT_OK
}

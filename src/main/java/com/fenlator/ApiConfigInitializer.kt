package com.fenlator

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.launch

/**
 * The API config's auth-invalid action: a reply with an auth-invalid code logs the user out and
 * asks for a login again on the top activity, as the app's own requests do.
 */
internal class ApiConfigInitializer(private val app: FmApp) : () -> Unit {
    override fun invoke() {
        val activity = ActivityUtils.getTopActivity() as? ComponentActivity ?: return
        activity.lifecycleScope.launch { app.userService.handleAuthInvalid(activity) }
    }
}

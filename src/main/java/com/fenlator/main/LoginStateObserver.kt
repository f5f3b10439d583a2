/*
 * Watches the user flow for MainActivity and, on each emission, recomputes the logged-in flag,
 * schedules the login-success guide only on a logged-out to logged-in change, then refreshes
 * customer service and rebinds member info.
 */
package com.fenlator.main

import androidx.lifecycle.lifecycleScope
import com.fenlator.customer.service.v3.CustomerServiceHelper
import com.fenlator.mvc.activity.ActivityGuideManager
import kotlinx.coroutines.flow.collectLatest

class LoginStateObserver(private val activity: MainActivity) {
    suspend fun observe() {
        with(activity) {
            userService.userFlow().collectLatest { info ->
                val wasLoggedIn = loggedIn
                val newLoggedIn = info != null && userService.isAuthenticated()
                if (!wasLoggedIn && newLoggedIn) {
                    ActivityGuideManager.scheduleGuide(activity, lifecycleScope, "login_success", true, 800L)
                }
                loggedIn = newLoggedIn
                CustomerServiceHelper.refresh()
                bindMemberInfo(info)
            }
        }
    }
}

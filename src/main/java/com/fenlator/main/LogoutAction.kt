package com.fenlator.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The drawer's confirmed logout: signs the user out through the user service. */
class LogoutAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch { activity.userService.logout() }
    }
}

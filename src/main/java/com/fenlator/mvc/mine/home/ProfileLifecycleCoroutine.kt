/*
 * Asks the user service to refresh the user each time the fragment reaches resumed, if a session
 * is authenticated.
 */
package com.fenlator.mvc.mine.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ProfileLifecycleCoroutine(private val fragment: MineFragment) {

    suspend fun run() {
        // This is bound to the fragment's own lifecycle rather than its view lifecycle, and the
        // call suspends until the fragment is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // 每次回到前台且已登录时刷新用户信息
            if (fragment.userService.isAuthenticated()) {
                fragment.userService.refreshUser(fragment.requireActivity())
            }
        }
    }
}

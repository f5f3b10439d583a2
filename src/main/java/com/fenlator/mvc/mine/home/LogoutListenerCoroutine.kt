/*
 * Collects logout events from the user service until the caller's coroutine is cancelled, clearing
 * the fragment's profile, load markers and member state, and then starting a separate logout
 * coroutine.
 */
package com.fenlator.mvc.mine.home

import androidx.lifecycle.lifecycleScope
import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.launch

class LogoutListenerCoroutine(private val fragment: MineFragment) {

    suspend fun run() {
        // 监听登出事件
        fragment.userService.logoutFlow.collect {
            "收到登出事件".checkTagDebug(fragment.tag)

            // 登出时清空个人信息
            "登出，清空个人信息".checkTagDebug(fragment.tag)
            fragment.resetProfile()
            fragment.profileLoaded = false
            fragment.lastLoadTime = 0
            fragment.resetMemberState()

            // Launched instead of called inline, so this collector can take the next logout event
            // without waiting for the logout coroutine to finish.
            fragment.lifecycleScope.launch {
                MineLogoutCoroutine(fragment).run()
            }
        }
    }
}

/*
 * On each login-state emission, reads isLoggedIn, not the emitted value, and stops a Paused player
 * once the user is logged out. It then refreshes the mini bar from the controller's current
 * playback LiveData value, which may be null.
 */
package com.fenlator.widget

import com.fenlator.service.PlayerState
import kotlinx.coroutines.flow.collectLatest

class MiniUserInitCollector(val mini: PlayBarMini) {
    suspend fun collect() {
        mini.userService.loginStateFlow().collectLatest {
            if (!mini.userService.isLoggedIn() && PlayBarMini.fetchPlayerController(mini).stateFlow.value is PlayerState.Paused) {
                PlayBarMini.fetchPlayerController(mini).stop()
            }
            PlayBarMini.updatePlayBar(mini, PlayBarMini.fetchPlayerController(mini).playbackStateLiveData.value)
        }
    }
}

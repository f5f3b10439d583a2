/*
 * Holds the barrage list shown during playback. It first shows the cached list. Then it reloads
 * from the network on each player position update, using the id parsed from the current playback
 * state.
 */
package com.fenlator.mvc.drama.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barrage.BarrageItem
import com.fenlator.mvc.account.service.UserService
import com.fenlator.service.PlayerController
import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.prefs.AppSettings

class DanMuViewModel(private val userService: UserService, val playerController: PlayerController) : ViewModel() {

    /**
     * Both loaders write this flow; screens read it through barrageList.
     */
    val barrageFlow = MutableStateFlow<List<BarrageItem>>(emptyList())

    val barrageList: StateFlow<List<BarrageItem>> = this.barrageFlow

    init {
        viewModelScope.launch {
            BarrageCacheLoader(model = this@DanMuViewModel).load()
        }
        viewModelScope.launch {
            playerController.positionFlow
                .collectLatest {
                    // With no playback state posted yet, that update is skipped.
                    val state = playerController.playbackStateLiveData.value
                    if (state != null) {
                        val id = state.parseIdFromMediaId()
                        // The load runs in viewModelScope, so collectLatest does not cancel it
                        // when the next position arrives, and requests can overlap.
                        viewModelScope.launch {
                            BarrageListLoader(id, this@DanMuViewModel).load()
                        }
                    }
                }

            // This sits in the same coroutine as the position collection, so it starts only after
            // that collection ends.
            userService.userFlow().collectLatest {
                if (it != null) {
                    // 已登录
                    val baseUrl = AppSettings.instance.getApiDomain2()
                    if (baseUrl.isNotEmpty()) {
                    }
                }
            }
        }
    }

}

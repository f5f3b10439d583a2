/*
 * Collects the login-info flow and passes each user's coinBalance, or null when there is no user,
 * to updateZhudouValue.
 */
package com.fenlator.ui.popup

import kotlinx.coroutines.flow.collectLatest

object InitViewComponentsCoroutine {

    suspend fun initViewComponents(popup: PlayDramaBuyVipPopup) {
        popup.getUserServiceOf().loginInfoFlow().collectLatest { user ->
            popup.updateZhudouValue(user?.coinBalance())
        }
    }
}

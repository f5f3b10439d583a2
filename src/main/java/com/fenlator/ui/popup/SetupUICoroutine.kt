package com.fenlator.ui.popup

import user.UserInfo
import kotlinx.coroutines.flow.FlowCollector

object SetupUICoroutine {

    class SetupUIFlowCollector(private val popup: PlayMediaBuyPopup) : FlowCollector<UserInfo?> {
        /**
         * A null UserInfo still reaches updateBalance, passed as null rather than skipped.
         */
        override suspend fun emit(user: UserInfo?) {
            val jin = user?.coinBalance()
            popup.updateBalance(jin)
        }
    }

    suspend fun setupUI(popup: PlayMediaBuyPopup) {
        // Suspends until the login flow completes or the calling scope is cancelled.
        popup.userViewModel.loginInfoFlow().collect(SetupUIFlowCollector(popup))
    }
}

package com.fenlator.customer.service.v3

import com.fenlator.customer.service.v3.CustomerServiceV3UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Refreshes the countdown once a second until it reports completion or the scope is cancelled. */
internal suspend fun CoroutineScope.runRecoveryPolling(
    deadlineAt: Long,
    sheet: CustomerServiceRecoveryBottomSheet,
    recovery: CustomerServiceV3UiState,
) {
    // The condition is checked before the first delay, so the countdown refreshes immediately.
    // Polling stops once updateCountdown returns false.
    while (isActive && sheet.updateCountdown(deadlineAt, recovery)) {
        delay(1000L)
    }
}

package com.fenlator.customer.service.v3

import kotlinx.coroutines.delay

internal class SocketClosedCoroutine {
    // Waits a moment after the socket closed, then connects again.
    suspend fun invokeSuspend() {
        delay(3_000)
        // The old socket is cleared before reconnecting, so the new connection does not start
        // while it is still held.
        CustomerServiceNotificationCoordinator.clearSocket()
        CustomerServiceNotificationCoordinator.reconnect()
    }
}

/*
 * Sends heartbeat frames over an open WebSocket until the given scope is cancelled.
 */
package com.fenlator.customer.service.v3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.WebSocket

internal class KeepAliveCoroutine(
    private val info: CustomerServiceSocketInfo,
    private val webSocket: WebSocket,
) {
    // Sends a heartbeat at half the server interval, at least every 10 seconds.
    suspend fun invokeSuspend(scope: CoroutineScope) {
        while (scope.isActive) {
            // Read on each pass: 60 gives 30 seconds, and 12 gives 6, which is raised to 10.
            val heartbeatSeconds = maxOf(info.heartbeatSeconds / 2, 10).toLong()
            delay(heartbeatSeconds * 1_000)
            // The first frame goes out only after one full wait.
            webSocket.send(CustomerServiceSocketUrl.HEARTBEAT_FRAME)
        }
    }
}

package com.fenlator.customer.service.v3

import L1.j_2
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.internal.ws.RealWebSocket

/**
 * Callbacks from a socket whose generation is no longer current are ignored, so a replaced socket
 * cannot restart keep-alive or deliver messages.
 */
internal class ReconnectingSocketListener(
    private val generation: Int,
    private val info: CustomerServiceSocketInfo,
) : j_2(0.toByte()) {
    override fun o(
        webSocket: WebSocket,
        response: Response,
    ) {
        if (generation != CustomerServiceNotificationCoordinator.currentGeneration) return
        // Cancelling first keeps a single keep-alive loop running across reconnects.
        CustomerServiceNotificationCoordinator.keepAliveJob?.cancel()
        CustomerServiceNotificationCoordinator.keepAliveJob =
            CustomerServiceNotificationCoordinator.scope.launch {
                KeepAliveCoroutine(info, webSocket).invokeSuspend(this)
            }
    }

    override fun n(
        webSocket: RealWebSocket,
        text: String,
    ) {
        // Text containing the quoted pong is dropped and never reaches handleRealtimeMessage.
        if (generation != CustomerServiceNotificationCoordinator.currentGeneration || "\"pong\"" in text) return
        CustomerServiceNotificationCoordinator.handleRealtimeMessage()
    }

    override fun i(
        webSocket: RealWebSocket,
        reason: String,
    ) {
        // Closing passes the generation on, leaving handleSocketClosed to decide whether it still
        // matters.
        CustomerServiceNotificationCoordinator.handleSocketClosed(generation)
    }

    override fun k(
        webSocket: RealWebSocket,
        t: Exception,
    ) {
        CustomerServiceNotificationCoordinator.handleSocketClosed(generation)
    }
}

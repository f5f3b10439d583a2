/*
 * Listens to one WebSocket connection tagged with a generation number, ignoring open and message
 * events once the coordinator has moved to a newer generation. Opening starts a heartbeat loop on
 * the coordinator's scope; close and failure both hand the generation to the coordinator without
 * checking it here.
 */
package com.fenlator.customer.service.v3

import okhttp3.WebSocketListener
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket

internal class ReconnectingSocketListener(
    private val generation: Int,
    private val info: CustomerServiceSocketInfo,
) : WebSocketListener() {
    override fun onOpen(
        webSocket: WebSocket,
        response: Response,
    ) {
        if (generation != CustomerServiceNotificationCoordinator.currentGeneration) return
        // Cancelling the previous job first keeps a single heartbeat loop running from these
        // opens.
        CustomerServiceNotificationCoordinator.keepAliveJob?.cancel()
        CustomerServiceNotificationCoordinator.keepAliveJob =
            CustomerServiceNotificationCoordinator.scope.launch {
                KeepAliveCoroutine(info, webSocket).invokeSuspend(this)
            }
    }

    override fun onMessage(
        webSocket: WebSocket,
        text: String,
    ) {
        // Any frame containing the quoted word pong is dropped; all others are passed on without
        // their text.
        if (generation != CustomerServiceNotificationCoordinator.currentGeneration || "\"pong\"" in text) return
        CustomerServiceNotificationCoordinator.handleRealtimeMessage()
    }

    override fun onClosed(
        webSocket: WebSocket,
        code: Int,
        reason: String,
    ) {
        CustomerServiceNotificationCoordinator.handleSocketClosed(generation)
    }

    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?,
    ) {
        CustomerServiceNotificationCoordinator.handleSocketClosed(generation)
    }
}

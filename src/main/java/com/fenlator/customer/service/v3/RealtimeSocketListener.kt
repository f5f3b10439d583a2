/*
 * Listens on one realtime WebSocket and writes what it receives into the shared view model. Every
 * callback compares its generation with viewModel.socketGeneration, so a replaced socket cannot
 * change state. Opening resets reconnect attempts, stops polling and starts a ping loop. Receipt
 * and recall events edit stateFlow directly, and other events trigger a sync.
 */
package com.fenlator.customer.service.v3

import androidx.lifecycle.viewModelScope
import json.GsonUtils
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class RealtimeSocketListener(
    private val generation: Int,
    private val viewModel: CustomerServiceV3ViewModel,
    private val info: CustomerServiceSocketInfo
) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Events from an outdated socket are ignored
        if (generation != viewModel.socketGeneration) return
        // A successful open clears the reconnect counter, and pollJob is cancelled while the
        // socket is up.
        viewModel.reconnectAttempt = 0
        viewModel.pollJob?.cancel()
        viewModel.stateFlow.update { it.copy(realtimeState = "CONNECTED") }
        // Any earlier heartbeat is cancelled first, so only one ping loop runs per view model.
        viewModel.heartbeatJob?.cancel()
        // Heartbeat every half interval, at least every 10 seconds
        viewModel.heartbeatJob = viewModel.viewModelScope.launch {
            while (isActive) {
                // Integer division: heartbeatSeconds 60 gives 30 s, while 12 gives max(6, 10),
                // which is 10 s or 10000 ms.
                delay(max(info.heartbeatSeconds / 2, 10) * 1000L)
                webSocket.send("ping")
            }
        }
    }
    override fun onMessage(webSocket: WebSocket, text: String) {
        if (generation != viewModel.socketGeneration) return
        // Frames that fail to parse are dropped instead of throwing out of the callback.
        val event = runCatching {
            GsonUtils.getGson().fromJson(text, CustomerServiceRealtimeEvent::class.java)
        }.getOrNull() ?: return
        if (event.eventType == "message.receipt.updated" && event.payload["readerType"] == "AGENT") {
            // A missing or non-numeric upToSequence becomes 0, which the max below ignores.
            val sequence = (event.payload["upToSequence"] as? Number)?.toLong() ?: 0L
            // Because of max, a late, older receipt never lowers the mark: current 12 and receipt
            // 9 stay at 12. Any receiptType other than READ updates the delivered mark.
            viewModel.stateFlow.update { state -> if (event.payload["receiptType"] == "READ") state.copy(peerReadUpToSequence = max(state.peerReadUpToSequence, sequence)) else state.copy(peerDeliveredUpToSequence = max(state.peerDeliveredUpToSequence, sequence)) }
            return
        }
        if (event.eventType == "message.recalled") {
            val messageNo = event.payload["messageNo"]?.toString()
            if (!messageNo.isNullOrBlank()) {
                viewModel.stateFlow.update { state ->
                    state.copy(messages = state.messages.map { message ->
                        if (message.messageNo == messageNo) {
                            // The recalled message is rewritten in place as plain text (server
                            // text or a fallback), with its attachments and quote removed.
                            message.copy(contentType = "TEXT", payload = mapOf("text" to (event.payload["text"]?.toString() ?: "消息已撤回")), attachments = emptyList(), quotedMessage = null, messageStatus = "RECALLED")
                        } else {
                            message
                        }
                    })
                }
            }
            return
        }
        if (event.eventType == "pong") return
        // Only events for the current conversation trigger a sync
        if (event.conversationNo != null && event.conversationNo != viewModel.stateFlow.value.conversation?.conversationNo) return
        // Events with no conversationNo also reach this sync.
        viewModel.sync(false)
    }
    /**
     * Both close and failure pass this socket's generation to onSocketClosed.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = viewModel.onSocketClosed(generation)
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = viewModel.onSocketClosed(generation)
}

/*
 * Requests a recovery code for one channel and records when it may be sent again. Recovery state
 * is marked sending with the error cleared, the repository is called, and on success a next-send
 * time on the elapsedRealtime clock is stored under this channel; failures go to
 * reportRecoveryError.
 */
package com.fenlator.customer.service.v3

import android.os.SystemClock
import kotlinx.coroutines.flow.update

class SendRecoveryCodeAction(
    private val method: RecoveryChannel,
    private val viewModel: CustomerServiceV3ViewModel,
    private val conversationNo: String
) {
    suspend operator fun invoke() {
        viewModel._uiState.update { s ->
            s.copy(recovery = s.recovery.copy(isSending = true, errorCode = null))
        }

        runCatching {
            viewModel.repository.sendRecoveryCode(
                conversationNo = conversationNo,
                channel = method
            )
        }.onSuccess { result ->
            val nowMs = SystemClock.elapsedRealtime()
            // Cooldown before the next send, at least one second.
            val wait = result.retryAfterSeconds.coerceAtLeast(1)
            // Example: retryAfterSeconds 0 gives now + 1000 ms; 30 gives now + 30000.
            val nextAt = nowMs + wait * 1000L

            // Adding the pair replaces only this channel's time.
            viewModel._uiState.update { s ->
                s.copy(
                    recovery = s.recovery.copy(
                        isSending = false,
                        retryAtByMethod = s.recovery.retryAtByMethod + (method to nextAt)
                    )
                )
            }
        }.onFailure { e ->
            viewModel.reportRecoveryError(e)
        }
    }
}

/*
 * Fetches socket info from the highest known sequence and connects; on any failure it schedules a
 * retry, but only in the foreground.
 */
package com.fenlator.customer.service.v3

class CustomerServiceRefreshAndConnectRealtimeCoroutine(
    private val viewModel: CustomerServiceV3ViewModel,
) {
    suspend operator fun invoke() {
        runCatching { viewModel.repository.getSocket(viewModel.getMaxSequence()) }
            .onSuccess(viewModel::connectSocket)
            .onFailure { if (viewModel.foreground) viewModel.scheduleReconnect() }
    }
}

package com.fenlator.customer.service.v3

/**
 * retryAtByMethod holds elapsedRealtime milliseconds of each channel's next allowed send.
 */
data class CustomerServiceRecoveryUiState(
    val loading: Boolean = false,
    val capability: CustomerServiceRecoveryCapability? = null,
    val selectedMethod: RecoveryChannel? = null,
    val sendingCode: Boolean = false,
    val submitting: Boolean = false,
    val retryAtByMethod: Map<RecoveryChannel, Long> = emptyMap(),
    val result: CustomerServiceRecoverySyncResult? = null,
    val errorCode: String? = null
)

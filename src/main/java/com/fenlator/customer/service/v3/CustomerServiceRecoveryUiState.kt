/*
 * Recovery screen state: busy flags, chosen channel, verification result, error code, and
 * per-channel times before which another code send waits.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceRecoveryUiState(
    val isLoading: Boolean = false,
    val capability: CustomerServiceRecoveryCapability? = null,
    val selectedMethod: RecoveryChannel? = null,
    val isSending: Boolean = false,
    val isSubmitting: Boolean = false,
    val retryAtByMethod: Map<RecoveryChannel, Long> = emptyMap(),
    val verificationResult: CustomerServiceRecoverySyncResult? = null,
    val errorCode: String? = null
)

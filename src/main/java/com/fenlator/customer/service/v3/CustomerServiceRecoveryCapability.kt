package com.fenlator.customer.service.v3

/**
 * All defaults describe a disabled capability with no known account, so an empty instance turns
 * recovery off.
 */
data class CustomerServiceRecoveryCapability(
    val enabled: Boolean = false,
    val sourceLabel: String? = null,
    val providerCode: String? = null,
    val accountKnown: Boolean = false,
    val accountType: String? = null,
    val accountMasked: String? = null,
    val loginMethods: List<String> = emptyList(),
    val balanceSyncEnabled: Boolean = false,
) {
    val isEnabled: Boolean get() = enabled
    val isAccountKnown: Boolean get() = accountKnown

    /** Recovery may go on for this visitor: the capability is enabled and the account to recover is known. */
    val allowed: Boolean get() = enabled && accountKnown
}

/*
 * Decides whether account recovery can be offered inside a conversation, and turns server error
 * codes into string resources. It also reduces the advertised login methods to known recovery
 * channels and computes when a code may be sent again. isRecoveryEligible depends on
 * findMatchingOptions, so both judge a capability by the same channel list.
 */
package com.fenlator.customer.service.v3

object CustomerServiceRecovery {
    /**
     * The conversation, identity and capability values are compared against these constants by
     * exact, case-sensitive string equality.
     */
    const val CATEGORY_ACCOUNT_RECOVERY = "ACCOUNT_RECOVERY"
    const val STATUS_CLOSED = "CLOSED"
    const val ACCOUNT_TYPE_PHONE = "PHONE"
    const val ACCOUNT_TYPE_EMAIL = "EMAIL"
    const val IDENTITY_MEMBER = "MEMBER"

    /**
     * All conditions must hold, and they are checked left to right with short-circuiting. A null
     * conversation makes categoryCode null, so the check fails before status is read; passing it
     * smart-casts conversation to non-null. A null options object fails the isEnabled == true
     * check in the same way. The account must be a phone or email with a non-blank masked value,
     * and at least one login method must map to a known channel.
     */
    fun isRecoveryEligible(
        identityType: String?,
        conversation: CustomerServiceConversation?,
        options: CustomerServiceRecoveryCapability?,
    ): Boolean =
        identityType == IDENTITY_MEMBER &&
            conversation?.categoryCode == CATEGORY_ACCOUNT_RECOVERY &&
            conversation.status != STATUS_CLOSED &&
            options?.isEnabled == true &&
            options.isAccountKnown &&
            (options.accountType == ACCOUNT_TYPE_PHONE || options.accountType == ACCOUNT_TYPE_EMAIL) &&
            !options.accountMasked.isNullOrBlank() &&
            findMatchingOptions(options).isNotEmpty()

    /**
     * Null codes and unrecognised codes fall through to the generic message. Some branches map
     * several codes to one shared message.
     */
    fun getErrorMessageRes(code: String?): Int =
        when (code) {
            "CS_RECOVERY_DISABLED" -> R.string.customer_service_recovery_error_disabled
            "CS_RECOVERY_CURRENT_ACCOUNT_UNAVAILABLE" -> R.string.customer_service_recovery_error_account_unavailable
            "CS_RECOVERY_LOGIN_METHOD_UNAVAILABLE", "CS_RECOVERY_LOGIN_METHOD_DISABLED" -> R.string.customer_service_recovery_error_method_disabled
            "CS_RECOVERY_SMS_LIMIT_REACHED" -> R.string.customer_service_recovery_error_sms_limit
            "CS_RECOVERY_SMS_TOO_FREQUENT" -> R.string.customer_service_recovery_error_sms_too_frequent
            "CS_RECOVERY_EMAIL_LIMIT_REACHED" -> R.string.customer_service_recovery_error_email_limit
            "CS_RECOVERY_EMAIL_TOO_FREQUENT" -> R.string.customer_service_recovery_error_email_too_frequent
            "CS_RECOVERY_TARGET_ACCOUNT_AMBIGUOUS", "CS_RECOVERY_TARGET_ACCOUNT_NOT_FOUND" -> R.string.customer_service_recovery_error_target_unavailable
            "CS_RECOVERY_REQUEST_DUPLICATE" -> R.string.customer_service_recovery_error_duplicate
            "CS_RECOVERY_TOO_MANY_ATTEMPTS" -> R.string.customer_service_recovery_error_too_many_attempts
            "CS_RECOVERY_SOURCE_LOGIN_FAILED" -> R.string.customer_service_recovery_error_source_failed
            "CS_RECOVERY_SOURCE_PROFILE_FAILED", "CS_RECOVERY_SOURCE_UNAVAILABLE", "CS_RECOVERY_SOURCE_INVALID_RESPONSE" -> R.string.customer_service_recovery_error_source_unavailable
            "CS_RECOVERY_SOURCE_ACCOUNT_NOT_FOUND" -> R.string.customer_service_recovery_error_source_account_missing
            "CS_RECOVERY_SOURCE_ALREADY_BOUND" -> R.string.customer_service_recovery_error_source_already_bound
            "CS_AUTH_REQUIRED" -> R.string.customer_service_recovery_error_auth_required
            "CS_CONVERSATION_CLOSED" -> R.string.customer_service_recovery_error_conversation_closed
            "CS_RECOVERY_CONVERSATION_REQUIRED" -> R.string.customer_service_recovery_error_conversation_required
            "CS_RECOVERY_SOURCE_ACCOUNT_MISMATCH" -> R.string.customer_service_recovery_error_source_mismatch
            else -> R.string.customer_service_recovery_error_generic
        }

    /**
     * A null capability or null method list gives an empty result. A code that equals no channel's
     * wireValue is dropped. If two channels share a wireValue, the one declared first wins.
     * Repeated codes collapse to one channel, keeping first-appearance order.
     */
    fun findMatchingOptions(capability: CustomerServiceRecoveryCapability?): List<RecoveryChannel> =
        (capability?.loginMethods ?: emptyList())
            .mapNotNull { methodCode ->
                RecoveryChannel.entries.firstOrNull { channel -> channel.wireValue == methodCode }
            }
            .distinct()

    /** The elapsedRealtime from which a code may be sent again, [retryAfterSeconds] from now. */
    fun computeRetryAt(retryAfterSeconds: Int = DEFAULT_RETRY_SECONDS): Long =
        android.os.SystemClock.elapsedRealtime() + retryAfterSeconds * 1000L

    /**
     * Used when computeRetryAt is called without an argument, giving now plus 60000 ms.
     */
    private const val DEFAULT_RETRY_SECONDS = 60
}

/*
 * Immutable result of a request for a recovery code. It holds whether a code was sent, how many
 * seconds to wait before retrying, and a verification result that stays null. Equality, hashing
 * and text cover only sent and retryAfterSeconds.
 */
package com.fenlator.customer.service.v3;

public final class CustomerServiceRecoveryCodeResult {
    private final boolean sent;
    private final int retryAfterSeconds;
    /** A new code has no verification yet; the server leaves it out. */
    private final CustomerServiceRecoverySyncResult verificationResult = null;

    /**
     * This is the only constructor, so every instance holds sent false and a zero wait.
     */
    public CustomerServiceRecoveryCodeResult() {
        this.sent = false;
        this.retryAfterSeconds = 0;
    }

    public final CustomerServiceRecoverySyncResult getVerificationResult() {
        return this.verificationResult;
    }

    public final int getRetryAfterSeconds() {
        return this.retryAfterSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerServiceRecoveryCodeResult)) {
            return false;
        }
        CustomerServiceRecoveryCodeResult customerServiceRecoveryCodeResult = (CustomerServiceRecoveryCodeResult) other;
        return this.sent == customerServiceRecoveryCodeResult.sent && this.retryAfterSeconds == customerServiceRecoveryCodeResult.retryAfterSeconds;
    }

    @Override
    public final int hashCode() {
        // For the default instance this is 0 + 1237 * 31 = 38347, since Boolean.hashCode(false) is
        // 1237.
        return Integer.hashCode(this.retryAfterSeconds) + (Boolean.hashCode(this.sent) * 31);
    }

    @Override
    public final String toString() {
        return "CustomerServiceRecoveryCodeResult(sent=" + this.sent + ", retryAfterSeconds=" + this.retryAfterSeconds + ")";
    }
}

package com.fenlator.customer.service.v3;

/**
 * Each wireValue is set separately from the constant name, so renaming a constant leaves its wire
 * value unchanged.
 */
public enum RecoveryChannel {
    PASSWORD("PASSWORD"),
    SMS("SMS"),
    EMAIL("EMAIL");

    public static final Companion Companion = new Companion();
    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final R9.a_2 $ENTRIES = new R9.b_2<>(values());
    private final String wireValue;

    public static final class Companion {
    }

    RecoveryChannel(String str) {
        this.wireValue = str;
    }

    public static R9.a_2<RecoveryChannel> getEntries() {
        return $ENTRIES;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}

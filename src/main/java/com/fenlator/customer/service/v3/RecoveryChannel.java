/*
 * Recovery channel choices: PASSWORD, SMS and EMAIL. Each carries a wire string equal to its
 * constant name.
 */
package com.fenlator.customer.service.v3;

import kotlin.enums.EnumEntries;

public enum RecoveryChannel {
    PASSWORD("PASSWORD"),
    SMS("SMS"),
    EMAIL("EMAIL");

    public static final Companion Companion = new Companion();
    /**
     * Built once from values(), so the order of entries matches the order of declaration.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String wireValue;

    public static final class Companion {
    }

    RecoveryChannel(String str) {
        this.wireValue = str;
    }

    public static EnumEntries<RecoveryChannel> getEntries() {
        return $ENTRIES;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}

/*
 * Immutable body that Gson serializes under the keys businessType and businessId. Equality and
 * hashing both use the two fields.
 */
package com.fenlator.mvc.mine.subscribe;

import com.google.gson.annotations.SerializedName;

public final class SubscribeSaveBody {
    @SerializedName("businessType")
    private final int businessType;
    @SerializedName("businessId")
    private final long businessId;

    public SubscribeSaveBody(int businessType, long businessId) {
        this.businessType = businessType;
        this.businessId = businessId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscribeSaveBody)) return false;
        SubscribeSaveBody subscribeSaveBody = (SubscribeSaveBody) other;
        return this.businessType == subscribeSaveBody.businessType
                && this.businessId == subscribeSaveBody.businessId;
    }

    public final int hashCode() {
        // Example: type 1 and id 5 give 5 + 1*31 = 36, because Long.hashCode of a small
        // non-negative long is the value itself.
        return Long.hashCode(this.businessId) + (Integer.hashCode(this.businessType) * 31);
    }

    public final String toString() {
        return "SubscribeSaveBody(businessType=" + this.businessType + ", businessId=" + this.businessId + ")";
    }
}

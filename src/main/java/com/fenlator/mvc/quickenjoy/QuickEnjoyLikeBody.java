/*
 * Immutable request body pairing a business type with a business id, written by Gson under those
 * keys. Two bodies are equal exactly when both fields match.
 */
package com.fenlator.mvc.quickenjoy;

import com.google.gson.annotations.SerializedName;

public final class QuickEnjoyLikeBody {
    @SerializedName("businessType")
    private final int businessType;
    @SerializedName("businessId")
    private final long businessId;

    public QuickEnjoyLikeBody(int businessType, long businessId) {
        this.businessType = businessType;
        this.businessId = businessId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QuickEnjoyLikeBody)) return false;
        if (businessType != ((QuickEnjoyLikeBody) obj).businessType) return false;
        if (businessId != ((QuickEnjoyLikeBody) obj).businessId) return false;
        return true;
    }

    public final int hashCode() {
        // Long.hashCode xors the upper and lower 32 bits of the id, so an id of 2^32 hashes to 1,
        // and type 2 with that id gives 2*31 + 1 = 63.
        return (java.lang.Integer.hashCode((int) businessType) * 31) + java.lang.Long.hashCode((long) businessId);
    }

    public final java.lang.String toString() {
        return "QuickEnjoyLikeBody(businessType=" + businessType + ", businessId=" + businessId + ")";
    }

}

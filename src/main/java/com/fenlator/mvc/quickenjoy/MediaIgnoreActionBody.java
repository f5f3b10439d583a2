/*
 * Immutable request body pairing a business type with a business id. Gson writes the fields under
 * the keys businessType and businessId, and two bodies are equal exactly when both fields match.
 */
package com.fenlator.mvc.quickenjoy;

import com.google.gson.annotations.SerializedName;

public final class MediaIgnoreActionBody {
    @SerializedName("businessType")
    private final int businessType;
    @SerializedName("businessId")
    private final long businessId;

    public MediaIgnoreActionBody(int businessType, long businessId) {
        this.businessType = businessType;
        this.businessId = businessId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MediaIgnoreActionBody)) return false;
        if (businessType != ((MediaIgnoreActionBody) obj).businessType) return false;
        if (businessId != ((MediaIgnoreActionBody) obj).businessId) return false;
        return true;
    }

    /**
     * Combines the field hashes as type*31 + Long.hashCode(id). For type 2 and id 5 that is 2*31 +
     * 5 = 67.
     */
    public final int hashCode() {
        return (java.lang.Integer.hashCode((int) businessType) * 31) + java.lang.Long.hashCode((long) businessId);
    }

    public final java.lang.String toString() {
        return "MediaIgnoreActionBody(businessType=" + businessType + ", businessId=" + businessId + ")";
    }

}

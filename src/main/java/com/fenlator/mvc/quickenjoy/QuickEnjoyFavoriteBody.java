/*
 * Immutable request body carrying a business type, a business id and an isDefault flag, which Gson
 * writes under those three keys. Equality and hashing cover all three fields.
 */
package com.fenlator.mvc.quickenjoy;

import com.google.gson.annotations.SerializedName;

public final class QuickEnjoyFavoriteBody {
    @SerializedName("businessType")
    private final int businessType;
    @SerializedName("businessId")
    private final long businessId;
    @SerializedName("isDefault")
    private final int isDefault;

    public QuickEnjoyFavoriteBody(int businessType, long businessId) {
        this.businessType = businessType;
        this.businessId = businessId;
        // The only constructor fixes isDefault to 1, so bodies built through it differ only by
        // type and id.
        this.isDefault = 1;
    }

    /**
     * Folds the fields as (type*31 + id hash)*31 + isDefault. Type 2 with id 5 gives 67*31 + 1 =
     * 2078.
     */
    public final int hashCode() {
        return ((java.lang.Integer.hashCode((int) businessType) * 31 + Long.hashCode((long) businessId)) * 31) + java.lang.Integer.hashCode((int) isDefault);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QuickEnjoyFavoriteBody)) return false;
        if (businessType != ((QuickEnjoyFavoriteBody) obj).businessType) return false;
        if (businessId != ((QuickEnjoyFavoriteBody) obj).businessId) return false;
        if (isDefault != ((QuickEnjoyFavoriteBody) obj).isDefault) return false;
        return true;
    }

    public final java.lang.String toString() {
        return "QuickEnjoyFavoriteBody(businessType=" + businessType + ", businessId=" + businessId + ", isDefault=" + isDefault + ")";
    }

}

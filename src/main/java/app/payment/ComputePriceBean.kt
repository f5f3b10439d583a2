/*
 * Holds one price computation result parsed from JSON; each field is bound to its key by Gson
 * annotations.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable but default to zero.
 */
data class ComputePriceBean(
    @SerializedName("couponPrice")     var couponPrice: Double? = 0.0,
    @SerializedName("payBambooBean")   var payBambooBean: Int? = 0,
    @SerializedName("payPrice")        var payPrice: Double? = 0.0,
    @SerializedName("preferentialPrice") var preferentialPrice: Double? = 0.0
)

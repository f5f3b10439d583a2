package app.payment

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable but defaults to zero, so readers still need null checks.
 */
data class ComputePriceBean(
    @b_2("couponPrice")     var couponPrice: Double? = 0.0,
    @b_2("payBambooBean")   var payBambooBean: Int? = 0,
    @b_2("payPrice")        var payPrice: Double? = 0.0,
    @b_2("preferentialPrice") var preferentialPrice: Double? = 0.0
)

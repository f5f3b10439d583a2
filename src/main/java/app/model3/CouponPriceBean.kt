/*
 * Holds coupon price values, all nullable and null by default, exposes getters for three of them,
 * and gives value-based equals, hashCode and toString over all eight fields.
 */
package app.model3

class CouponPriceBean {

    private val couponPrice: Int? = null
    private val offerEndTime: String? = null
    private val offerEndTimestamp: Long? = null
    private val payBambooBean: Double? = null
    private val payPrice: Double? = null
    private val preferentialBambooBeanStr: String? = null
    private val preferentialPrice: String? = null
    private val preferentialPriceStr: String? = null

    fun getOfferEndTimestamp(): Long? {
        return offerEndTimestamp
    }

    fun getPayPrice(): Double? {
        return payPrice
    }

    fun getPreferentialPriceStr(): String? {
        return preferentialPriceStr
    }

    /**
     * Two beans are equal only when every one of the eight fields matches, with null matching only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponPriceBean) return false
        if (couponPrice != other.couponPrice) return false
        if (offerEndTime != other.offerEndTime) return false
        if (offerEndTimestamp != other.offerEndTimestamp) return false
        // Boxed comparison, so doubles are compared with equals() rather than IEEE rules
        if ((payBambooBean as Any?) != other.payBambooBean) return false
        // Same boxed comparison as above, so a NaN payPrice equals another NaN, while 0.0 and -0.0
        // count as different.
        if ((payPrice as Any?) != other.payPrice) return false
        if (preferentialBambooBeanStr != other.preferentialBambooBeanStr) return false
        if (preferentialPrice != other.preferentialPrice) return false
        if (preferentialPriceStr != other.preferentialPriceStr) return false
        return true
    }

    /**
     * Folds each field's hash in as result * 31 + hash, with null counting as 0, over the same
     * fields equals compares; a bean whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = couponPrice?.hashCode() ?: 0
        result = result * 31 + (offerEndTime?.hashCode() ?: 0)
        result = result * 31 + (offerEndTimestamp?.hashCode() ?: 0)
        result = result * 31 + (payBambooBean?.hashCode() ?: 0)
        result = result * 31 + (payPrice?.hashCode() ?: 0)
        result = result * 31 + (preferentialBambooBeanStr?.hashCode() ?: 0)
        result = result * 31 + (preferentialPrice?.hashCode() ?: 0)
        result = result * 31 + (preferentialPriceStr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CouponPriceBean(couponPrice=$couponPrice, offerEndTime=$offerEndTime, " +
                "offerEndTimestamp=$offerEndTimestamp, payBambooBean=$payBambooBean, payPrice=$payPrice, " +
                "preferentialBambooBeanStr=$preferentialBambooBeanStr, preferentialPrice=$preferentialPrice, " +
                "preferentialPriceStr=$preferentialPriceStr)"
    }

}

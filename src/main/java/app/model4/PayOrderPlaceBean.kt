/*
 * Holds the result of placing a pay order in ten private nullable fields. The class has no
 * constructor or setters, so each field stays null unless set by reflection, as a JSON parser
 * does. Seven fields have getters, while formBody, timeOutConfig and wxPayData are read only
 * inside equals, hashCode and toString. Those three methods cover all ten fields in the same
 * order, so equal instances get equal hashes as long as each field's own type keeps that rule.
 */
package app.model4

import java.util.Objects

class PayOrderPlaceBean {
    fun getCodeUrl(): String? {
        return codeUrl
    }

    fun getCreateTimestamp(): Long? {
        return createTimestamp
    }

    fun getOrderId(): Long? {
        return orderId
    }

    fun getPayFree(): Boolean? {
        return payFree
    }

    fun getPayMethod(): String? {
        return payMethod
    }

    @Override
    override fun equals(t: Any?): Boolean {
        if (this === t) return true
        if (t !is PayOrderPlaceBean) return false

        val p = t

        if (codeUrl != p.codeUrl) return false
        if (createTimestamp != p.createTimestamp) return false
        if (formBody != p.formBody) return false
        if (orderId != p.orderId) return false
        if (payMethod != p.payMethod) return false
        if (payFree != p.payFree) return false
        if (pullUpType != p.pullUpType) return false
        if (timeOutConfig != p.timeOutConfig) return false
        if (price != p.price) return false
        if (wxPayData != p.wxPayData) return false

        return true
    }

    fun getPrice(): String? {
        return price
    }

    fun getPullUpType(): String? {
        return pullUpType
    }

    @Override
    override fun hashCode(): Int {
        val thisCodeUrl = codeUrl
        val codeUrlHash = thisCodeUrl?.hashCode() ?: 0

        val thisCreateTimestamp = createTimestamp
        val createTimestampHash = thisCreateTimestamp?.hashCode() ?: 0

        val thisFormBody = formBody
        val formBodyHash = thisFormBody?.hashCode() ?: 0

        val thisOrderId = orderId
        val orderIdHash = thisOrderId?.hashCode() ?: 0

        val thisPayMethod = payMethod
        val payMethodHash = thisPayMethod?.hashCode() ?: 0

        val thisPayFree = payFree
        val payFreeHash = thisPayFree?.hashCode() ?: 0

        val thisPullUpType = pullUpType
        val pullUpTypeHash = thisPullUpType?.hashCode() ?: 0

        val thisTimeOutConfig = timeOutConfig
        val timeOutConfigHash = thisTimeOutConfig?.hashCode() ?: 0

        val thisPrice = price
        val priceHash = thisPrice?.hashCode() ?: 0

        val thisHashCode = wxPayData
        val wxPayDataHash = thisHashCode?.hashCode() ?: 0

        val thisResult = codeUrlHash
        val hash1 = createTimestampHash
        val hash2 = formBodyHash
        val hash3 = orderIdHash
        val hash4 = payMethodHash
        val hash5 = payFreeHash
        val hash6 = pullUpTypeHash
        val hash7 = timeOutConfigHash
        val hash8 = priceHash
        val hash9 = wxPayDataHash

        // Folds the ten field hashes as result * 31 + next, with null counting as 0, so each field
        // is weighted by 31 raised to the number of fields after it. Int arithmetic wraps
        // silently. With only orderId = 7 set, 7 * 31^6 = 6212525767, which wraps to 1917558471.
        var temp = (thisResult * 31 + hash1) * 31

        temp = (temp + hash2) * 31
        temp = (temp + hash3) * 31
        temp = (temp + hash4) * 31
        temp += hash5
        temp = temp * 31
        temp += hash6
        temp = temp * 31
        temp += hash7
        temp = temp * 31
        temp += hash8
        temp = (temp * 31) + hash9

        val hashCode = temp

        return hashCode
    }

    override fun toString(): String {
        val str = "PayOrderPlaceBean(codeUrl=" + codeUrl
        val arg_1 = ", createTimestamp=" + createTimestamp
        val arg_2 = ", formBody=" + formBody
        val arg_3 = ", orderId=" + orderId
        val arg_4 = ", payMethod=" + payMethod
        val arg_5 = ", pullUpType=" + pullUpType
        val arg_6 = ", timeOutConfig=" + timeOutConfig
        val arg_7 = ", price=" + price
        val arg_8 = ", payFree=" + payFree
        val arg_9 = ", wxPayData=" + wxPayData

        val tail = ")"

        // arg_8 (payFree) is joined right after payMethod, so the printed order matches the order
        // used by equals and hashCode despite the numbering of the parts.
        val finalStr = str + arg_1 + arg_2 + arg_3 + arg_4 + arg_8 +
                arg_5 + arg_6 + arg_7 + arg_9 + tail

        return finalStr
    }


    private val codeUrl: String? = null

    private val createTimestamp: Long? = null

    private val formBody: String? = null

    private val orderId: Long? = null

    private val payMethod: String? = null


    /**
     * 是否免费
     * */
    private val payFree: Boolean? = null

    private val pullUpType: String? = null

    private val timeOutConfig: Int? = null

    private val price: String? = null

    /**
     * Typed Any, so the equality check, the hash and the printed text all depend on the runtime
     * object stored here.
     */
    private val wxPayData: Any? = null
}

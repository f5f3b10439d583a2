/*
 * Holds two optional ChannelListBean values, wxpay and alipay, behind getters; equals and hashCode
 * compare both through ChannelListBean's own methods, with null matching only null.
 */
package app.model3

class PayChannelBean(
        private val wxpay: ChannelListBean? = null,
        private val alipay: ChannelListBean? = null

) {

    fun getAlipay(): ChannelListBean? {
        return alipay
    }

    fun getWxpay(): ChannelListBean? {
        return wxpay
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayChannelBean) return false
        if (wxpay != other.wxpay) return false
        if (alipay != other.alipay) return false
        return true
    }

    override fun hashCode(): Int {
        // When both fields are null the hash is 0.
        val result = wxpay?.hashCode() ?: 0
        return result * 31 + (alipay?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PayChannelBean(wxpay=$wxpay, alipay=$alipay)"
    }
}

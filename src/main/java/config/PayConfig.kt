package config

/**
 * The pay methods the purchase pages offer: WeChat Pay ("wxpay") and Alipay ("alipay"), WeChat Pay
 * chosen first. Payment itself goes through the server's orders, which stay unpaid here.
 */
object PayConfig {
    private val methods = listOf("wxpay", "alipay")

    @JvmStatic
    fun getDefaultPayMethod(): String = methods.first()

    @JvmStatic
    fun isPayMethodEnabled(method: String?): Boolean = method in methods
}

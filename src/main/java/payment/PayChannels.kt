package payment

import app.prefs.AppSettings

/** The pay channels the site offers: the splash stores the server's list (dict "v3PayMethod"). */
object PayChannels {

    /** Whether the site offers [payType] ("wxpay", "alipay"). */
    @JvmStatic
    fun isSupported(payType: String): Boolean = AppSettings.v3PayMethods.orEmpty().any { it.dictValue == payType }
}

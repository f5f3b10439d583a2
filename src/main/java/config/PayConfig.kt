package config

import app.prefs.AppSettings
import payment.PayChannels

/**
 * The pay methods the purchase pages offer, from the site's list that the splash stores
 * (PayChannels): the first one offered is chosen first. Payment itself goes through the server's
 * orders.
 */
object PayConfig {
    @JvmStatic
    fun getDefaultPayMethod(): String? = AppSettings.v3PayMethods.orEmpty().firstOrNull()?.dictValue

    @JvmStatic
    fun isPayMethodEnabled(method: String): Boolean = PayChannels.isSupported(method)
}

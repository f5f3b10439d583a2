package com.fenlator.common

import android.content.Context
import app.prefs.AppSettings
import app.profile.RegionConfig

/**
 * The site's virtual currency: whether the site sells it and what it is called. The splash stores
 * the server's choice per site (AppSettings siteVirtualCurrency*); until it has, the site default
 * applies. Texts that name the currency generically get the site's name.
 */
object CurrencyUtil {

    /** The generic names that server and resource texts use for the virtual currency. */
    private val GENERIC_NAMES = listOf("蛙币", "竹豆")

    private const val DEFAULT_NAME = "蛙币"

    class CurrencyConfig(@JvmField val enabled: Boolean, @JvmField val name: String?)

    /** The currency a site has before the server says otherwise. */
    @JvmStatic
    fun getConfigForSite(siteId: String): CurrencyConfig = CurrencyConfig(true, DEFAULT_NAME)

    /** The current site's currency: the stored server choice when it belongs to this site. */
    @JvmStatic
    fun getSiteConfig(): CurrencyConfig {
        val siteId = RegionConfig.defaultSiteId
        if (AppSettings.siteVirtualCurrencySiteId != siteId) return getConfigForSite(siteId)
        return CurrencyConfig(AppSettings.siteVirtualCurrencyEnabled, AppSettings.siteVirtualCurrencyName)
    }

    @JvmStatic
    fun isSupportsPaidCurrency(): Boolean = getSiteConfig().enabled

    /** The currency's name; empty when the site has no currency. */
    @JvmStatic
    fun getCurrencyName(): String {
        val config = getSiteConfig()
        if (!config.enabled) return ""
        return config.name?.takeIf { it.isNotBlank() } ?: DEFAULT_NAME
    }

    /** Replaces the generic currency names in [text] by the site's name, when it has one. */
    @JvmStatic
    fun localizeCurrency(text: String): String {
        val name = getCurrencyName()
        if (name.isEmpty()) return text
        return GENERIC_NAMES.fold(text) { result, generic -> result.replace(generic, name) }
    }

    /** The formatted string resource, with the site's currency name. */
    @JvmStatic
    fun getLocalizedString(context: Context, resId: Int, vararg args: Any?): String =
        localizeCurrency(context.getString(resId, *args))
}

/*
 * Sets the site-currency fields in AppSettings directly, then checks CurrencyUtil's texts while
 * the currency is enabled and after it is disabled.
 */
package com.fenlator.common

import app.prefs.AppSettings
import app.profile.RegionConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurrencyUtilTest {

    @Test
    fun theSiteCurrencyNameStandsInTextsUntilTheSiteDropsTheCurrency() {
        // As the splash stores the site's currency.
        AppSettings.siteVirtualCurrencySiteId = RegionConfig.defaultSiteId
        AppSettings.siteVirtualCurrencyEnabled = true
        AppSettings.siteVirtualCurrencyName = "金豆"
        // While the currency is enabled, the stored name replaces the text's built-in currency
        // word.
        assertEquals("赠送100金豆", CurrencyUtil.localizeCurrency("赠送100蛙币"))

        // Once it is disabled, the name is empty and texts keep their own word.
        AppSettings.siteVirtualCurrencyEnabled = false
        assertFalse(CurrencyUtil.isSupportsPaidCurrency())
        assertEquals("", CurrencyUtil.getCurrencyName())
        assertEquals("赠送100蛙币", CurrencyUtil.localizeCurrency("赠送100蛙币"))
    }
}

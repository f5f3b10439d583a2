package com.fenlator.main

import app.prefs.AppSettings
import me.wcy.router.CRouter

/**
 * Opens the coin top-up page when the site has its virtual currency, otherwise the activity centre,
 * where the daily check-in is.
 */
class RechargeOrCheckinAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        CRouter.builder(activity).apply {
            if (AppSettings.siteVirtualCurrencyEnabled) {
                path("/buy/vip")
                intent.putExtra("showType", "coin")
            } else {
                path("/activity/center")
            }
            navigate()
        }
    }
}

/*
 * Sends a click by actionType: 0 shows the options dialog, 1 refreshes home, 2 opens the VIP
 * purchase page, and any other value leads toward search.
 */
package com.fenlator.main

import android.view.View
import com.fenlator.R
import com.fenlator.common.ApiDomainDialogAction
import app.prefs.AppSettings

class MenuClickListener(
    private val activity: MainActivity,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> activity.showOptionsDialog()
            1 -> activity.runDrawerAction(false, RefreshHomeAction(activity))
            2 -> activity.runDrawerAction(true, OpenBuyVipPageAction(activity))
            else -> {
                // Search opens only once a second API domain is set. While it is empty, a dialog
                // using the api-domain title string and ApiDomainDialogAction is shown instead.
                if (AppSettings.instance.getApiDomain2().isEmpty()) {
                    val string = activity.getString(R.string.main_settings_api_domain_title_dont_show_again)
                    top.wangchenyan.common.ext.d_2.b(activity, string, null, ApiDomainDialogAction(activity), 254)
                } else {
                    com.fenlator.utils.PageRouter.open(activity, "/search")
                }
            }
        }
    }
}

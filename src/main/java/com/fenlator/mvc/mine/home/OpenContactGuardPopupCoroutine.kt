/*
 * Opens the contact guard popup with the loaded app config, or shows a waiting toast when no
 * config is available.
 */
package com.fenlator.mvc.mine.home

import android.widget.Toast
import com.fenlator.R
import com.fenlator.mvc.mine.popup.ContactGuardPopup
import com.lxj.xpopup.XPopup

internal suspend fun MineFragment.openContactGuardPopupCoroutine() {
    val appConfig = loadAppConfig()
    // A null config means the popup is never built.
    if (appConfig == null) {
        Toast.makeText(requireContext(), R.string.home_waiting_load, Toast.LENGTH_SHORT).show()
        return
    }
    XPopup.Builder(requireContext())
        .autoDismiss(true)
        .dismissOnTouchOutside(true)
        .dismissOnBackPressed(true)
        .isDestroyOnDismiss(true)
        .isCenterHorizontal(true)
        .isLightStatusBar(false)
        .isViewMode(true)
        .asCustom(ContactGuardPopup(requireContext(), appConfig))
        .show()
}

/*
 * Loads the splash configuration and, when it is present, shows a contact guard popup built from
 * it. A missing configuration shows a failure toast and no popup.
 */
package com.fenlator.main

import com.fenlator.R
import com.fenlator.mvc.mine.popup.ContactGuardPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.blankj.utilcode.util.ToastUtils

class ContactGuardPopupOpener(private val activity: MainActivity) {
    suspend fun open() {
        val config = activity.loadSplashConfig()
        if (config == null) {
            ToastUtils.showShort(activity.getString(R.string.mine_contact_guard_open_failed))
            return
        }
        // The popup closes by itself, on an outside touch or on back press, is destroyed when
        // dismissed, and cannot be dragged.
        val options = PopupInfo()
        options.autoDismiss = true
        options.dismissOnTouchOutside = true
        options.dismissWithBackPress = true
        options.isDestroyOnDismiss = true
        options.isCenterHorizontal = true
        options.enableDrag = false
        options.isViewMode = true
        val view: BasePopupView = ContactGuardPopup(activity, config)
        view.a = options
        view.q()
    }
}

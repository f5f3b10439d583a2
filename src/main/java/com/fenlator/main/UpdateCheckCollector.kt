/*
 * Collects update events and, while the activity is alive, either opens the app update popup for a
 * usable release or shows a no-update toast when the check should report its result.
 */
package com.fenlator.main

import app.update.AppReleaseInfoBean
import com.fenlator.R
import kotlinx.coroutines.flow.collectLatest
import com.blankj.utilcode.util.ToastUtils

class UpdateCheckCollector(private val activity: MainActivity) {
    suspend fun collect() {
        val viewModel = activity.viewModel
        viewModel.updateEventFlow.collectLatest { event ->
            val showUpdateResult = activity.guideShown
            if (!activity.isDestroyed && !activity.isFinishing) {
                val info = event.latest
                // A release counts only for a normal upgrade of the main app with a non-blank
                // download URL and a versionCode above 100, so versionCode 100 is rejected.
                val result = info?.takeIf {
                    event.isNormalUpgrade &&
                        it.isMainApp() &&
                        it.downloadUrl.isNotBlank() &&
                        info.versionCode > 100
                }?.let { info }
                val updateInfo = result?.let { AppReleaseInfoBean.withForce(it, event.isForceUpgrade) }
                if (updateInfo == null) {
                    if (showUpdateResult) {
                        ToastUtils.showShort(activity.getString(R.string.update_no_update))
                    }
                } else if (!activity.drawerOpened) {
                    activity.drawerOpened = true
                    activity.openAppUpdatePopup(updateInfo)
                } else {
                    if (showUpdateResult) {
                        activity.openAppUpdatePopup(updateInfo)
                    }
                }
            }
            // Reset after every event, even for a destroyed activity, so a set flag affects only
            // the next event.
            activity.guideShown = false
        }
    }
}

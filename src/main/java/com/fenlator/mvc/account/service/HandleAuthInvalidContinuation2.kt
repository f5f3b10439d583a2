/*
 * Logs out, then reopens login with a refresh and no callbacks.
 */
package com.fenlator.mvc.account.service

import android.app.Activity

internal suspend fun UserServiceImpl.showAuthInvalidDialog(activity: Activity) {
    logout()
    checkLogin(true, activity, null, null)
}

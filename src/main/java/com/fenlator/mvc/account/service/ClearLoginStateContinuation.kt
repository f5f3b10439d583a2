/*
 * Clears account preferences, then user info with any error ignored, then the network cache on the
 * IO dispatcher, so callers must run in a coroutine.
 */
package com.fenlator.mvc.account.service

import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.net.NetCache
import com.fenlator.net.clear
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserServiceImpl.clearLoginState() {
    AccountPrefs.store.preferences.edit().clear().apply()
    runCatching { prefs.AppPreferences.clearUserInfo() }
    val netCache = NetCache.instance
    withContext(Dispatchers.IO) {
        netCache.clear()
    }
}

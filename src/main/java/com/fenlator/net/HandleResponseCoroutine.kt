/*
 * Shows the result's d() text as a toast, or the localized "unknown" string when d() is null.
 */
package com.fenlator.net

import com.fenlator.R
import config.LanguageManager

suspend fun handleResponseCoroutine(result: top.wangchenyan.common.net.ApiResult<*>) {
    val msg = result.d() ?: LanguageManager.wrap(top.wangchenyan.common.CommonApp.a()).resources.getString(R.string.unknown)
    com.fenlator.ext.showToast(msg)
}

package com.fenlator.net

import com.fenlator.R
import json.ResourcesHelper

suspend fun handleResponseCoroutine(result: top.wangchenyan.common.net.ApiResult<*>) {
    // If the result carries no message, the localized "unknown" text is shown instead.
    val msg = result.d() ?: ResourcesHelper.resources(top.wangchenyan.common.CommonApp.a()).getString(R.string.unknown)
    com.fenlator.ext.showToast(msg)
}

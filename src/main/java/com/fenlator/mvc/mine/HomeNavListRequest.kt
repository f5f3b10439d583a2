package com.fenlator.mvc.mine

import api.apiService

suspend fun homeNavListRequest(): Any? {
    // Returns the raw response typed as Any?, so callers must cast it.
    return apiService.navList()
}

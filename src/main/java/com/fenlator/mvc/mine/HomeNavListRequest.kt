/*
 * Fetches the navigation list and returns the raw response, typed as Any.
 */
package com.fenlator.mvc.mine

import app.api.ApiServices

suspend fun homeNavListRequest(): Any? {
    return ApiServices.getApiService().getNavList()
}

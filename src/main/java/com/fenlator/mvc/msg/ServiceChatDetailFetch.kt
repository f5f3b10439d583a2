/*
 * Suspends while fetching one chat entry's detail by its id.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun serviceChatDetailFetch(id: Long) =
    ApiServices.getApiService().getChatDetail(id)

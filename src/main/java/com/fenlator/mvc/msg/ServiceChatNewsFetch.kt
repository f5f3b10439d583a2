/*
 * Reuses the chat list call, sending lastId as a string and pageNum fixed at 1.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun serviceChatNewsFetch(lastId: Long) =
    ApiServices.getApiService().getChatList(HashMap<String, String>().also {
        it["lastId"] = lastId.toString()
        it["pageNum"] = "1"
    })

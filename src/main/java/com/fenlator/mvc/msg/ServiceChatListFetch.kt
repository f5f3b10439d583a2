/*
 * Fetches one chat page, passing pageNum as a string map value.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun serviceChatListFetch(pageNum: Int) =
    ApiServices.getApiService().getChatList(HashMap<String, String>().also {
        it["pageNum"] = pageNum.toString()
    })

/*
 * Suspends while fetching chat guesses for the given keyword string.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun serviceChatGuessFetch(keyword: String) =
    ApiServices.getApiService().getChatGuess(keyword)

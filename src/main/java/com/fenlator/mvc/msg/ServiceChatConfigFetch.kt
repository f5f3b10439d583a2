/*
 * Suspends while fetching the chat configuration from the API service.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun serviceChatConfigFetch() = ApiServices.getApiService().getChatConfig()

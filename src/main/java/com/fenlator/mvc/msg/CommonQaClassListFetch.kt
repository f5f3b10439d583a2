/*
 * Suspends while asking the API service for the question-and-answer class list.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun commonQaClassListFetch() = ApiServices.getApiService().getQaClassList()

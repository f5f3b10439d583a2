/*
 * Suspends while fetching question-and-answer items that belong to the given problem class id.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun commonQaListFetch(problemClass: Long) = ApiServices.getApiService().getQaList(problemClass)

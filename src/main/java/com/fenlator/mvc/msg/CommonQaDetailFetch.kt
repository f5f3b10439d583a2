/*
 * Suspends while fetching one question-and-answer item's detail by its id.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun commonQaDetailFetch(id: Long) = ApiServices.getApiService().getQaDetail(id)

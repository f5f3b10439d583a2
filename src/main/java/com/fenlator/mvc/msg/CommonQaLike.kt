/*
 * Suspends while sending a like for the question-and-answer item with this id.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun commonQaLike(id: Long) = ApiServices.getApiService().likeQa(id)

/*
 * Suspends while sending a dislike for the question-and-answer item with this id.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices

suspend fun commonQaDislike(id: Long) = ApiServices.getApiService().dislikeQa(id)

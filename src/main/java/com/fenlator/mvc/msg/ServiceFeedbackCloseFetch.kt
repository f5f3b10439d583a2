/*
 * Wraps the id in a close body and submits it to close feedback.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices
import feedback.FeedbackCloseBody

suspend fun serviceFeedbackCloseFetch(id: Long) =
    ApiServices.getApiService().closeFeedback(FeedbackCloseBody(id))

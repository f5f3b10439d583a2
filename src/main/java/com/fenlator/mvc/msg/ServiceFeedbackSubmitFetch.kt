/*
 * Submits the given feedback body through the general feedback call, not the chat one.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices
import feedback.FeedbackSubmitBody

suspend fun serviceFeedbackSubmitFetch(feedbackSubmitBody: FeedbackSubmitBody) =
    ApiServices.getApiService().submitFeedback(feedbackSubmitBody)

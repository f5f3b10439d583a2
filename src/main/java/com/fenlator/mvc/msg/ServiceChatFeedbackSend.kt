/*
 * Suspends while submitting the given feedback body through the chat feedback call.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices
import feedback.FeedbackSubmitBody

suspend fun serviceChatFeedbackSend(feedbackSubmitBody: FeedbackSubmitBody) =
    ApiServices.getApiService().submitChatFeedback(feedbackSubmitBody)

/*
 * Wraps the id and score in one body and submits the feedback rating.
 */
package com.fenlator.mvc.msg

import app.api.ApiServices
import feedback.FeedbackScoringBody

suspend fun serviceFeedbackScoringFetch(id: Long, score: Int) = ApiServices.getApiService()
    .submitFeedbackScoring(FeedbackScoringBody(id, score))

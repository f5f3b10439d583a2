/*
 * Sends one comment's business type and id to the deleteComment API, and
 * CommentRequest.v2CommentDelete runs it.
 */
package com.fenlator.mvc.comment

import app.api.ApiServices
import comment.SendCommentBody

suspend fun deleteComment(
    businessType: Int,
    commentId: Long
) = ApiServices.getApiService().deleteComment(SendCommentBody(businessType, commentId))

package com.fenlator.mvc.comment

import comment.CommentListBean
import me.hgj.jetpackmvvm.network.BaseResponse
import kotlin.coroutines.Continuation

/*
 * The comment detail screen's (CommentInfoActivity) requests, as the blocks its Java code hands to
 * the view model's request helper. The last argument is the continuation the Java callers pass (null).
 */

/** Deletes one comment or reply. */
class DeleteCommentRequest(
    private val businessType: Int,
    private val commentId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> = deleteComment(businessType, commentId)
}

/** One page of the replies to a comment, in the given order. */
class CommentDetailInfoListRequest(
    private val businessType: Int,
    private val businessId: Long,
    private val replyCommentId: Long,
    private val orderMethod: Int,
    private val pageNum: Int,
    private val pageSize: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<CommentListBean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): BaseResponse<CommentListBean> =
        commentDetailInfoList(businessType, businessId, replyCommentId, orderMethod, pageNum, pageSize) as BaseResponse<CommentListBean>
}

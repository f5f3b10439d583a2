/*
 * Holds one LiveData per comment operation. For each operation it hands c a block that makes one
 * ApiServices call, together with the ResultState LiveData meant for that call's result, and the
 * UI observes these fields. Listing, dialog reply pages, detail, like, unlike, reply and delete
 * each have their own field, so a new call replaces the previous state of that operation only.
 * queryReplies is the exception: it tags each page's state with its parent comment and page number
 * before publishing to the shared repliesResult.
 */
package com.fenlator.mvc.comment

import androidx.lifecycle.MutableLiveData
import app.api.ApiServices
import comment.CommentBean
import comment.CommentListBean
import comment.ReplyCommentBody
import comment.SendCommentBody
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.c
import me.hgj.jetpackmvvm.state.ResultState

class CommentRequest : BaseViewModel() {

    @JvmField
    val commentListResult = MutableLiveData<ResultState<CommentListBean>>()
    @JvmField
    val replyResult = MutableLiveData<ResultState<CommentBean>>()

    @JvmField
    val likeResult = MutableLiveData<ResultState<Boolean>>()
    @JvmField
    val cancelLikeResult = MutableLiveData<ResultState<Boolean>>()

    @JvmField
    val commentDetailResult = MutableLiveData<ResultState<CommentBean>>()

    @JvmField
    val deleteResult = MutableLiveData<ResultState<Boolean>>()

    /**
     * 楼层列表结果
     */
    @JvmField
    val dialogListResult = MutableLiveData<ResultState<CommentListBean>>()

    /**
     * Like and unlike report to separate fields, so a quick like followed by an unlike shows up on
     * two streams rather than one.
     */
    fun v2CommentCancelLike(businessType: Int, commentId: Long) {
        c(
            {
                ApiServices.getApiService().cancelCommentLike(SendCommentBody(businessType, commentId))
            },
            cancelLikeResult
        )
    }

    fun v2CommentDetail(commentId: Long) {
        c(
            {
                ApiServices.getApiService().getCommentDetail(commentId)
            },
            commentDetailResult
        )
    }

    fun v2CommentDetailDialogList(
        businessType: Int,
        businessId: Long,
        replyCommentId: Long,
        pageNum: Int,
        pageSize: Int
    ) {
        // Unlike commentDetailInfoList, this sends no orderMethod.
        c(
            {
                val checkedBody = HashMap<String, String>()
                checkedBody["businessType"] = businessType.toString()
                checkedBody["businessId"] = businessId.toString()
                checkedBody["replyCommentId"] = replyCommentId.toString()
                checkedBody["pageNum"] = pageNum.toString()
                checkedBody["pageSize"] = pageSize.toString()

                ApiServices.getApiService().getCommentDetailList(checkedBody)
            },
            dialogListResult
        )
    }

    /**
     * One page of a title's top-level comments into commentListResult; sortType 1 orders them by
     * likes, any other value by time (the server's orderMethod).
     */
    fun requestCommentList(businessType: Int, businessId: Long, sortType: Int, pageNum: Int, pageSize: Int) {
        // Every page shares commentListResult, so observers cannot tell pages apart, and a later
        // response replaces an earlier one.
        c(
            {
                val params = HashMap<String, String>()
                params["businessType"] = businessType.toString()
                params["businessId"] = businessId.toString()
                params["orderMethod"] = sortType.toString()
                params["pageNum"] = pageNum.toString()
                params["pageSize"] = pageSize.toString()
                ApiServices.getApiService().getCommentList(params)
            },
            commentListResult
        )
    }

    /** Reply pages of one comment, with the comment and the page number they belong to. */
    val repliesResult = MutableLiveData<Triple<CommentBean, Int, ResultState<CommentListBean>>>()

    /** One page of [parent]'s replies into repliesResult. */
    fun queryReplies(businessType: Int, parent: CommentBean, businessId: Long, replyCommentId: Long, pageNum: Int, pageSize: Int) {
        // A fresh LiveData for each call lets every response be paired with this call's parent and
        // pageNum, so replies loaded for several comments at once still reach the right one.
        // observeForever asserts the main thread, so this method must be called there.
        val page = MutableLiveData<ResultState<CommentListBean>>()
        page.observeForever { repliesResult.value = Triple(parent, pageNum, it) }
        c(
            {
                val params = HashMap<String, String>()
                params["businessType"] = businessType.toString()
                params["businessId"] = businessId.toString()
                params["replyCommentId"] = replyCommentId.toString()
                params["pageNum"] = pageNum.toString()
                params["pageSize"] = pageSize.toString()
                ApiServices.getApiService().getCommentDetailList(params)
            },
            page
        )
    }

    fun v2CommentDelete(businessType: Int, commentId: Long) {
        // deleteComment is the suspending helper in this package, and it sends the same
        // SendCommentBody as like and unlike.
        c({ deleteComment(businessType, commentId) }, deleteResult)
    }

    fun v2CommentLike(businessType: Int, commentId: Long) {
        c(
            {
                ApiServices.getApiService().likeComment(SendCommentBody(businessType, commentId))
            },
            likeResult
        )
    }

    fun v2CommentReply(businessType: Int, businessId: Long, replyCommentId: Long?, content: String) {
        c(
            {
                // ReplyCommentBody takes businessId before businessType, the reverse of this
                // method's parameter order. replyCommentId is passed through even when it is null.
                ApiServices.getApiService().replyComment(
                    ReplyCommentBody(
                        businessId,
                        businessType,
                        content,
                        replyCommentId
                    )
                )
            },
            replyResult
        )
    }
}

package com.fenlator.mvc.msg

import app.qa.MemberQaBean
import app.qa.ProblemClassListBean
import me.hgj.jetpackmvvm.network.BaseResponse
import kotlin.coroutines.Continuation

/*
 * The help-question screens' (CommonIssueActivity, CommonIssueInfoActivity) requests, as the blocks
 * their Java code hands to the view model's request helper. The last argument is the continuation
 * the Java callers pass (null).
 */

/** The question classes; the server's list takes no argument, so [type] (1) is not sent. */
class LoadQaClassesBlock(
    @Suppress("UNUSED_PARAMETER") type: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<@JvmSuppressWildcards List<ProblemClassListBean>> {
    override suspend fun invoke(): BaseResponse<@JvmSuppressWildcards List<ProblemClassListBean>> = commonQaClassListFetch()
}

/** The questions of one class. */
class LoadQaListBlock(
    private val problemClass: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<@JvmSuppressWildcards List<MemberQaBean>> {
    override suspend fun invoke(): BaseResponse<@JvmSuppressWildcards List<MemberQaBean>> = commonQaListFetch(problemClass)
}

/** One question with its answer. */
class LoadQaDetailBlock(
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<MemberQaBean> {
    override suspend fun invoke(): BaseResponse<MemberQaBean> = commonQaDetailFetch(id)
}

/** Rates an answer as helpful. */
class LikeQaBlock(
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> = commonQaLike(id)
}

/** Rates an answer as not helpful. */
class DislikeQaBlock(
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> = commonQaDislike(id)
}

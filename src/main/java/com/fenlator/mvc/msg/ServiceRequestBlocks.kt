package com.fenlator.mvc.msg

import app.qa.MemberQaVoPublicBean
import me.hgj.jetpackmvvm.network.BaseResponse
import kotlin.coroutines.Continuation

/*
 * The feedback chat rows' requests (IssueMessageAdapter), as the blocks that they hand to the view
 * model's request helper. The last argument is the continuation that the callers pass (null).
 */

/** The questions that match what the user typed. */
class ServiceChatGuessFetch(
    private val keyword: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<ArrayList<MemberQaVoPublicBean>> {
    override suspend fun invoke(): BaseResponse<ArrayList<MemberQaVoPublicBean>> = serviceChatGuessFetch(keyword)
}

/** Rates the closed work order [id] with [score] stars. */
class ServiceFeedbackScoringFetch(
    private val score: Int,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> = serviceFeedbackScoringFetch(id, score)
}

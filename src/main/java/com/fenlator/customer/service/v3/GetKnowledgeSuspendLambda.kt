/*
 * Wraps the repository's getKnowledge call, made with its visitor token and the given article
 * number, as a suspend block. The block starts on the passed continuation and returns either the
 * result or the suspension marker.
 */
package com.fenlator.customer.service.v3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Loads a knowledge article by its number through the repository's API.
 */
class GetKnowledgeSuspendLambda(
    private val repository: CustomerServiceV3Repository,
    private val knowledgeNo: String
) : (Continuation<Any?>) -> Any? {
    override fun invoke(p1: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = {
            repository.api.getKnowledge(repository.visitorToken, knowledgeNo)
        }
        return block.startCoroutineUninterceptedOrReturn(p1)
    }
}

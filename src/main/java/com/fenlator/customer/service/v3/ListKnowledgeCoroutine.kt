package com.fenlator.customer.service.v3

/**
 * Loads the visitor token on every call, so each request uses the token stored at that moment. A
 * null keyword searches with an empty one.
 */
class ListKnowledgeCoroutine(
    private val repository: CustomerServiceRepository,
    private val keyword: String?,
) {
    suspend fun invokeSuspend(): Any? =
        repository.api.searchKnowledge(repository.loadVisitorToken(), keyword.orEmpty(), repository.locale)
}

/*
 * Submits a business form through the view model. It marks the state as sending, then gets or
 * creates a conversation and sends the answers and attachments to it. On success it stores the
 * conversation and requests a full sync; on failure it passes the error to reportError.
 */
package com.fenlator.customer.service.v3

import android.net.Uri
import kotlinx.coroutines.flow.update

internal class SubmitBusinessFormCoroutine(
    private val viewModel: CustomerServiceV3ViewModel,
    private val form: CustomerServiceFormDefinition,
    private val answers: Map<String, Any?>,
    private val attachmentUris: Map<String, List<Uri>>,
) {
    suspend operator fun invoke() {
        // errorCode is cleared before the submission, so an earlier error is not left in the state
        // while this one runs.
        viewModel.stateFlow.update { it.copy(isSending = true, errorCode = null) }
        runCatching {
            val conversation = viewModel.fetchOrCreateConversation()
            viewModel.repository.submitForm(
                conversation.conversationNo,
                form,
                answers,
                attachmentUris,
            )
            // Returning the conversation lets onSuccess store it only after submitForm has
            // finished without throwing.
            conversation
        }.onSuccess { conversation ->
            viewModel.stateFlow.update {
                it.copy(isSending = false, conversation = conversation)
            }
            viewModel.sync(full = true)
        }.onFailure(viewModel::reportError)
    }
}

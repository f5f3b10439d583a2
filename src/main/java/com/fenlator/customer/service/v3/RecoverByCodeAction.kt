/*
 * Binds a channel and code; invoking it with a conversation number passes all three to the view
 * model's repository recoverByCode.
 */
package com.fenlator.customer.service.v3

class RecoverByCodeAction(
    private val method: RecoveryChannel,
    private val viewModel: CustomerServiceV3ViewModel,
    private val code: String
) {
    suspend operator fun invoke(conversationNo: String) =
        viewModel.repository.recoverByCode(
            conversationNo = conversationNo,
            channel = method,
            code = code
        )
}

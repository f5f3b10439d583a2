/*
 * Binds an account through the view model's repository, pairing each code with the stored
 * password.
 */
package com.fenlator.customer.service.v3

class CustomerServiceRecoverByPasswordCoroutine(
    private val viewModel: CustomerServiceV3ViewModel,
    private val password: String,
) {
    suspend operator fun invoke(code: String) = viewModel.repository.bindAccount(code, password)
}

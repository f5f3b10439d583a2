/*
 * Stateless callback taking a result string and an integer code.
 */
package com.fenlator.mvc.drama.detail.fragment

object PlayResultHandler : (
    String,
    Int
) -> Unit {
    override fun invoke(result: String, code: Int) {
        val isSuccess = result == "1"
        if (isSuccess) {
        }
    }
}

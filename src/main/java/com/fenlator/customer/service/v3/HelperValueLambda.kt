/*
 * Returns the adapter's peerReadUpToSequence, read afresh on every invocation.
 */
package com.fenlator.customer.service.v3

internal class HelperValueLambda(
    private val owner: MessageAdapter,
) : () -> Any? {
    override fun invoke(): Any? = owner.peerReadUpToSequence
}

/*
 * Returns the adapter's locale each time it is invoked.
 */
package com.fenlator.customer.service.v3

/**
 * Supplies the adapter's locale.
 */
class ServiceV3InfoLambda(
    private val adapter: MessageAdapter
) : () -> Any? {
    override fun invoke(): Any? {
        return adapter.locale
    }
}

package com.fenlator.customer.service.v3

/**
 * Supplies the adapter's device id.
 */
class ServiceV3ListLambda(
    private val adapter: MessageAdapter
) : () -> Any? {
    /**
     * Queries the device id on each call rather than keeping one from creation.
     */
    override fun invoke(): Any? {
        return adapter.getDeviceId()
    }
}

/*
 * Calls the producer on each invocation and returns its result as a ViewModelStoreOwner.
 */
package com.fenlator.mvc.feed.v3

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

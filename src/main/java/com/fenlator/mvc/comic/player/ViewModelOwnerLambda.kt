/*
 * Calls the given producer on each invocation and does not cache the owner it returns.
 */
package com.fenlator.mvc.comic.player

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

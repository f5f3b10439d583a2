/*
 * Adapts a Fragment producer to a ViewModelStoreOwner producer, calling it anew on each
 * invocation.
 */
package com.fenlator.mvc.home.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerSupplier(
    private val ownerProducer: () -> Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

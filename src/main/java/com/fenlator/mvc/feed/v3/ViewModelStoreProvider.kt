/*
 * Returns the ViewModelStore of the lazily resolved owner each time it is invoked.
 */
package com.fenlator.mvc.feed.v3

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<*>
) : () -> Any? {
    override fun invoke(): Any? {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}

/*
 * Reads the ViewModelStore from the lazy owner, resolving the owner on the first invocation.
 */
package com.fenlator.mvc.home.v3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

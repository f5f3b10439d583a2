/*
 * Returns the ViewModelStore of a lazily held owner, resolving that owner only when the store is
 * first requested.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

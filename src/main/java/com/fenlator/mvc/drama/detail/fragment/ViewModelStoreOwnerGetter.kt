/*
 * Gives the lazy owner's ViewModelStore; the owner is resolved on the first call, not at
 * construction.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreOwnerGetter(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.value.viewModelStore

}

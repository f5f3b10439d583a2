/*
 * Supplies the parent fragment as the ViewModelStoreOwner, so view models are shared through the
 * parent.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val ownerProducer: ParentFragmentProducer
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

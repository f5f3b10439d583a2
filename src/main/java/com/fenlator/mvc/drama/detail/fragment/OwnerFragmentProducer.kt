/*
 * Exposes the fragment from FragmentOwnerProducer as a ViewModelStoreOwner, so view models are
 * scoped to that fragment.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFragmentProducer(
    private val ownerProducer: FragmentOwnerProducer
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

/*
 * Yields CreationExtras for ViewModel creation from the owner's defaults when it has a default
 * factory, else CreationExtras.Empty.
 */
package com.fenlator.mvc.drama.detail.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProducerFallback(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    /**
     * Always null, so every call uses the owner fallback.
     */
    private val extrasProducer: (() -> CreationExtras)? get() = null

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}

/*
 * Supplies CreationExtras for a lazily resolved ViewModelStoreOwner, using the owner's defaults
 * when it has a default factory and CreationExtras.Empty otherwise.
 */
package com.fenlator.mvc.home.v3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        val producedExtras = extrasProducer?.invoke()
        // Extras from extrasProducer, when it yields any, take precedence, and the owner is then
        // not resolved.
        if (producedExtras != null) return producedExtras
        val currentOwner = owner.value
        return if (currentOwner is HasDefaultViewModelProviderFactory) {
            currentOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

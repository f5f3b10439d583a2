/*
 * Creates ViewModels by looking up the requested class among the initializers passed at
 * construction and running that initializer with the supplied creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(vararg initializers: ViewModelInitializer<*>): ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // find the initializer with the matching Class; a later match replaces an earlier one
        @Suppress("UNCHECKED_CAST")
        val viewModel = initializers.fold(null) { acc: T?, initializer: ViewModelInitializer<*> ->
            if (initializer.modelClass == modelClass) initializer.initializer(extras) as T else acc
        }

        // Throws when no initializer's class equals modelClass exactly, and a subclass or
        // superclass registration does not count as a match.
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}

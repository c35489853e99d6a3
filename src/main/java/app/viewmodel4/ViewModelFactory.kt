/*
 * Creates ViewModels from a class-keyed map of factory functions, passing the CreationExtras to
 * the chosen function and casting its result.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(private val factories: Map<Class<out ViewModel>, Function1<CreationExtras, ViewModel>>): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var factory: Function1<CreationExtras, ViewModel>? = factories[modelClass]
        if (factory == null) {
            // Fall back to the first factory registered for a subtype of the requested class
            factory = factories.entries.find {
                // When several registered classes are subtypes, map iteration order picks the one
                // used, so asking for ViewModel itself takes the first entry.
                modelClass.isAssignableFrom(it.key)
            }?.value

            if (factory == null)
                // Throws IllegalStateException naming the requested class.
                error("No ViewModel factory for ${modelClass.name}")
        }
        return factory(extras) as T
    }
}

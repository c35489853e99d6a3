/*
 * Holds the key AdViewModelInitializer reads; lookups must use this same object instance.
 */
package app.di.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

object CreationKeys {
    val creationKey = object : CreationExtras.Key<String> {}
}

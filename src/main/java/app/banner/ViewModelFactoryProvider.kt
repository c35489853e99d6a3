/*
 * Contract for any component that supplies a ViewModelProvider.Factory on demand.
 */
package app.banner

import androidx.lifecycle.ViewModelProvider

interface ViewModelFactoryProvider {
    fun getFactory(): ViewModelProvider.Factory
}

/*
 * Exposes a ViewModelProvider.Factory to code that needs to create view models.
 */
package app.holiday.di

import androidx.lifecycle.ViewModelProvider

interface ViewModelFactoryProvider {
    fun getViewModelFactory(): ViewModelProvider.Factory
}

/*
 * Component contract exposing a ViewModel factory and an AppTheme instance; its Factory builds one
 * from an AppComponent.
 */
package viewmodel.partner

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme

interface PartnerComponent {

    fun getViewModelFactory(): ViewModelProvider.Factory
    fun getPartnerService(): AppTheme

    interface Factory {
        fun create(appComponent: AppComponent): PartnerComponent
    }
}

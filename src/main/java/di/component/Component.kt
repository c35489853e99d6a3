package di.component

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import onboarding7.AppTheme

/**
 * Partner code screen component, built on top of the application component by ComponentFactory.
 */
interface Component {

    fun getViewModelFactory(): ViewModelProvider.Factory
    fun getWorkManager(): AppTheme

    interface Builder {
        fun appComponent(appComponent: AppComponent): Component
    }
}

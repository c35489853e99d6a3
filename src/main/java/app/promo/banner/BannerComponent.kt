/*
 * Dagger component built from AppComponent and a bound ComponentActivity, both passed to create,
 * that hands out a ViewModelProvider.Factory.
 */
package app.promo.banner

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.BindsInstance
import dagger.Component
import app.di2.AppComponent

@Component(dependencies = [AppComponent::class])
interface BannerComponent {
    fun getFactory(): ViewModelProvider.Factory

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance componentActivity: ComponentActivity,
        ): BannerComponent
    }
}

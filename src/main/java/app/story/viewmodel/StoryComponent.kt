/*
 * Dagger component that exposes a ViewModel factory and an AppTheme, and because it has no modules
 * it must get both from AppComponent or from @Inject constructors.
 */
package app.story.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import dagger.Component
import onboarding7.AppTheme

@Component(dependencies = [AppComponent::class])
interface StoryComponent {

    val viewModelFactory: ViewModelProvider.Factory
    val presenterComponent: AppTheme

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): StoryComponent
    }
}

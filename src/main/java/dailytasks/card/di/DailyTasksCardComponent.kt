/*
 * Hands out the card's view model factory and theme provider; callers build the component with the
 * dependencies through Factory.
 */
package dailytasks.card.di

import androidx.lifecycle.ViewModelProvider
import dagger.Component
import dailytasks.di.DailyTasksCardDependencies
import onboarding7.ThemeProvider

/**
 * The daily-tasks card's graph, built on the application's dependencies.
 */
@Component(dependencies = [DailyTasksCardDependencies::class], modules = [DailyTasksCardModule::class])
interface DailyTasksCardComponent {

    /**
     * Unscoped binding: each call builds a new factory with new use cases.
     */
    fun viewModelFactory(): ViewModelProvider.Factory

    fun themeProvider(): ThemeProvider

    @Component.Factory
    interface Factory {
        fun create(dependencies: DailyTasksCardDependencies): DailyTasksCardComponent
    }
}

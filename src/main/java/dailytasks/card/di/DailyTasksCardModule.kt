/*
 * Builds the card's view model factory from the component's dependencies: the application,
 * storage, the two task DAOs, the profile use case and event tracking. The daily-tasks factory
 * functions turn these into use cases. Those use cases feed one factory, which is registered under
 * the card view model's class.
 */
package dailytasks.card.di

import analytics.TrackEventUseCase
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.dailytasks.DailyTasksViewModelFactories
import app.onboarding4.GetProfileUseCase
import app.viewmodel4.ViewModelFactory
import dagger.Module
import dagger.Provides
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskSeriesDao
import dailytasks2.DailyTasksCardViewModel
import storage.Storage

/**
 * The card's view model factory, its use cases made by the daily-tasks factory functions.
 */
@Module
class DailyTasksCardModule {

    @Provides
    fun provideViewModelFactory(
        application: Application,
        keyValueStorage: Storage,
        taskSeriesDao: TaskSeriesDao,
        taskInstanceDao: TaskInstanceDao,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase
    ): ViewModelProvider.Factory {
        // Companion is taken as a value so each factory function is called through it.
        val factories = DailyTasksViewModelFactories.Companion
        // One generator is shared: seeding the default series and catching up on instances both
        // use it.
        val generate = factories.createGenerateTaskInstancesUseCase(taskInstanceDao)
        val viewModel = factories.createDailyTasksViewModelFactory(
            factories.createSeedDefaultTaskSeriesUseCase(keyValueStorage, taskSeriesDao, generate),
            factories.createCatchUpTaskInstancesUseCase(
                taskSeriesDao,
                generate,
                factories.createDriftConceptionPlanTaskUseCase(taskSeriesDao, taskInstanceDao)
            ),
            factories.createPruneTaskInstancesUseCase(taskInstanceDao),
            factories.createGetDayTasksUseCase(taskInstanceDao, taskSeriesDao),
            factories.createGetDailyTasksStartDateUseCase(keyValueStorage),
            factories.getDefaultTaskNames(application),
            getProfileUseCase,
            trackEventUseCase
        )
        // The map has one entry, so this factory is keyed only by DailyTasksCardViewModel.
        return ViewModelFactory(mapOf(DailyTasksCardViewModel::class.java to viewModel))
    }
}

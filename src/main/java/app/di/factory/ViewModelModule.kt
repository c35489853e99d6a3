/*
 * Dagger module that builds the use cases the cycle settings screen needs and packs them into a
 * ViewModelProvider.Factory. Each @Provides method is unscoped, so Dagger runs it whenever its
 * type is requested. Binding goes by return type, so method names such as
 * provideUpdateReminderDateUseCase need not match what they return. Several imports are aliases:
 * RemovePredictedCyclesUseCase is ClearPredictedCyclesUseCase, WidgetUpdateManager is
 * WidgetUpdater and ReminderService is ChangeListener, while TrackEventUseCase and
 * ProfileTrackEventUseCase are different types.
 */
package app.di.factory

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import analytics.TrackEventUseCase
import app.content2.TrackEventUseCase as ProfileTrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.GetUserUseCase
import app.onboarding4.SaveProfileUseCase
import app.cycle4.ClearPredictedCyclesUseCase as RemovePredictedCyclesUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.cycle.interactor.UpdateAutoLengthsUseCase
import app.elsator.ClearForecastUseCase
import app.story.UpdateStoryUseCase
import app.billing.StoryRepository
import app.cycle3.PredictedCyclesService
import cycle.forecast.ForecastStore
import cyclesettings.CycleSettingsViewModel
import app.params3.UpdateProfileParamUseCase
import app.reminder.interactor.DeleteReminderUseCase
import restriction.AddRestrictionActionUseCase
import app.widget.WidgetUpdater as WidgetUpdateManager
import app.dradario.DradarioHolder
import app.dradario.ThemeHolder
import analytics.SetParamsTask
import app.meta.ChangeListener as ReminderService
import dagger.Module
import dagger.Provides

@Module
class ViewModelModule {
    /**
     * SaveProfileUseCase gets the profile-side ProfileTrackEventUseCase, not the analytics
     * TrackEventUseCase that goes to the ViewModel.
     */
    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: ProfileTrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase
    ): SaveProfileUseCase =
        SaveProfileUseCase(
            themeProvider,
            profileRepository,
            trackEventUseCase,
            invalidateStoriesUseCase,
            updateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase
        )

    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase =
        UpdateStoryUseCase(storyRepository)

    @Provides
    fun provideRemovePredictedCyclesUseCase(predictedCyclesService: PredictedCyclesService): RemovePredictedCyclesUseCase {
        return RemovePredictedCyclesUseCase(predictedCyclesService)
    }

    @Provides
    fun provideClearForecastUseCase(forecastRepository: ForecastStore): ClearForecastUseCase {
        return ClearForecastUseCase(forecastRepository)
    }

    /**
     * The return type is inferred as UpdateProfileParamUseCase, which is what
     * provideSaveProfileUseCase consumes.
     */
    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask
    ) = UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)

    @Provides
    fun provideUpdateReminderDateUseCase(reminderService: ReminderService) =
        DeleteReminderUseCase(reminderService)

    @Provides
    fun provideWidgetUpdateManager(applicationContext: Application) =
        WidgetUpdateManager(applicationContext)

    /**
     * Every dependency is resolved once, when the factory is provided, and captured by the
     * initializer, so every CycleSettingsViewModel this factory creates shares those instances.
     */
    @Provides
    fun provideViewModelFactory(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        saveProfileUseCase: SaveProfileUseCase,
        widgetUpdateManager: WidgetUpdateManager,
        updateReminderDateUseCase: DeleteReminderUseCase,
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
        removePredictedCyclesUseCase: RemovePredictedCyclesUseCase,
        clearForecastUseCase: ClearForecastUseCase,
        scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase,
        updateAutoLengthsUseCase: UpdateAutoLengthsUseCase,
    ): ViewModelProvider.Factory = viewModelFactory {
        // Only CycleSettingsViewModel has an initializer, so this factory cannot create any other
        // ViewModel class.
        initializer {
            // The caller must put a CycleLengthSetting into the CreationExtras under
            // CREATION_EXTRAS_KEY; otherwise checkNotNull throws IllegalStateException with the
            // message below.
            CycleSettingsViewModel(
                checkNotNull(this[CREATION_EXTRAS_KEY]) {
                    "Missing CreationExtra for key: ${CREATION_EXTRAS_KEY::class.qualifiedName} ($CREATION_EXTRAS_KEY)"
                },
                trackEventUseCase,
                getProfileUseCase,
                saveProfileUseCase,
                widgetUpdateManager,
                updateReminderDateUseCase,
                addRestrictionActionUseCase,
                removePredictedCyclesUseCase,
                clearForecastUseCase,
                scheduleSyncCycleUpdateUseCase,
                updateAutoLengthsUseCase,
            )
        }
    }
}

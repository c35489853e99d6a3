/*
 * Dagger module that builds the cycle settings presenter and the use cases behind it by passing
 * each dependency straight into a constructor. The graph chains inside the module:
 * provideProductParamsUseCase and provideInvalidateStoriesUseCase feed provideSaveProfileUseCase,
 * whose result goes to the presenter together with the reminder, predicted-cycle and widget
 * objects made here. None of the methods carry a scope annotation, and the module keeps no state
 * of its own.
 */
package app.di4

import android.app.Application
import app.meta.ChangeListener
import app.billing.StoryRepository
import com.gartavio.womancalendar.settings.cycle.mvp.CycleSettingsPresenter
import app.story.UpdateStoryUseCase
import app.reminder.interactor.DeleteReminderUseCase
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import app.dradario.ThemeHolder
import app.cycle3.PredictedCyclesService
import app.cycle4.ClearPredictedCyclesUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.params3.UpdateProfileParamUseCase
import analytics.SetParamsTask
import app.widget.WidgetUpdater
import restriction.AddRestrictionActionUseCase
import dagger.Module
import dagger.Provides

@Module
class CycleSettingsModule {

    /**
     * Combines GetUserUseCase and SetParamsTask; the result is consumed by
     * provideSaveProfileUseCase below.
     */
    @Provides
    fun provideProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask
    ): UpdateProfileParamUseCase {
        return UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)
    }

    /**
     * Arguments are passed positionally, so their order has to follow the CycleSettingsPresenter
     * constructor; the UpdateUserUseCase and ClearPredictedCyclesUseCase it takes are built by
     * this same module.
     */
    @Provides
    fun provideCycleSettingsPresenter(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        widgetUpdateManager: WidgetUpdater,
        updateReminderDateUseCase: DeleteReminderUseCase,
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
        removePredictedCyclesUseCase: ClearPredictedCyclesUseCase
    ): CycleSettingsPresenter {
        return CycleSettingsPresenter(
            trackEventUseCase,
            getProfileUseCase,
            saveProfileUseCase,
            widgetUpdateManager,
            updateReminderDateUseCase,
            addRestrictionActionUseCase,
            removePredictedCyclesUseCase
        )
    }

    /**
     * Wraps StoryRepository; the only consumer in this module is UpdateUserUseCase.
     */
    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }

    /**
     * Wraps PredictedCyclesService for the presenter's removePredictedCyclesUseCase argument.
     */
    @Provides
    fun providePredictedCyclesUseCase(predictedCyclesService: PredictedCyclesService): ClearPredictedCyclesUseCase {
        return ClearPredictedCyclesUseCase(predictedCyclesService)
    }

    /**
     * Needs two use cases produced by this module, so Dagger resolves
     * provideInvalidateStoriesUseCase and provideProductParamsUseCase before calling this.
     */
    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase
    ): UpdateUserUseCase {
        return UpdateUserUseCase(
            themeProvider,
            profileRepository,
            trackEventUseCase,
            invalidateStoriesUseCase,
            updateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase
        )
    }

    /**
     * ChangeListener is not provided in this module, so it has to come from elsewhere in the
     * component graph.
     */
    @Provides
    fun provideUpdateReminderDateUseCase(reminderService: ChangeListener): DeleteReminderUseCase {
        return DeleteReminderUseCase(reminderService)
    }


    /**
     * Takes the Application, so the updater holds the application context rather than any screen's
     * context.
     */
    @Provides
    fun provideWidgetUpdateManager(applicationContext: Application): WidgetUpdater {
        return WidgetUpdater(applicationContext)
    }
}

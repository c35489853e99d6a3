/*
 * Assembles the profile settings screen's dependencies. provideViewModelFactory wraps four use
 * cases into a factory for ProfileSettingsViewModel. provideSaveProfileUseCase builds
 * SaveProfileUseCase from six inputs, two of which come from provideStoryInvalidator and
 * provideUpdateProductParamsUseCase below. Two different TrackEventUseCase types appear: the
 * analytics one feeds the ViewModel, and the app.content2 one feeds SaveProfileUseCase.
 */
package di.storyfeature

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.dradario.DradarioHolder
import app.dradario.ThemeHolder
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.onboarding4.SaveProfileUseCase
import app.profile.ProfileSettingsViewModel
import app.story.UpdateStoryUseCase
import analytics.SetParamsTask
import restriction.AddRestrictionActionUseCase
import app.billing.StoryRepository

class FeatureModule {

    fun provideViewModelFactory(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        saveProfileUseCase: SaveProfileUseCase,
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
    ): ViewModelProvider.Factory {
        return viewModelFactory {
            // The factory holds one initializer keyed by ProfileSettingsViewModel's class, so
            // asking it for any other ViewModel class fails with IllegalArgumentException.
            initializer {
                ProfileSettingsViewModel(
                    trackEventUseCase,
                    getProfileUseCase,
                    saveProfileUseCase,
                    addRestrictionActionUseCase,
                )
            }
        }
    }

    /**
     * UpdateStoryUseCase and SyncPremiumChangedUseCase arrive under their invalidate and
     * schedule-sync parameter names.
     */
    fun provideSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: app.content2.TrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase
    ): SaveProfileUseCase {
        return SaveProfileUseCase(
            themeProvider,
            profileRepository,
            trackEventUseCase,
            invalidateStoriesUseCase,
            updateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase,
        )
    }

    /**
     * Combines profile reads with SetParamsTask; the result is one of SaveProfileUseCase's
     * inputs above.
     */
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask,
    ): UpdateProfileParamUseCase {
        // The GetUserUseCase parameter is named getProfileUseCase but is a different type from the
        // GetProfileUseCase used by the ViewModel factory.
        return UpdateProfileParamUseCase(
            getProfileUseCase,
            updateParamsUseCase,
        )
    }

    /**
     * Wraps the billing package's StoryRepository, not the story package's one that
     * StoryViewModule uses for marking stories read.
     */
    fun provideStoryInvalidator(storyRepository: StoryRepository): UpdateStoryUseCase =
        UpdateStoryUseCase(storyRepository)
}

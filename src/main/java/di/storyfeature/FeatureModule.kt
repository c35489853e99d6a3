package di.storyfeature

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import analytics.TrackEventUseCase
import analytics.params.SaveParamsAction
import app.onboarding4.GetProfileUseCase
import app.onboarding4.PremiumChangedSyncAction
import app.onboarding4.SaveProfileUseCase
import app.profile.ProfileSettingsViewModel
import app.story.StoryUpdateUseCase
import country.params.UpdateProductParamsUseCase
import onboarding7.ProfileRepository
import onboarding7.ThemeProvider
import restriction.AddRestrictionActionUseCase
import story.StoryRepository

class FeatureModule {

    /**
     * Each call returns a new factory whose only initializer builds ProfileSettingsViewModel from
     * the four use cases passed in.
     */
    fun provideViewModelFactory(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        saveProfileUseCase: SaveProfileUseCase,
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
    ): ViewModelProvider.Factory {
        return viewModelFactory {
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
     * StoryUpdateUseCase and PremiumChangedSyncAction arrive under their invalidate and
     * schedule-sync parameter names.
     */
    fun provideSaveProfileUseCase(
        themeProvider: ThemeProvider,
        profileRepository: ProfileRepository,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: StoryUpdateUseCase,
        updateProductParamsUseCase: UpdateProductParamsUseCase,
        scheduleSyncPremiumChangedUseCase: PremiumChangedSyncAction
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
     * Combines profile reads with SaveParamsAction; the result is one of SaveProfileUseCase's
     * inputs above.
     */
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetProfileUseCase,
        updateParamsUseCase: SaveParamsAction,
    ): UpdateProductParamsUseCase {
        return UpdateProductParamsUseCase(
            getProfileUseCase,
            updateParamsUseCase,
        )
    }

    /**
     * Its result is what provideSaveProfileUseCase receives as invalidateStoriesUseCase.
     */
    fun provideStoryInvalidator(storyRepository: StoryRepository): StoryUpdateUseCase =
        StoryUpdateUseCase(storyRepository)
}

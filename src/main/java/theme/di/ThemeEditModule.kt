/*
 * Dagger module that assembles the theme edit presenter and the user-update chain behind it.
 * UpdateUserUseCase is built from six collaborators. Two of them, UpdateStoryUseCase and
 * UpdateProfileParamUseCase, come from providers in this module, and the presenter then receives
 * the result as its third argument.
 */
package theme.di

import dagger.Module
import dagger.Provides
import app.billing.StoryRepository
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import app.dradario.ThemeHolder
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import analytics.SetParamsTask
import com.gartavio.womancalendar.settings.theme.mvp.ThemeEditPresenter
import restriction.AddRestrictionActionUseCase

@Module
class ThemeEditModule {
    /**
     * Unscoped, so each time UpdateUserUseCase is built it gets a new UpdateStoryUseCase.
     */
    @Provides
    fun createInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }

    @Provides
    fun createThemeEditPresenter(
        addRestrictionActionUseCase: AddRestrictionActionUseCase, getProfileUseCase: GetUserUseCase,
        saveProfileUseCase: UpdateUserUseCase, trackEventUseCase: TrackEventUseCase,
    ): ThemeEditPresenter {
        return ThemeEditPresenter(addRestrictionActionUseCase, getProfileUseCase, saveProfileUseCase, trackEventUseCase)
    }

    /**
     * Combines the user getter with SetParamsTask; the result is passed into UpdateUserUseCase as
     * its fifth argument.
     */
    @Provides
    fun createUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask
    ): UpdateProfileParamUseCase {
        return UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)
    }

    @Provides
    fun createSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase
    ): UpdateUserUseCase {
        // Arguments are positional, so their order here must match the UpdateUserUseCase
        // constructor.
        return UpdateUserUseCase(
            themeProvider,
            profileRepository,
            trackEventUseCase,
            invalidateStoriesUseCase,
            updateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase
        )
    }
}

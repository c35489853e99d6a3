/*
 * Dagger module that builds the self care initial presenter and the use cases it depends on.
 * Dagger resolves the chain: the presenter needs UpdateUserUseCase, which in turn needs
 * UpdateStoryUseCase and UpdateProfileParamUseCase from this module. Its remaining dependencies
 * come from elsewhere in the graph. No method carries a scope annotation, so each injection point
 * gets a new instance, and the order of the methods here does not matter.
 */
package selfcare.di

import analytics.SetParamsTask
import app.billing.StoryRepository
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import app.dradario.ThemeHolder
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.selfcare.initial.mvp.SelfCareInitialPresenter
import dagger.Module
import dagger.Provides

@Module
class SelfCareModule {
    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }

    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase

    ): UpdateUserUseCase {
        // Arguments are passed by position, so their order must match the UpdateUserUseCase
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

    @Provides
    fun provideSelfCarePresenter(
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase
    ): SelfCareInitialPresenter {
        // The presenter gets the profile reader, event tracking and profile saving in this
        // positional order.
        return SelfCareInitialPresenter(getProfileUseCase, trackEventUseCase, saveProfileUseCase)
    }

    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask
    ): UpdateProfileParamUseCase {
        // This reads the user through GetUserUseCase and writes the parameters through
        // SetParamsTask, both supplied by the wider graph.
        return UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)
    }
}

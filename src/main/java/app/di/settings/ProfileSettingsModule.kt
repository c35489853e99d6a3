/*
 * Supplies Dagger bindings for the profile settings screen, centred on UpdateUserUseCase, which
 * the presenter receives as its save step. That use case is built from theme and holder objects,
 * event tracking, a story update use case over StoryRepository, and a profile param updater that
 * combines GetUserUseCase with SetParamsTask. Providers are unscoped, so each injection builds new
 * instances.
 */
package app.di.settings

import app.billing.StoryRepository
import app.dradario.DradarioHolder
import app.dradario.ThemeHolder
import app.content2.TrackEventUseCase
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import analytics.SetParamsTask
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.settings.profile.mvp.ProfileSettingsPresenter
import dagger.Module
import dagger.Provides
import restriction.AddRestrictionActionUseCase

@Module
class ProfileSettingsModule {

    /**
     * Only UpdateUserUseCase and, through it, the story and param use cases are built in this
     * module; GetUserUseCase, TrackEventUseCase and AddRestrictionActionUseCase must be bound
     * elsewhere in the component.
     */
    @Provides
    fun provideProfileSettingsPresenter(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        addRestrictionActionUseCase: AddRestrictionActionUseCase
    ): ProfileSettingsPresenter =
        ProfileSettingsPresenter(
            trackEventUseCase,
            getProfileUseCase,
            saveProfileUseCase,
            addRestrictionActionUseCase
        )

    /**
     * Arguments resolve by type, not by the parameter names. The second slot is filled by the
     * DradarioHolder binding.
     */
    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeHolder,
        profileRepository: DradarioHolder,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase
    ) = UpdateUserUseCase(
        themeProvider,
        profileRepository,
        trackEventUseCase,
        invalidateStoriesUseCase,
        updateProductParamsUseCase,
        scheduleSyncPremiumChangedUseCase
    )

    @Provides
    fun provideInvalidateStoriesUseCase(
        storyRepository: StoryRepository
    ) = UpdateStoryUseCase(storyRepository)

    /**
     * Receives the same GetUserUseCase type the presenter gets, and with no scope here, whether
     * both share one instance depends on that binding.
     */
    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask
    ) = UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)
}

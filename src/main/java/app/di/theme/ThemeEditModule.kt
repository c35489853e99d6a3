/*
 * Dagger module that builds the theme-editing presenter and the save chain behind it. The
 * presenter gets a profile getter, a restriction action, tracking and a save-profile use case.
 * That use case in turn takes the theme and profile holders, tracking, a story-invalidation use
 * case, a product-params updater and a premium-sync action. Types are imported under aliases, so
 * each name here stands for a differently named class; SaveProfileUseCase, for example, is
 * UpdateUserUseCase.
 */
package app.di.theme

import app.content2.TrackEventUseCase
import analytics.SetParamsTask as SaveParamsAction
import app.profile.interactor.GetUserUseCase as GetProfileUseCase
import app.profile.interactor.SyncPremiumChangedUseCase as PremiumChangedSyncAction
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import app.story.UpdateStoryUseCase as StoryUpdateUseCase
import com.gartavio.womancalendar.settings.theme.mvp.ThemeEditPresenter
import app.params3.UpdateProfileParamUseCase as UpdateProductParamsUseCase
import dagger.Module
import dagger.Provides
import app.dradario.DradarioHolder as ProfileRepository
import app.dradario.ThemeHolder as ThemeProvider
import restriction.AddRestrictionActionUseCase
import app.billing.StoryRepository as StoryRepository

@Module
class ThemeEditModule {
    @Provides
    fun provideThemeEditPresenter(
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
        getProfileUseCase: GetProfileUseCase,
        saveProfileUseCase: SaveProfileUseCase,
        trackEventUseCase: TrackEventUseCase
    ) = ThemeEditPresenter(addRestrictionActionUseCase, getProfileUseCase, saveProfileUseCase, trackEventUseCase)


    /**
     * Arguments are positional and must follow the constructor's parameter order; the invalidation
     * and params use cases come from the providers below.
     */
    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeProvider,
        profileRepository: ProfileRepository,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: StoryUpdateUseCase,
        updateProductParamsUseCase: UpdateProductParamsUseCase,
        scheduleSyncPremiumChangedUseCase: PremiumChangedSyncAction
    ) = SaveProfileUseCase(
        themeProvider,
        profileRepository,
        trackEventUseCase,
        invalidateStoriesUseCase,
        updateProductParamsUseCase,
        scheduleSyncPremiumChangedUseCase
    )

    /**
     * Needs the profile getter as well as the params setter.
     */
    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetProfileUseCase,
        updateParamsUseCase: SaveParamsAction
    ) = UpdateProductParamsUseCase(getProfileUseCase, updateParamsUseCase)

    /**
     * Wraps StoryRepository, here an alias of the billing package's type.
     */
    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository) =
        StoryUpdateUseCase(storyRepository)
}

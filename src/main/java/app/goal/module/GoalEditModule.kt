/*
 * Dagger module that builds the goal edit presenter and the use cases behind its profile saving.
 * createSaveProfileUseCase feeds the presenter's saveProfileUseCase and itself takes the story and
 * product-param use cases made by the last two providers. No provider here carries a scope
 * annotation, so each request builds a new instance.
 */
package app.goal.module

import dagger.Module
import dagger.Provides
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
import com.gartavio.womancalendar.settings.goal.mvp.GoalEditPresenter

@Module
class GoalEditModule {

    /**
     * Two TrackEventUseCase types are in play: the presenter takes the one from the analytics
     * package, while UpdateUserUseCase takes the one from app.content2.
     */
    @Provides
    fun createGoalEditPresenter(
        getProfileUseCase: app.onboarding4.GetProfileUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        trackEventUseCase: analytics.TrackEventUseCase,
        scheduleSyncCycleUpdateUseCase: app.cycle4.SyncCycleUpdatesUseCase
    ): GoalEditPresenter {
        return GoalEditPresenter(
            getProfileUseCase = getProfileUseCase,
            saveProfileUseCase = saveProfileUseCase,
            trackEventUseCase = trackEventUseCase,
            scheduleSyncCycleUpdateUseCase = scheduleSyncCycleUpdateUseCase
        )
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
        // The arguments are positional, so their order must match the UpdateUserUseCase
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
    fun createUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask
    ): UpdateProfileParamUseCase {
        return UpdateProfileParamUseCase(
            getProfileUseCase = getProfileUseCase,
            updateParamsUseCase = updateParamsUseCase
        )
    }

    /**
     * Wraps the story repository; the result is handed to createSaveProfileUseCase as
     * invalidateStoriesUseCase.
     */
    @Provides
    fun createInvalidateStoriesUseCase(
        storyRepository: StoryRepository
    ): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }
}

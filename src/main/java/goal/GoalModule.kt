/*
 * Factory methods that build a mark-permission-asked use case from a KeyValueStore and a
 * MultichoiceGoalPresenter from five use cases.
 */
package goal

import app.common.KeyValueStore
import analytics.TrackEventUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import app.onboarding4.GetProfileUseCase
import app.feature.OnboardingFlowOptimizationCheck
import notification.permission.SavePermissionAskedUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.onboarding.app.step.goal.multi.mvp.MultichoiceGoalPresenter

class GoalModule {
    /**
     * Returns a new use case on every call, wrapping the given store.
     */
    fun provideMarkPermissionAskedUseCase(keyValueStorage: KeyValueStore): MarkPermissionAskedUseCase {
        return MarkPermissionAskedUseCase(keyValueStorage)
    }

    /**
     * Each call creates a new presenter and passes every argument through unchanged.
     */
    fun provideMultichoiceGoalPresenter(
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        markPermissionAskedUseCase: SavePermissionAskedUseCase,
        isOnboardingFlowOptimizationUpd1AvailableUseCase: OnboardingFlowOptimizationCheck,
    ): MultichoiceGoalPresenter {
        // Arguments follow the presenter constructor order: get profile, track event, update
        // profile, mark permission asked, flow optimization check.
        return MultichoiceGoalPresenter(getProfileUseCase, trackEventUseCase, saveProfileUseCase, markPermissionAskedUseCase, isOnboardingFlowOptimizationUpd1AvailableUseCase)
    }
}

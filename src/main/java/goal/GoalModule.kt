package goal

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.onboarding.app.step.goal.multi.mvp.MultichoiceGoalPresenter

/**
 * Each provide call builds a new instance from the given dependencies.
 */
class GoalModule {
    fun provideMarkPermissionAskedUseCase(keyValueStorage: KeyValueStore): MarkPermissionAskedUseCase {
        return MarkPermissionAskedUseCase(keyValueStorage)
    }

    fun provideMultichoiceGoalPresenter(
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        markPermissionAskedUseCase: MarkPermissionAskedUseCase,
    ): MultichoiceGoalPresenter {
        // Arguments follow the presenter constructor order: get profile, track event, update
        // profile, mark permission asked.
        return MultichoiceGoalPresenter(getProfileUseCase, trackEventUseCase, saveProfileUseCase, markPermissionAskedUseCase)
    }
}

/*
 * Builds a LastCyclePresenter from three use cases it receives: one for tracking events, one for
 * reading the user profile and one for updating it.
 */
package app.onboarding.lastcycle

import app.content2.TrackEventUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.onboarding.app.step.lastCycle.mvp.LastCyclePresenter

class LastCyclePresenterFactory() {

    /**
     * Callers must pass the read and update use cases in this order, since they go into the
     * presenter's constructor by position.
     */
    fun createPresenter(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase,
        saveProfileUseCase: UpdateUserUseCase
    ): LastCyclePresenter {
        return LastCyclePresenter(
            trackEventUseCase,
            getProfileUseCase,
            saveProfileUseCase
        )
    }
}

package app.briravik

import com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp.BriravikPresenter
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase

class BriravikPresenterFactory {

    /**
     * Builds a new presenter on each call, wired to the given get and update use cases.
     */
    fun createPresenter(
        getProfileUseCase: GetUserUseCase,
        saveProfileUseCase: UpdateUserUseCase
    ): BriravikPresenter {
        return BriravikPresenter(getProfileUseCase, saveProfileUseCase)
    }

}

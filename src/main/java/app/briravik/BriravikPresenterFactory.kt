/*
 * Dagger module whose unscoped provider builds a BriravikPresenter from the injected
 * GetProfileUseCase and UpdateUserUseCase, so each request for the presenter gets a new instance.
 */
package app.briravik

import com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp.BriravikPresenter
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase
import dagger.Module
import dagger.Provides

@Module
class BriravikPresenterFactory {

    @Provides
    fun createPresenter(
        getProfileUseCase: GetProfileUseCase,
        saveProfileUseCase: UpdateUserUseCase
    ): BriravikPresenter {
        return BriravikPresenter(getProfileUseCase, saveProfileUseCase)
    }

}

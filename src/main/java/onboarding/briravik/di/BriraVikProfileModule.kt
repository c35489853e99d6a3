package onboarding.briravik.di

import app.content2.TrackEventUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp.BriraVikProfilePresenter

class BriraVikProfileModule {

    /**
     * Creates a fresh presenter per call; the update-user use case serves as its profile saver.
     */
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase,
    ): BriraVikProfilePresenter {
        return BriraVikProfilePresenter(trackEventUseCase, saveProfileUseCase)
    }

}

package pelravo

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.intro.mvp.PelraVoPresenter

class PelraVoPresenterFactory {

    /**
     * Returns a new PelraVoPresenter on every call. Nothing is cached.
     */
    fun createPresenter(trackEventUseCase: TrackEventUseCase): PelraVoPresenter {
        return PelraVoPresenter(trackEventUseCase)
    }
}

package app.onboarding.valleza

import com.gartavio.womancalendar.onboarding.app.step.valleza.yoo.mvp.ValleZaRUPresenter
import app.content2.TrackEventUseCase

class ValleZaRUPresenterFactory {
    /**
     * Builds a new presenter on each call around the given event-tracking use case.
     */
    fun createPresenter(
        trackEventUseCase: TrackEventUseCase,
    ): ValleZaRUPresenter {
        return ValleZaRUPresenter(
            trackEventUseCase
        )
    }
}

/*
 * Builds a new PregnancyCongratsPresenter on every call, passing it the supplied
 * TrackEventUseCase.
 */
package app.view.congrats

import com.gartavio.womancalendar.onboarding.app.step.late.congrats.mvp.PregnancyCongratsPresenter
import analytics.TrackEventUseCase

class PregnancyCongratsPresenterFactory {

    fun createPresenter(trackEventUseCase: TrackEventUseCase): PregnancyCongratsPresenter {
        return PregnancyCongratsPresenter(trackEventUseCase)
    }
}

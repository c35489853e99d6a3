/*
 * Builds a ConceptionChancesPresenter by handing the given TrackEventUseCase straight to its
 * constructor, so each call yields a new instance.
 */
package app.presenter.conception

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.conception.mvp.ConceptionChancesPresenter

class ConceptionChancesPresenterFactory {
    fun createPresenter(trackEventUseCase: TrackEventUseCase): ConceptionChancesPresenter {
        return ConceptionChancesPresenter(trackEventUseCase)
    }
}

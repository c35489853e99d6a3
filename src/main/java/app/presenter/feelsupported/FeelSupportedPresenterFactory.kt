/*
 * Creates a new FeelSupportedPresenter on every call, passing the supplied TrackEventUseCase into
 * its constructor.
 */
package app.presenter.feelsupported

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.feelSupported.mvp.FeelSupportedPresenter

class FeelSupportedPresenterFactory {
    fun createPresenter(trackEventUseCase: TrackEventUseCase): FeelSupportedPresenter {
        return FeelSupportedPresenter(trackEventUseCase)
    }
}

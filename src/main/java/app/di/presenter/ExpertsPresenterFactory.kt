/*
 * Builds an ExpertsPresenter by passing the given TrackEventUseCase straight to its constructor.
 */
package app.di.presenter

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.experts.mvp.ExpertsPresenter

class ExpertsPresenterFactory {
    fun  createExpertsPresenter(trackEventUseCase: TrackEventUseCase) : ExpertsPresenter {
        return ExpertsPresenter(trackEventUseCase)
    }
}

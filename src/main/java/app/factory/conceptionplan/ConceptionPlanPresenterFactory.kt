/*
 * Builds ConceptionPlanPresenter instances, passing the given TrackEventUseCase straight to the
 * constructor; each create call returns a new presenter.
 */
package app.factory.conceptionplan

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.conceptionPlan.mvp.ConceptionPlanPresenter

class ConceptionPlanPresenterFactory {

    fun create(
        trackEventUseCase: TrackEventUseCase
    ): ConceptionPlanPresenter {
        return ConceptionPlanPresenter(
            trackEventUseCase
        )
    }
}

/*
 * Builds a ComparisonPresenter from the given event-tracking use case, with nothing else to
 * configure.
 */
package app.onboarding.comparison

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.valleza.comparison.mvp.ComparisonPresenter

class ComparisonPresenterFactory(

) {

    fun createPresenter(
        trackEventUseCase: TrackEventUseCase
    ): ComparisonPresenter {
        return ComparisonPresenter(
            trackEventUseCase
        )
    }
}

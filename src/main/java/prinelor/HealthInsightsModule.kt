/*
 * Builds a HealthInsightsPresenter from the given event tracking use case; it has no other
 * dependency and keeps no state.
 */
package prinelor

import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.prineLor.mvp.HealthInsightsPresenter

class HealthInsightsModule {
    fun createPresenter(
        trackEventUseCase: TrackEventUseCase
    ): HealthInsightsPresenter {
        return HealthInsightsPresenter(
            trackEventUseCase
        )
    }
}

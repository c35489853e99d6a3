/*
 * Builds a PlanningChartPresenter that gets only the given event-tracking use case.
 */
package onboarding.planning.di

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.planning.chart.mvp.PlanningChartPresenter

class PlanningChartPresenterFactory {
  fun create(trackEventUseCase: TrackEventUseCase): PlanningChartPresenter {
    return PlanningChartPresenter(trackEventUseCase)
  }
}

/*
 * Builds a new JustWantPresenter around the given event-tracking use case on each create call.
 */
package app.onboarding.peltaren

import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.peltaRen.mvp.JustWantPresenter

class JustWantPresenterFactory {
  fun create(trackEventUseCase: TrackEventUseCase): JustWantPresenter {
    return JustWantPresenter(trackEventUseCase)
  }
}

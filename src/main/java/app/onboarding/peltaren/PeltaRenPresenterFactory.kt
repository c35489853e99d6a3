package app.onboarding.peltaren

import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.peltaRen.mvp.PeltaRenPresenter

class PeltaRenPresenterFactory {
  /**
   * Builds a new presenter on every call; nothing is cached.
   */
  fun create(trackEventUseCase: TrackEventUseCase): PeltaRenPresenter {
    return PeltaRenPresenter(trackEventUseCase)
  }
}

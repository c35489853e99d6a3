/*
 * Builds an AiAnalysisPresenter, passing it the given TrackEventUseCase, with no other setup.
 */
package ai

import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.ai.mvp.AiAnalysisPresenter

class AiAnalysisPresenterFactory {
    fun createPresenter(trackEventUseCase: TrackEventUseCase) = AiAnalysisPresenter(trackEventUseCase)
}

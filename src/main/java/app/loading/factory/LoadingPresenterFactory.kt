/*
 * Builds a LoadingPresenter by passing three dependencies straight to its constructor; the factory
 * keeps no state, so each call returns a new presenter.
 */
package app.loading.factory

import analytics.TrackEventUseCase
import app.feature.MarriedQuestionProvider
import app.feature.StepLoadingStoriesNameCheck
import com.gartavio.womancalendar.onboarding.app.step.loading.mvp.LoadingPresenter

class LoadingPresenterFactory {

    fun createPresenter(
        trackEventUseCase: TrackEventUseCase,
        getLoadingAlertsUseCase: MarriedQuestionProvider,
        isStepLoadingWithStoriesNameAvailableUseCase: StepLoadingStoriesNameCheck
    ): LoadingPresenter {
        // The arguments go in constructor order: the tracker, then the MarriedQuestionProvider,
        // then the stories-name check.
        return LoadingPresenter(trackEventUseCase, getLoadingAlertsUseCase, isStepLoadingWithStoriesNameAvailableUseCase)
    }

}

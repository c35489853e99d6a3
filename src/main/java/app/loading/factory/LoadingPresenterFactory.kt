package app.loading.factory

import app.content2.TrackEventUseCase
import app.experiments.MarriedQuestionProvider
import com.gartavio.womancalendar.onboarding.app.step.loading.mvp.LoadingPresenter

class LoadingPresenterFactory {

    /**
     * Each call returns a new LoadingPresenter, passing the provider as its second constructor
     * argument.
     */
    fun createPresenter(
        trackEventUseCase: TrackEventUseCase,
        getLoadingAlertsUseCase: MarriedQuestionProvider
    ): LoadingPresenter {
        return LoadingPresenter(trackEventUseCase, getLoadingAlertsUseCase)
    }

}

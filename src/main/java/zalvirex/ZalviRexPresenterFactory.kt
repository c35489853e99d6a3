package zalvirex

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.assessments.step.summary.kotex.mvp.ZalviRexStepPresenter

class ZalviRexPresenterFactory {

    /**
     * Each call builds a new presenter around the given tracker.
     */
    fun createPresenter(trackEventUseCase: TrackEventUseCase): ZalviRexStepPresenter {
        return ZalviRexStepPresenter(trackEventUseCase)
    }
}

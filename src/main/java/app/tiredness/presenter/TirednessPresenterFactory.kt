package app.tiredness.presenter

import com.gartavio.womancalendar.onboarding.assessments.step.questions.tiredness.mvp.TirednessFlowPresenter

class TirednessPresenterFactory {

    /**
     * Every call builds a new presenter, so callers never share one.
     */
    fun createPresenter(): TirednessFlowPresenter {
        return TirednessFlowPresenter()
    }
}

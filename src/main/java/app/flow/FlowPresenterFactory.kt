package app.flow

import com.gartavio.womancalendar.onboarding.assessments.step.questions.kotex.mvp.KotexFlowPresenter

class FlowPresenterFactory {

    /**
     * Every call builds a new presenter; no instance is shared between callers.
     */
    fun createPresenter() : KotexFlowPresenter {
        return KotexFlowPresenter()
    }
}

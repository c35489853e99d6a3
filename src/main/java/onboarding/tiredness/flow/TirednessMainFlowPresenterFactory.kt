package onboarding.tiredness.flow

import com.gartavio.womancalendar.onboarding.assessments.flow.tiredness.mvp.TirednessMainFlowPresenter

/**
 * Each call returns a new presenter; no instance is cached or shared between calls.
 */
class TirednessMainFlowPresenterFactory {

    fun createPresenter(): TirednessMainFlowPresenter {
        return TirednessMainFlowPresenter()
    }
}

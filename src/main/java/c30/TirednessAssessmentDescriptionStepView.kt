package c30

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The tiredness assessment's description screen: its result goes to the hosting flow.
 */
interface TirednessAssessmentDescriptionStepView : GameResultView {

    @Skip
    fun showResult(result: ScopeResult)
}

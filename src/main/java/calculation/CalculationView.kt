package calculation

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The calculation step: shown while the profile is prepared, then told the calculation is done.
 */
interface CalculationView : GameResultView {

    @AddToEndSingle
    fun startCalculation()

    @AddToEndSingle
    fun completeCalculation()

    @Skip
    fun finishStep(result: ScopeResult)
}

package periodlength

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The onboarding period length step: the picker's bounds, the chosen length and the step's result.
 */
interface PeriodLengthView : GameResultView {

    @AddToEndSingle
    fun setRange(min: Int, max: Int)

    @AddToEndSingle
    fun showPeriodLength(periodLength: Int)

    @Skip
    fun completeStep(result: ScopeResult)
}

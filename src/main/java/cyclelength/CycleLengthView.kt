package cyclelength

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The onboarding cycle length step: the picker's bounds, the chosen length and the step's result.
 */
interface CycleLengthView : GameResultView {

    @AddToEndSingle
    fun setRange(min: Int, max: Int)

    @AddToEndSingle
    fun setCycleLength(cycleLength: Int)

    @Skip
    fun showResult(result: ScopeResult)
}

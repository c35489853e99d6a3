package app.kotex

import app.loyalty.AbundanceLevel
import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The Kotex result screen: shows the level reached and hands the step result to the hosting flow.
 */
interface KotexStepView : GameResultView {

    @AddToEndSingle
    fun showAbundanceLevel(level: AbundanceLevel)

    @Skip
    fun completeStep(result: ScopeResult)
}

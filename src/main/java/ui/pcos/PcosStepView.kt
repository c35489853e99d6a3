package ui.pcos

import app.pcos.PcosLevel
import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The PCOS result step: shows the level the score reached and hands the step's result on.
 */
interface PcosStepView : GameResultView {

    @AddToEndSingle
    fun showPcosLevel(level: PcosLevel)

    @Skip
    fun completeStep(result: ScopeResult)
}

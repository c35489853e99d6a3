package f30

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The Kotex finish screen: the step result goes to the hosting flow, the video link is opened once.
 */
interface KotexFinishStepView : GameResultView {

    @Skip
    fun showResult(result: ScopeResult)

    @OneExecution
    fun openVideo(link: String)
}

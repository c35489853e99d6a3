/*
 * Moxy view of a quiz calculation step: animated progress, then a step result.
 */
package calculationview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface QuizCalculationView : MvpView {

    @AddToEndSingle
    fun updateProgress(fromValue: Int, toValue: Int, duration: Long)

    /**
     * Never replayed to a view that attaches later.
     */
    @Skip
    fun setStepResult(result: StepResult)
}

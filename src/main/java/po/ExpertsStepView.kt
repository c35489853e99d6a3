/*
 * The experts step's view contract: completeStep, not kept for later views.
 */
package po

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface ExpertsStepView : MvpView {

    @Skip
    fun completeStep(result: StepResult)
}

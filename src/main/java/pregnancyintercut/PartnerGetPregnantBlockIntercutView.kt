/*
 * Moxy view whose only command, completeStep, is skipped and never replayed.
 */
package pregnancyintercut

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface PartnerGetPregnantBlockIntercutView : MvpView {

    @Skip
    fun completeStep(result: StepResult)
}

/*
 * A result sent while no view is attached is dropped.
 */
package cycleintercut

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface PartnerTrackCycleBlockIntercutView : MvpView {

    @Skip
    fun completeStep(result: StepResult)
}

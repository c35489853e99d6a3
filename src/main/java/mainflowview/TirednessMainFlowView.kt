package mainflowview

import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView
import mainflowstep.TirednessMainFlowStep

/**
 * The tiredness quiz's main flow: shows its steps one after another and closes when it ends.
 */
interface TirednessMainFlowView : BaseMvpView<TirednessMainFlowStep> {

    @OneExecution
    fun close()
}

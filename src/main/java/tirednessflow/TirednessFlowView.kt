package tirednessflow

import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView
import tirednesssteps.TirednessFlowStep

/**
 * The tiredness questions flow: shows its steps one after another and closes when the flow is left.
 */
interface TirednessFlowView : BaseMvpView<TirednessFlowStep> {

    @OneExecution
    fun close()
}

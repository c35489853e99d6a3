package kotexview

import kotexstep.KotexFlowStep
import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView

/**
 * The Kotex assessment flow: shows its steps one after another and closes when the flow ends.
 */
interface KotexFlowView : BaseMvpView<KotexFlowStep> {

    @OneExecution
    fun close()
}

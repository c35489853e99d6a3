/*
 * Declares the MVP view for scoped flows and adds a one-shot close command.
 */
package scoped

import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView
import kotexsteps.KotexFlowStep as ScopedFlowStep

interface ScopedView : BaseMvpView<ScopedFlowStep> {
    @OneExecution
    fun close()
}

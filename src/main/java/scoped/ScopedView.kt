package scoped

import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView
import steps.ScopedFlowStep

interface ScopedView : BaseMvpView<ScopedFlowStep> {
    /**
     * Moxy runs this command once and does not replay it when the view reattaches.
     */
    @OneExecution
    fun close()
}

package pcosflow

import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView
import pcossteps.OnBoardingStep

/**
 * The PCOS question block: shows its questions one after another and closes when the flow is left.
 */
interface PcosFlowView : BaseMvpView<OnBoardingStep> {

    @OneExecution
    fun close()
}

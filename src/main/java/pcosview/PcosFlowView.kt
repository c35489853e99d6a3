package pcosview

import app.assessment.AssessmentResult
import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView

/**
 * The PCOS assessment flow: shows its steps one after another and closes when the flow ends.
 */
interface PcosFlowView : BaseMvpView<AssessmentResult> {

    @OneExecution
    fun close()
}

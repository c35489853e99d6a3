package dischargeblock

import flow.FlowStep

/**
 * The discharge block's steps, walked by DischargeBlockPresenter: Initial, then Finish.
 */
sealed interface DischargeBlockStep : FlowStep {

    override val isExcluded: Boolean
        get() = false

    /**
     * showNewDischarge is the new-discharge flag as read when the block starts.
     */
    data class Initial(val showNewDischarge: Boolean) : DischargeBlockStep

    data object Finish : DischargeBlockStep
}

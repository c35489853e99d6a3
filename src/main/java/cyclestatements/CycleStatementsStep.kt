package cyclestatements

import flow.FlowStep

/**
 * The five statements of the cycle statements block, shown in order.
 */
sealed interface CycleStatementsStep : FlowStep {

    override val isExcluded: Boolean
        get() = false

    data object First : CycleStatementsStep

    data object Second : CycleStatementsStep

    data object Third : CycleStatementsStep

    data object Fourth : CycleStatementsStep

    data object Fifth : CycleStatementsStep
}

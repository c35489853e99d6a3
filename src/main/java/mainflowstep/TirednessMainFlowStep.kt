package mainflowstep

import flow.FlowStep

/**
 * The tiredness quiz's main flow: its start, the quiz, then the result for the points.
 */
sealed interface TirednessMainFlowStep : FlowStep {

    override val isExcluded: Boolean
        get() = false

    data object Start : TirednessMainFlowStep

    data object Quiz : TirednessMainFlowStep

    data class Result(val points: Int) : TirednessMainFlowStep
}

package kotexstep

import flow.FlowStep

/**
 * The steps of the Kotex assessment, walked in order by KotexMainFlowPresenter: the questions,
 * the result for the chosen value, then the finish screen.
 */
sealed interface KotexFlowStep : FlowStep {

    override val isExcluded: Boolean
        get() = false

    data object Start : KotexFlowStep

    data class Result(val value: Int) : KotexFlowStep

    data object End : KotexFlowStep
}

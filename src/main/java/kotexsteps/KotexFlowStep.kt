package kotexsteps

import flow.FlowStep

/**
 * The three question steps of the Kotex assessment, walked in order by KotexFlowPresenter.
 */
sealed interface KotexFlowStep : FlowStep {

    override val isExcluded: Boolean
        get() = false

    data object FirstStep : KotexFlowStep

    data object SecondStep : KotexFlowStep

    data object ThirdStep : KotexFlowStep
}

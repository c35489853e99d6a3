/*
 * Models the possible assessment outcomes as flow steps. Each variant states whether it blocks and
 * gives an optional toolbar state, and the interface maps these onto FlowStep's isExcluded and
 * toolbarConfig.
 */
package app.assessment

import flow.FlowStep
import flow.ToolbarConfig

sealed interface AssessmentResult : FlowStep {
    /**
     * This value also serves as isExcluded, so every blocking result is left out of the flow.
     */
    val isBlocking: Boolean
    val state: ToolbarConfig?

    override val isExcluded: Boolean
        get() = isBlocking

    override val toolbarConfig: ToolbarConfig?
        get() = state

    data object Description : AssessmentResult {
        override val isBlocking: Boolean = true
        override val state: Nothing? = null
    }

    data object Calculation : AssessmentResult {
        override val isBlocking: Boolean = true
        override val state: Nothing? = null
    }

    /**
     * This is the only non-blocking variant and the only one with a toolbar, which has back
     * navigation disabled.
     */
    data object AssessmentBlock : AssessmentResult {
        override val isBlocking: Boolean = false
        override val state: ToolbarConfig = ToolbarConfig(
            backNavigation = ToolbarConfig.BackNavigation.NONE,
        )
    }

    data class Summary(val resultPoints: Int) : AssessmentResult {
        override val isBlocking: Boolean = true
        override val state: Nothing? = null
    }
}

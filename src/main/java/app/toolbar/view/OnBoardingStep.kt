package app.toolbar.view

import flow.FlowStep
import flow.ToolbarConfig

/**
 * A step of the premium onboarding flow; a null statementConfig means the step shows no toolbar.
 */
interface OnBoardingStep : FlowStep {
    val enabled: Boolean
    val statementConfig: ToolbarConfig?
        get() = null

    override val isExcluded: Boolean
        get() = false
}

package app.onboarding

import flow.FlowStep

/**
 * A step of an onboarding flow that is shown full screen or under its own toolbar; a null
 * screenConfig means no toolbar.
 */
interface OnBoardingStep : FlowStep {
    val isFullScreen: Boolean
    val screenConfig: ToolbarConfig?

    override val isExcluded: Boolean
        get() = false
}

package onboardingbase

import flow.FlowStep

/**
 * A step of an onboarding flow that shows the progress bar or not and carries its own toolbar
 * settings; null config means no toolbar.
 */
interface OnBoardingStep : FlowStep {
    val isProgressVisible: Boolean
    val config: ToolbarConfig?

    override val isExcluded: Boolean
        get() = false
}

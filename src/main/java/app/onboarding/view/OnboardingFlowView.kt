/*
 * Restricts StepView to FlowStep steps and adds a one-time close command.
 */
package app.onboarding.view

import app.onboarding.flow.FlowStep
import app.onboarding.step.StepView
import moxy.viewstate.strategy.alias.OneExecution

interface OnboardingFlowView : StepView<FlowStep> {
    @OneExecution
    fun close()
}

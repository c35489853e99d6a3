/*
 * Declares a step view for AssessmentQuestion that adds a one-shot close command.
 */
package app.onboarding.view2

import app.onboarding.step.StepView
import app.onboarding.step2.AssessmentQuestion
import moxy.viewstate.strategy.alias.OneExecution

interface StatementView2 : StepView<AssessmentQuestion> {
    @OneExecution
    fun close()
}

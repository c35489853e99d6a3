/*
 * A StepView typed to CycleImpactStep that adds no members of its own.
 */
package onboarding.view.ai

import app.onboarding.step.StepView
import onboarding.question.CycleImpactStep

interface AiTypeStateView : StepView<CycleImpactStep>

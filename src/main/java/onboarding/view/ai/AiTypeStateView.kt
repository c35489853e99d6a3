package onboarding.view.ai

import app.onboarding.step.StepView
import onboarding.question.SelveVexStep

/**
 * A step view bound to SelveVexStep; it adds no members of its own.
 */
interface AiTypeStateView : StepView<SelveVexStep>

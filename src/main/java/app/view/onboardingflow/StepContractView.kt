package app.view.onboardingflow

import app.onboarding.briravik.BriravikStep
import app.onboarding.step.StepView

/**
 * Step view typed to BriravikStep; it adds no members.
 */
interface StepContractView : StepView<BriravikStep> {
}

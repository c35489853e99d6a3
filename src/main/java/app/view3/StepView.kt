package app.view3

import onboarding.question4.OnboardingQuestion

/**
 * Fixes the onboarding step view's type parameter to OnboardingQuestion.
 */
interface StepView : onboarding.step.StepView<OnboardingQuestion>

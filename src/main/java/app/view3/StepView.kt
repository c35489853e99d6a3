package app.view3

import app.presentation.GameResultView
import onboarding.question4.OnboardingQuestion

/**
 * Fixes the onboarding step view's type parameter to OnboardingQuestion and adds the step result.
 */
interface StepView : app.onboarding.step.StepView<OnboardingQuestion>, GameResultView

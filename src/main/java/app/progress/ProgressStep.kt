/*
 * Onboarding steps, each paired with its progress value and analytics step.
 */
package app.progress

import app.onboarding.OnboardingStep

enum class ProgressStep(val progressValue: Int, val analyticStep: OnboardingStep) {
    ARE_YOU_MARRIED
    (
        progressValue = 30,
        analyticStep = OnboardingStep.ALERT_MARRIED
    ),

}

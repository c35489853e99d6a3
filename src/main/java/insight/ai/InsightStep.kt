/*
 * Pairs each of the four insight steps with one fixed OnboardingStep, exposed as analyticsStep.
 */
package insight.ai

import app.onboarding.OnboardingStep

enum class InsightStep(val analyticsStep: OnboardingStep) {
    DISCHARGE(OnboardingStep.AI_DISCHARGE),
    CALORIES(OnboardingStep.AI_CALORIES),
    NUTRITION(OnboardingStep.AI_NUTRITION),
    HYDRATION(OnboardingStep.AI_HYDRATION)
}

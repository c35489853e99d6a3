package app.onboarding.content

import analytics.AnalyticsEvent
import app.onboarding.OnboardingContentSetter
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingStep

/**
 * The analytics of the period-late question step, reported under its onboarding step.
 */
enum class PeriodLateStepContent(private val step: OnboardingStep) {
    DEFAULT(OnboardingStep.DELAY_QUESTION);

    /**
     * A new event each call; the chosen answers are added as its content.
     */
    fun contentSetter(): OnboardingContentSetter = OnboardingEvent.resultSet(step)

    /**
     * A new event each call, tracked when the step is left without an answer.
     */
    fun analyticsEvent(): AnalyticsEvent = OnboardingEvent.resultSkip(step)
}

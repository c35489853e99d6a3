package event

import analytics.AnalyticsEvent
import analytics.TrackEvent

/**
 * The onboarding event of a step that the user has set and left with Next.
 */
class OnBoardingStepEvent private constructor() {

    companion object {
        fun create(step: OnBoardingStep): AnalyticsEvent = TrackEvent(step.analyticsName, "Set")
    }
}

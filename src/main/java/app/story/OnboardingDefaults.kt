package app.story

import analytics.AnalyticsEvent
import app.onboarding.OnboardingContentSetter

/**
 * Onboarding analytics not tied to a step: the same events for every step that uses them.
 */
enum class OnboardingDefaults {
    Default;

    /**
     * A new "Onboarding" event with the result "Set" each call; the chosen answers are added as its
     * content.
     */
    fun contentSetter(): OnboardingContentSetter = DefaultOnboardingEvent().apply { putValue("Result", "Set") }

    /**
     * A new "Onboarding" event with the result "Skip" each call.
     */
    fun analyticsEvent(): AnalyticsEvent = DefaultOnboardingEvent().apply { putValue("Result", "Skip") }

    /**
     * Uses the same "content" key as the step events.
     */
    private class DefaultOnboardingEvent : AnalyticsEvent("Onboarding"), OnboardingContentSetter {
        override fun withContent(content: String?): AnalyticsEvent {
            content?.let { putValue("content", it) }
            return this
        }

        override fun withContents(contents: List<String>): AnalyticsEvent {
            putStringList("content", contents)
            return this
        }
    }
}

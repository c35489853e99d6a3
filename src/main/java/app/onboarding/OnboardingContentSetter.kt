/*
 * Contract for attaching one or several content strings to an analytics event; OnboardingEvent
 * implements it and returns itself for chaining.
 */
package app.onboarding

import analytics.AnalyticsEvent

interface OnboardingContentSetter {
    fun withContents(contents: List<String>): AnalyticsEvent

    fun withContent(content: String?): AnalyticsEvent
}

/*
 * Defines an "Onboarding Completed" analytics event with an empty companion Factory.
 */
package app.onboarding5

import analytics.AnalyticsEvent2

internal class OnboardingCompletedEvent : AnalyticsEvent2(name = "Onboarding Completed") {
	companion object Factory
}

/*
 * Analytics event named "Onboarding Completed" that carries no extra values.
 */
package app.onboarding

import analytics.AnalyticsEvent

internal class OnboardingCompletedEvent : AnalyticsEvent("Onboarding Completed") {

    companion object OnboardingCompletedCompanion
}

/*
 * Builds a "Restore Data" analytics event that carries whether onboarding had finished, as a
 * boolean.
 */
package app.analytics.events3

import analytics.AnalyticsEvent

internal class RestoreDataEvent(isOnboardingFinished: Boolean) :
    AnalyticsEvent(name = "Restore Data") {

    companion object {}

    init {
        putBoolean("onboardingFinished", isOnboardingFinished)
    }
}

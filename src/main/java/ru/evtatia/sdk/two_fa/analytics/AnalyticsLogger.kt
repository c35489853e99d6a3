package ru.evtatia.sdk.two_fa.analytics

/**
 * Receives the analytics events of the 2FA screens; the host app decides where they go.
 */
interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}

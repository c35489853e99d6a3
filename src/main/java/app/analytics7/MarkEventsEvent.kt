/*
 * Declares an "Analytics mark events" event that carries no parameters of its own.
 */
package app.analytics7

import app.analytics.AnalyticsEvent

internal class MarkEventsEvent : AnalyticsEvent("Analytics mark events")

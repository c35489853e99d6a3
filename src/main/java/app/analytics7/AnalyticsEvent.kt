/*
 * Declares an "Analytics" event that adds no parameters of its own.
 */
package app.analytics7

import app.analytics.AnalyticsEvent as BaseAnalyticsEvent

internal class AnalyticsEvent : BaseAnalyticsEvent("Analytics")

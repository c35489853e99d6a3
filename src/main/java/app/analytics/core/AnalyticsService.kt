package app.analytics.core

import app.analytics.AdRevenueEvent
import app.analytics.AnalyticsTracker
import app.analytics.event.ConversionEvent
import app.analytics.event.IdentificationEvent
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import tracking.FeatureToggleSource

/**
 * Sends every tracked event to all trackers. The trackers are started when the service is made,
 * in the order given; each event goes to each tracker through the method for its kind.
 */
class AnalyticsService(private val trackers: List<AnalyticsTracker>) : AnalyticsListener {

    init {
        trackers.forEach { it.start() }
    }

    fun send(event: AnalyticsEvent) {
        trackers.forEach { tracker ->
            when (event) {
                is AdRevenueEvent -> tracker.trackAdRevenue(event)
                is ConversionEvent -> tracker.trackEvent(event)
                is IdentificationEvent -> tracker.trackScreen(event)
                is FeatureToggleSource -> tracker.trackUserProperties(event)
                else -> tracker.trackCustomEvent(event)
            }
        }
    }

    override fun onEvent(event: AnalyticsEvent) {
        send(event)
    }
}

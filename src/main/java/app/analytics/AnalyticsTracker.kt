package app.analytics

import app.analytics.event.ConversionEvent
import app.analytics.event.IdentificationEvent
import app.analytics5.AnalyticsEvent as CustomEvent
import tracking.FeatureToggleSource

/**
 * One analytics back end. AnalyticsService starts each tracker once and hands it every event
 * through the method for the event's kind; a tracker overrides only the kinds it reports, the
 * rest do nothing.
 */
abstract class AnalyticsTracker {

    open fun start() {}

    open fun trackEvent(event: ConversionEvent) {}

    open fun trackScreen(event: IdentificationEvent) {}

    open fun trackCustomEvent(event: CustomEvent) {}

    open fun trackUserProperties(userProperties: FeatureToggleSource) {}

    open fun trackAdRevenue(event: AdRevenueEvent) {}
}

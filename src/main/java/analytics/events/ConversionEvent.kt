package analytics.events

import analytics.AnalyticsEvent

/**
 * Conversion Event
 */
class ConversionEvent(conversionName: String) : AnalyticsEvent(conversionName)

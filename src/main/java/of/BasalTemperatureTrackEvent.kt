package of

import analytics.AnalyticsEvent

/**
 * Sent when the basal temperature card's history button opens the measurement list.
 */
class BasalTemperatureTrackEvent : AnalyticsEvent("BTT History Clicked")

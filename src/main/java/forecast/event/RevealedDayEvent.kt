package forecast.event

import analytics.SimpleEvent

/**
 * Sent when a calendar day whose symptom forecast is revealed is clicked.
 */
class RevealedDayEvent : SimpleEvent("calendar_forecast_day_revealed")

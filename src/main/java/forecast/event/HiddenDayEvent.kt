package forecast.event

import analytics.SimpleEvent

/**
 * Sent when a calendar day whose symptom forecast is still hidden is clicked.
 */
class HiddenDayEvent : SimpleEvent("calendar_forecast_day_hidden")

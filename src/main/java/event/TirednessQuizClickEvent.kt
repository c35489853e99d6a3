package event

import app.analytics5.AnalyticsEvent

/**
 * Sent when the tiredness quiz card's button is pressed, whether the quiz or the paywall follows.
 */
class TirednessQuizClickEvent : AnalyticsEvent("Tiredness Quiz Card Click")

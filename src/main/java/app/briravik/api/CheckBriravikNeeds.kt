package app.briravik.api

import analytics.core.AnalyticsEvent

/**
 * Analytics event with the fixed name "Check_briravik_needs"; adds no properties of its own.
 */
internal class CheckBriravikNeeds : AnalyticsEvent("Check_briravik_needs") {
    companion object
}

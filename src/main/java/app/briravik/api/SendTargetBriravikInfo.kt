package app.briravik.api

import analytics.core.AnalyticsEvent

/**
 * Analytics event with the fixed name "Send_target_briravik_info"; adds no properties of its
 * own.
 */
internal class SendTargetBriravikInfo : AnalyticsEvent("Send_target_briravik_info") {
    companion object
}

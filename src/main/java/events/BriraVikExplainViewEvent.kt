package events

import analytics.AnalyticsEvent
import campaign.CoRegistrationCampaign

/**
 * Sent when the explain step after a co-registration ad is shown, with its campaign.
 */
class BriraVikExplainViewEvent(campaign: CoRegistrationCampaign) : AnalyticsEvent("Co-registration Explain Viewed") {
    init {
        put("Campaign", campaign.analyticsName)
    }
}

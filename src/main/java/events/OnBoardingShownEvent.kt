package events

import analytics.AnalyticsEvent
import campaign.CoRegistrationCampaign

/**
 * Sent when a co-registration ad step is shown, with its campaign.
 */
class OnBoardingShownEvent(campaign: CoRegistrationCampaign) : AnalyticsEvent("Co-registration Ad Viewed") {
    init {
        put("Campaign", campaign.analyticsName)
    }
}

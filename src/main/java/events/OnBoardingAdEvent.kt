package events

import analytics.AnalyticsEvent
import campaign.CoRegistrationCampaign

/**
 * Sent when the user continues or skips a co-registration ad step, with its campaign.
 */
class OnBoardingAdEvent(action: Action, campaign: CoRegistrationCampaign) : AnalyticsEvent("Co-registration Ad Action") {
    init {
        put("Action", action.analyticsName)
        put("Campaign", campaign.analyticsName)
    }

    enum class Action(val analyticsName: String) {
        CONTINUE("Continue"),
        SKIP("Skip"),
    }
}

package events

import analytics.AnalyticsEvent
import campaign.CoRegistrationCampaign

/**
 * Sent when the user changed a prefilled field on a co-registration ad step, with its campaign.
 */
class BriraVikFieldChangedEvent(campaign: CoRegistrationCampaign, field: Field) : AnalyticsEvent("Co-registration Field Changed") {
    init {
        put("Campaign", campaign.analyticsName)
        put("Field", field.analyticsName)
    }

    enum class Field(val analyticsName: String) {
        EMAIL("Email"),
    }
}

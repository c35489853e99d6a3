package events

import analytics.AnalyticsEvent
import partner.PartnerCodeSource

/**
 * The partner mode events: where the screens were opened from, the screen shown, the button
 * tapped and the result reached, each under its own name with one property.
 */
class PartnerEvent private constructor(name: String, key: String, value: String) : AnalyticsEvent(name) {

    init {
        put(key, value)
    }

    companion object {
        fun fromSource(source: PartnerCodeSource) =
            PartnerEvent("partner_mode_opened", "source", source.name.lowercase())

        fun fromStep(step: PartnerStep) = PartnerEvent("partner_mode_screen", "screen", step.analyticsName)

        fun fromAction(action: PartnerAction) = PartnerEvent("partner_mode_action", "action", action.analyticsName)

        fun fromResult(result: PartnerResult) = PartnerEvent("partner_mode_result", "result", result.analyticsName)
    }
}

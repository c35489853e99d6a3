/*
 * Builds a "Promo Save Data" analytics event whose "action" string records whether the user picked
 * save or later.
 */
package app.analytics.events3

import analytics.AnalyticsEvent

internal class PromoSaveDataEvent(action: PromoAction) :
    AnalyticsEvent(name = "Promo Save Data") {

    companion object {}

    enum class PromoAction(val analyticsName: String) {
        SAVE(analyticsName = "save"),
        LATER(analyticsName = "later"),
    }

    init {
        putString("action", action.analyticsName)
    }
}

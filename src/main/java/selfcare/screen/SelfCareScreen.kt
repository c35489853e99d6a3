/*
 * Analytics screen event named "SelfCare" with no extra properties.
 */
package selfcare.screen

import app.analytics5.AnalyticsEvent

class SelfCareScreen : AnalyticsEvent(SCREEN_NAME) {
    companion object {
        const val SCREEN_NAME = "SelfCare"
    }
}

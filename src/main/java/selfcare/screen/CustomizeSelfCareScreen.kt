/*
 * Analytics screen event for the self-care customization screen that carries the caller's action
 * under the key "action".
 */
package selfcare.screen

import app.analytics5.AnalyticsEvent

class CustomizeSelfCareScreen(private val action: String) : AnalyticsEvent(SCREEN_NAME) {

    init {
        putString("action", action)
    }

    companion object {
        const val SCREEN_NAME = "Screen Customize Self Care Tools"
    }

}

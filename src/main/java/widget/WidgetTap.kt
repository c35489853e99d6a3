/*
 * analytics event fired on a widget tap, tagged with the tapped action.
 */
package widget

import analytics.AnalyticsEvent

class WidgetTap(widgetAction: String) : AnalyticsEvent("Widget Tap") {

    init {
        putParam("act", widgetAction)
    }
}

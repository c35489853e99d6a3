/*
 * analytics event fired when a widget is installed, tagged with its widget type.
 */
package widget

import analytics.AnalyticsEvent

class WidgetInstall(widgetType: String) : AnalyticsEvent("Widget Install") {

    init {
        putParam("type", widgetType)
    }
}

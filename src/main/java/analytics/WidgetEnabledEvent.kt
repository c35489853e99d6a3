package analytics

/**
 * Sent when a home screen widget is put to use; the widget's type goes in the Type parameter.
 */
class WidgetEnabledEvent(private val widgetType: String) : AnalyticsEvent("Widget Enabled") {
    init { addParam("Type", widgetType) }
}

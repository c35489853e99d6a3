/*
 * Alert-action event; cancel or decline sets the Action parameter and returns the same event for
 * chaining.
 */
package app.analytics.yoo

import analytics.AnalyticsEvent

class YooSubsAlertActionEvent : AnalyticsEvent("YooSubsAlertAction") {

    fun cancel(): YooSubsAlertActionEvent {
        addParam("Action", "cancel")
        return this
    }

    fun decline(): YooSubsAlertActionEvent {
        addParam("Action", "decline")
        return this
    }
}

/*
 * Builds a "Help Restore Data" analytics event tagged with the help source's analytics name.
 */
package app.analytics.events3

import analytics.AnalyticsEvent

class HelpRestoreDataEvent(source: HelpSource) :
    AnalyticsEvent(name = "Help Restore Data") {

    companion object {}

    init {
        putString("source", source.analyticsName)
    }
}

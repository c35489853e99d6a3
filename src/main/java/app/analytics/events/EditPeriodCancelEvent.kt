/*
 * Edit-period cancel event, tagged with the screen it came from.
 */
package app.analytics.events

class EditPeriodCancelEvent(source: AnalyticsSource) : SourceEvent(EVENT_NAME, source) {
    companion object {
        const val EVENT_NAME = "Edit Period Cancel"
    }
}

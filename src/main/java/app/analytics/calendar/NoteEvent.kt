/*
 * Builds a "Note" analytics event carrying the date as an ISO yyyy-MM-dd string and the tag as
 * content.
 */
package app.analytics.calendar

import app.analytics.AnalyticsEvent
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

open class NoteEvent(date: LocalDate, tag: String?) : AnalyticsEvent("Note") {
    init {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        putValue("Date", formatter.format(date))

        // A null tag is sent as an empty string rather than being left out.
        putValue("Content", tag ?: "")
    }

    companion object
}

/*
 * Builds a "State" analytics event from one day's tags, adding the first tag's category, every tag
 * string, the ISO date and the source screen name.
 */
package app.analytics.calendar

import app.analytics.AnalyticsEvent
import app.analytics2.Tag
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class StateEvent(date: LocalDate, tags: List<Tag>, source: AnalyticsScreen) : AnalyticsEvent("State") {
    init {
        // "Type" is left out when the list is empty or the first tag has no category.
        tags.firstOrNull()?.category?.let {
            putValue("Type", it.analyticName)
        }

        putStringList("Content", tags.map { it.tag })

        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        putValue("Date", formatter.format(date))

        putValue("source", source.analyticsName)
    }

    companion object
}

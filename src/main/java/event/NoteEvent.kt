package event

import app.analytics.AnalyticsEvent
import app.analytics2.TagCategory
import com.gartavio.womancalendar.domain.note.MultiTagNoteEntity
import org.threeten.bp.format.DateTimeFormatter

/**
 * A changed multi-tag note, sent as the "State" event that saving tags sends: the category's
 * analytics name, the note's tags and its date.
 */
class NoteEvent(note: MultiTagNoteEntity) : AnalyticsEvent("State") {
    init {
        putValue("Type", TagCategory.parseCategory(note.type).analyticName)
        putStringList("Content", note.tags)
        putValue("Date", DateTimeFormatter.ISO_LOCAL_DATE.format(note.date))
    }
}

package com.gartavio.womancalendar.domain.report

import com.gartavio.womancalendar.domain.note.NoteFilter
import cycle.report.TagsReportInfo

/**
 * One tag's days in the report. The note filter names the tag's note type (the tag category's key,
 * which is the note type key) and the tag; it is null when the tag is unknown.
 */
class NoteReportInfo(@JvmField val tagsReportInfo: TagsReportInfo) {

    @JvmField
    val noteFilter: NoteFilter? = tagsReportInfo.tag?.let { NoteFilter(it.category.key, it.tag) }
}

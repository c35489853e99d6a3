package com.gartavio.womancalendar.symptom.list.mvp

import app.analytics2.Tag
import notes.NoteType

/**
 * One section of the symptom list for a day.
 */
sealed class SymptomListItem {

    data class TagEntry(val tag: Tag, val isSelected: Boolean)

    /** Tags suggested for the day's cycle phase. */
    data class Predicted(val tags: List<TagEntry>) : SymptomListItem()

    data class Tags(val noteType: NoteType, val tags: List<TagEntry>) : SymptomListItem()

    /** The pill section; isReminderActive tells whether an OC reminder is on. */
    data class OralContraceptive(
        val tags: List<TagEntry>,
        val isReminderActive: Boolean,
    ) : SymptomListItem()

    data class Text(val content: String?) : SymptomListItem()

    data class BasalTemperature(val isMetricSystem: Boolean, val value: Float?) : SymptomListItem()

    data class Weight(val isMetricSystem: Boolean, val value: Float?) : SymptomListItem()
}

package com.gartavio.womancalendar.domain.note

import org.threeten.bp.LocalDate

/**
 * A day's note made of the tags of one category, each tag by its stored tag string.
 */
class MultiTagNoteEntity(date: LocalDate, type: String, val tags: List<String>) : NoteEntity(date, type) {

    fun containsTag(tag: String): Boolean = tags.contains(tag)
}

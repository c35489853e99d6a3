package com.gartavio.womancalendar.domain.note

import org.threeten.bp.LocalDate

/**
 * A day's note of one type; the type is the key of its tag category (e.g. "mood").
 */
abstract class NoteEntity(val date: LocalDate, val type: String)

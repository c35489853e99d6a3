package com.gartavio.womancalendar.calendar.mvp

import app.cycle3.CycleDay
import notes.NotesDateInfo
import org.threeten.bp.LocalDate

/**
 * The day's type code, as CycleInfo.getDayType gives it (0 plain, 1 period, 2 ovulation,
 * 3 fertile, 4 delay).
 */
internal val CycleDay.type: Int
    get() = dayType

/**
 * Every noted day: tags (moods and symptoms among them), texts, temperature and weight.
 */
internal val NotesDateInfo.notesDates: List<LocalDate>
    get() = mergedDates

internal val NotesDateInfo.pillDates: List<LocalDate>
    get() = pillsDates

/**
 * NotesDateInfo keeps mood tags inside its note dates (notesDates above) and holds no list of
 * them apart, so no day gets a mark of its own.
 */
internal val NotesDateInfo.moodDates: List<LocalDate>
    get() = emptyList()

/**
 * As moodDates: symptom tags are inside the note dates.
 */
internal val NotesDateInfo.symptomDates: List<LocalDate>
    get() = emptyList()

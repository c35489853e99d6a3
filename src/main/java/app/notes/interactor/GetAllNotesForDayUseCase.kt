/*
 * Gathers one date's notes from four repositories into one list sorted by note time. Tags may
 * number several, while the text note, basal temperature and weight each add at most one entry and
 * are left out when the repository returns null.
 */
package app.notes.interactor

import app.analytics2.TagRepository
import app.deeplinks.BasalTemperatureRepository
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import notes.Note
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

class GetAllNotesForDayUseCase(
    private val tagRepository: TagRepository,
    private val weightRepository: WeightRepository,
    private val textNoteRepository: TextNoteRepository,
    private val basalTemperatureRepository: BasalTemperatureRepository
) : CoroutineUseCase<LocalDate, List<Note>>() {
    override suspend fun buildUseCase(param: LocalDate): List<Note> {
        val tags = tagRepository.getTagEntitiesForDate(date = param)
        val textNote = textNoteRepository.getByDate(date = param)
        val weight = weightRepository.fetchByDate(date = param)
        val basalTemperature = basalTemperatureRepository.getByDate(date = param)

        // The order of these adds matters only for ties, since the list is sorted next.
        val collection = mutableListOf<Note>().apply {
            addAll(tags)
            textNote?.let(this::add)
            basalTemperature?.let(this::add)
            weight?.let(this::add)
        }

        // sortedWith is stable, so notes with equal dateTime keep insertion order: tags, then text
        // note, basal temperature, weight.
        return collection.sortedWith(NoteDateComparator())
    }

    /**
     * Ascending by dateTime, so the earliest note comes first.
     */
    private class NoteDateComparator : Comparator<Note> {
        override fun compare(o1: Note, o2: Note): Int {
            return compareValues(o1.dateTime, o2.dateTime)
        }
    }
}

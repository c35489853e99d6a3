/*
 * Holds one day's notes while they are edited. Init stores the date and a copy of the starting
 * list, and seeds the tag selection helper. Each later command swaps one kind of note in the
 * working list through its own helper use case and returns that list. State persists between
 * calls, so updates sent before any Init use today's date and an empty list, and a new Init resets
 * everything.
 */
package app.notes.interactor

import app.analytics2.TagEntity
import app.deeplinks.BasalTemperatureEntity
import app.library.TagSelectionUseCase
import app.library.TagSelectionUseCase.TagSelectionParam
import app.notifications.TextNoteEntity
import app.payments.WeightEntity
import zalvotia.SaveBasalTemperature
import zalvotia.SaveBasalTemperature.Param as ParamAdapter
import notes.Note
import org.threeten.bp.LocalDate
import textnote.ParamToTextNoteMapper
import textnote.ParamToTextNoteMapper.Param as MapperParam
import usecase.SafeUseCase
import weight.chart.WeightEntryBuilder
import weight.chart.WeightEntryBuilder.Param

// Keeps an editable copy of a day's notes and applies changes to it without saving them
class NotesSnapshotUseCase(
    private val changeWeightWithoutSavingUseCase: WeightEntryBuilder,
    private val changeTextNoteWithoutSavingUseCase: ParamToTextNoteMapper,
    private val changeSelectedTagsWithoutSavingUseCase: TagSelectionUseCase,
    private val changeBasalTemperatureWithoutSavingUseCase: SaveBasalTemperature,
) : SafeUseCase<NotesSnapshotUseCase.SnapshotCommand, ArrayList<Note>>() {

    /**
     * Defaults to today until Init sets it; every update passes it to its helper.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    private var sourceNotes: List<Note> = emptyList()
    /**
     * A copy of the Init list, so edits never touch the caller's list.
     */
    private var currentNotes: ArrayList<Note> = arrayListOf()

    /**
     * A sealed interface, so the when in execute must handle every command.
     */
    sealed interface SnapshotCommand {
        data class Init(
            val date: LocalDate,
            val list: List<Note>
        ) : SnapshotCommand

        data class UpdateTextNote(val content: String?) : SnapshotCommand
        data class UpdateBasalTemperature(val measurement: Float?) : SnapshotCommand
        data class UpdateWeight(val measurement: Float?) : SnapshotCommand
        data class UpdateTags(val category: String, val tag: String) : SnapshotCommand
    }

    override fun execute(param: SnapshotCommand): ArrayList<Note> {
        when (param) {
            is SnapshotCommand.Init -> init(
                date = param.date,
                notes = param.list
            )

            is SnapshotCommand.UpdateTextNote -> updateTextNote(
                note = param.content
            )

            is SnapshotCommand.UpdateBasalTemperature -> updateBasalTemperature(
                measurement = param.measurement
            )

            is SnapshotCommand.UpdateWeight -> updateWeight(
                measurement = param.measurement
            )

            is SnapshotCommand.UpdateTags -> updateTags(
                category = param.category, tag = param.tag
            )
        }
        // Returns the live working list. Later text, temperature and weight commands change this
        // same object in place, while a tag update replaces it.
        return currentNotes
    }

    private fun init(date: LocalDate, notes: List<Note>) {
        selectedDate = date
        sourceNotes = notes
        currentNotes = ArrayList(notes)
        // The tag helper keeps its own selection, so it is seeded here with the day's TagEntity
        // notes for later ChangeState calls; the result is not used.
        changeSelectedTagsWithoutSavingUseCase.executeCatching(
            param = TagSelectionParam.Init(
                date = date,
                selectedTags = notes.filterIsInstance<TagEntity>()
            )
        )
    }

    private fun updateTextNote(note: String?) {
        // Only the first text note is replaced; any further text notes stay in the list.
        val oldNote = currentNotes.filterIsInstance<TextNoteEntity>().firstOrNull()

        // Removed before mapping so the result is not added twice. If the mapper fails, the
        // default re-adds the old note; if it yields null, the note stays removed.
        oldNote?.let { currentNotes.remove(it) }
        val updatedNote = changeTextNoteWithoutSavingUseCase.executeOrDefault(
            param = MapperParam(
                selectedDate = selectedDate,
                textNote = oldNote,
                content = note
            ),
            defaultValue = oldNote
        )
        // Added at the end, not at its time position; only updateTags re-sorts the list.
        updatedNote?.let { currentNotes.add(it) }
    }

    private fun updateBasalTemperature(measurement: Float?) {
        // Same remove-then-replace steps as updateTextNote, for the single basal temperature
        // entry.
        val oldBasalTemperatureNote = currentNotes.filterIsInstance<BasalTemperatureEntity>().firstOrNull()

        oldBasalTemperatureNote?.let { currentNotes.remove(it) }
        val updatedNote = changeBasalTemperatureWithoutSavingUseCase.executeOrDefault(
            ParamAdapter(
                selectedDate = selectedDate,
                basalTemperatureEntity = oldBasalTemperatureNote,
                measurement = measurement
            ),
            defaultValue = oldBasalTemperatureNote
        )
        updatedNote?.let { currentNotes.add(it) }
    }

    /**
     * Same remove-then-replace steps as updateTextNote, for the single weight entry.
     */
    private fun updateWeight(measurement: Float?) {
        val oldWeightNote = currentNotes.filterIsInstance<WeightEntity>().firstOrNull()

        oldWeightNote?.let { currentNotes.remove(it) }
        val updatedNote = changeWeightWithoutSavingUseCase.executeOrDefault(
            param = Param(
                selectedDate = selectedDate,
                weightEntity = oldWeightNote,
                measurement = measurement
            ),
            defaultValue = oldWeightNote
        )
        updatedNote?.let { currentNotes.add(it) }
    }

    private fun updateTags(category: String, tag: String) {
        // Used as the fallback, so a failed toggle leaves the tag set unchanged.
        val oldTagNotes = currentNotes.filterIsInstance<TagEntity>()

        val updatedTagNotes = changeSelectedTagsWithoutSavingUseCase.executeOrDefault(
            param = TagSelectionParam.ChangeState(
                category = category,
                tag = tag
            ),
            defaultValue = oldTagNotes
        )
        // All tags are swapped as a group, because the helper returns the whole new selection.
        currentNotes.removeIf { snapshotEntity -> snapshotEntity is TagEntity }
        currentNotes.addAll(updatedTagNotes)
        // Re-sorting by time also reorders notes that earlier updates appended. A new list object
        // is assigned, so a list returned by an earlier call no longer changes.
        currentNotes = ArrayList(currentNotes.sortedWith(SnapshotComparator()))
    }

    /**
     * Orders by dateTime ascending, the same order GetAllNotesForDayUseCase uses.
     */
    private class SnapshotComparator : Comparator<Note> {
        override fun compare(o1: Note, o2: Note): Int {
            return compareValues(o1.dateTime, o2.dateTime)
        }
    }
}

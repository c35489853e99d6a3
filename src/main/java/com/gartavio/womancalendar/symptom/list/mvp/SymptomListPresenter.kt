/*
 * Drives the day's symptom list in four stages. setDate stores the date, source and optional cycle
 * day type. onFirstViewAttach then loads, on the IO dispatcher, the cycle day, note types,
 * predicted tags, the saved notes and the pill reminder flag. It seeds the notes snapshot and
 * shows the items on the main thread. Each edit goes through applyCommand to the snapshot use
 * case, which replaces currentNotes and redraws the list. onSaveRequested writes currentNotes and
 * closes the view as saved.
 */
package com.gartavio.womancalendar.symptom.list.mvp

import app.analytics.calendar.AnalyticsScreen
import app.analytics2.TagCategory.Companion.getTags
import app.analytics2.TagEntity
import app.cycle4.FindDayOfCycleUseCase
import app.deeplinks.BasalTemperatureEntity
import app.domain.notetypes.GetNoteTypesWithMenstrualFlowUseCase
import app.domain.notetypes.GetUnorderedNoteTypesUseCase
import app.library.SymptomSuggestionsUseCase
import app.notes.interactor.GetAllNotesForDayUseCase
import app.notes.interactor.NotesSnapshotUseCase
import app.notes.interactor.SaveAllNotesForDayUseCase
import app.notifications.TextNoteEntity
import app.payments.WeightEntity
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.reminder2.IsOCReminderActiveUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import notes.Note
import notes.NoteType
import org.threeten.bp.LocalDate

/**
 * Keeps the notes of one day as loaded and as edited through the notes snapshot. Save is enabled
 * only while the two differ.
 */
class SymptomListPresenter(
    checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
    private val getNoteTypesUseCase: GetNoteTypesWithMenstrualFlowUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val getPredictedTagsUseCase: SymptomSuggestionsUseCase,
    private val changeNotesCacheUseCase: NotesSnapshotUseCase,
    private val getAllNotesForDayUseCase: GetAllNotesForDayUseCase,
    private val saveAllNotesForDayUseCase: SaveAllNotesForDayUseCase,
    private val getHiddenNoteTypesUseCase: GetUnorderedNoteTypesUseCase,
    private val isOCReminderActiveUseCase: IsOCReminderActiveUseCase,
) : MvpPresenter<SymptomListView>() {

    /**
     * Read once when the presenter is built, so every weight and temperature item uses the same
     * units.
     */
    private val isMetricSystem = checkMetricSystemUseCase.executeNonNull(null, true)
    /**
     * These defaults hold only until setDate replaces them.
     */
    private var date: LocalDate = LocalDate.now()
    private var source: AnalyticsScreen = AnalyticsScreen.DAY_INFO
    private var cycleDayType: Int? = null
    /**
     * Used until the load replaces it with the note types for the day type.
     */
    private var noteTypes: List<NoteType> = NoteType.getTrackableTypes()
    /**
     * When this is empty, no predicted section is built.
     */
    private var predicted: List<app.analytics2.Tag> = emptyList()
    /**
     * This is the baseline that currentNotes is compared with, element by element through list
     * equality, to enable save.
     */
    private var originalNotes: List<Note> = emptyList()
    private var currentNotes: List<Note> = emptyList()
    private var isPillReminderActive = false

    /**
     * Must be called before the first view attach, which reads all three. A null cycleDayType is
     * taken from the cycle day found for the date.
     */
    fun setDate(date: LocalDate, source: AnalyticsScreen, cycleDayType: Int?) {
        this.date = date
        this.source = source
        this.cycleDayType = cycleDayType
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showDate(date)
        // Save starts disabled because no notes are loaded yet.
        viewState.setSaveEnabled(false)

        // presenterScope is cancelled with the presenter, so a load still running at destroy stops
        // there.
        presenterScope.launch(Dispatchers.IO) {
            val cycleDay = findDayOfCycleUseCase.executeOrDefault(
                FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(date)
            )
            // Priority goes from the passed type, to the found day's type, to 0. For example, no
            // extra and no cycle day found gives 0.
            val dayType = cycleDayType ?: cycleDay?.dayType ?: 0
            // If the use case fails, every trackable type is shown.
            noteTypes = getNoteTypesUseCase.executeOrDefault(dayType, NoteType.getTrackableTypes())
            // Suggestions depend on the found day's phase and fertility, which are both null when
            // no cycle day was found.
            predicted = getPredictedTagsUseCase.executeOrDefault(
                SymptomSuggestionsUseCase.SymptomsParam.SexOrSymptoms(cycleDay?.phase, cycleDay?.isFertile),
                app.analytics2.TagPrediction.default
            ).predictedTags

            // A failed load shows the day with no notes.
            originalNotes = getAllNotesForDayUseCase.executeOrDefault(date, emptyList())
            isPillReminderActive = isOCReminderActiveUseCase.executeOrDefault(null, false)
            // Init seeds the snapshot with the loaded notes. The fallback is a copy of them, so
            // current equals original and save stays disabled.
            currentNotes = changeNotesCacheUseCase.executeOrDefault(
                NotesSnapshotUseCase.SnapshotCommand.Init(date, originalNotes),
                ArrayList(originalNotes)
            ).toList()

            // View calls are made on the main thread after all fields are set.
            withContext(Dispatchers.Main) {
                showItems()
            }
        }
    }

    private fun showItems() {
        viewState.showItems(buildItems())
        viewState.setSaveEnabled(originalNotes != currentNotes)
    }

    /**
     * Predicted tags come first, then the types from getNoteTypesUseCase, then the hidden types
     * that already had a note when the day was loaded.
     */
    private fun buildItems(): List<SymptomListItem> {
        // Selection is taken from the edited notes, so chips reflect changes not yet saved.
        val selectedTags = currentNotes.filterIsInstance<TagEntity>().map { it.tag }
        // Hidden types are matched against the notes as loaded, so a hidden section stays even
        // after its tags are removed in this session.
        val loadedTypes = originalNotes.map { it.noteType }
        // Types already in noteTypes are dropped here, so no section appears twice.
        val hiddenTypes = getHiddenNoteTypesUseCase.executeOrDefault(null, ArrayList())
            .filter { it in loadedTypes && it !in noteTypes }

        val items = mutableListOf<SymptomListItem>()
        if (predicted.isNotEmpty()) {
            items.add(SymptomListItem.Predicted(predicted.map { SymptomListItem.TagEntry(it, it in selectedTags) }))
        }
        (noteTypes + hiddenTypes).mapTo(items) { buildItem(it, selectedTags) }
        return items
    }

    private fun buildItem(noteType: NoteType, selectedTags: List<app.analytics2.Tag>): SymptomListItem =
        when (noteType) {
            // Only the first text note is shown.
            NoteType.TEXT -> SymptomListItem.Text(
                currentNotes.filterIsInstance<TextNoteEntity>().firstOrNull()?.content
            )
            NoteType.BASAL_TEMPERATURE -> SymptomListItem.BasalTemperature(
                isMetricSystem,
                currentNotes.filterIsInstance<BasalTemperatureEntity>().firstOrNull()?.value
            )
            NoteType.WEIGHT -> SymptomListItem.Weight(
                isMetricSystem,
                currentNotes.filterIsInstance<WeightEntity>().firstOrNull()?.value
            )
            else -> {
                // Every other type has a tag category.
                val tags = noteType.tagCategory!!.getTags()
                    .map { SymptomListItem.TagEntry(it, it in selectedTags) }
                // The pill section is the only tag section that carries the reminder flag.
                if (noteType == NoteType.ORAL_CONTRACEPTIVE) {
                    SymptomListItem.OralContraceptive(tags, isPillReminderActive)
                } else {
                    SymptomListItem.Tags(noteType, tags)
                }
            }
        }

    /**
     * On failure the previous notes stay. The list is redrawn either way.
     */
    private fun applyCommand(command: NotesSnapshotUseCase.SnapshotCommand) {
        // A failed change keeps the previous notes.
        currentNotes = changeNotesCacheUseCase.executeCatching(command).getOrNull()?.toList() ?: currentNotes
        showItems()
    }

    fun onTagClicked(tag: app.analytics2.Tag) {
        // The snapshot is told the tag's category key and tag name.
        applyCommand(NotesSnapshotUseCase.SnapshotCommand.UpdateTags(tag.category.key, tag.tag))
    }

    fun onTextNoteChanged(content: String?) {
        applyCommand(NotesSnapshotUseCase.SnapshotCommand.UpdateTextNote(content))
    }

    fun onBasalTemperatureChanged(value: Float?) {
        applyCommand(NotesSnapshotUseCase.SnapshotCommand.UpdateBasalTemperature(value))
    }

    fun onWeightChanged(value: Float?) {
        applyCommand(NotesSnapshotUseCase.SnapshotCommand.UpdateWeight(value))
    }

    /**
     * Leaves without saving, whatever has been edited.
     */
    fun onCloseRequested() {
        viewState.close(false)
    }

    fun onSaveRequested() {
        // The list is taken before the coroutine starts, so that this list is the one saved.
        val notes = currentNotes
        presenterScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher, and the view is closed as saved after this call returns.
            saveAllNotesForDayUseCase.executeForResult(SaveAllNotesForDayUseCase.Param(date, notes, source))

            withContext(Dispatchers.Main) {
                viewState.close(true)
            }
        }
    }
}

/*
 * Drives the symptom list screen for one day. It loads that day's notes, builds the sections from
 * them, and keeps an edited copy that the user changes through tags, basal temperature and weight.
 * setDate has to run before onFirstViewAttach, because the attach step reads date and cycleId for
 * the predictions and for the load. Loading and saving run on Dispatchers.IO and switch back to
 * Main for each view call. Every edit goes through changeNotesCacheUseCase, which is initialised
 * with the loaded notes and returns the updated list, and the save button is enabled whenever that
 * list differs from the loaded one.
 */
package com.gartavio.womancalendar.symptom.list.experimental.mvp

import org.threeten.bp.LocalDate
import app.analytics.calendar.AnalyticsScreen
import app.analytics2.TagCategory.Companion.getTags
import basal.BasalTemperatureNote
import basalpaywall.CanShowBasalTemperaturePayWallUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metric.CheckMetricSystemUseCase
import moxy.MvpPresenter
import moxy.presenterScope
import note.BaseNote
import notes.NoteType
import notes.ChangeNotesCacheUseCase
import app.notes.interactor.GetAllNotesForDayUseCase
import app.notes.interactor.SaveAllNotesForDayUseCase
import notetypes.GetHiddenNoteTypesUseCase
import notetypes.GetNoteTypesUseCase
import prediction.GetPredictedTagsUseCase
import recommendation.HaveRecommendedSymptomsUseCase
import recommendeditem.RecommendedTagItem
import reminder.IsOCReminderActiveUseCase
import symptomitem.SymptomItem
import tag.Tag
import tag.TagCategory
import tag.TagNote
import tagitem.TagItem
import tagresources.tagResources
import tagstyle.TagStyle
import textnote.TextNote
import ui.SymptomListExpView
import weight.WeightNote
import weightpaywall.CanShowWeightPayWallUseCase
import javax.inject.Inject

class SymptomListExpPresenter @Inject constructor(
    checkMetricSystemUseCase: CheckMetricSystemUseCase,
    private val getNoteTypesUseCase: GetNoteTypesUseCase,
    private val getPredictedTagsUseCase: GetPredictedTagsUseCase,
    private val changeNotesCacheUseCase: ChangeNotesCacheUseCase,
    private val getAllNotesForDayUseCase: GetAllNotesForDayUseCase,
    private val saveAllNotesForDayUseCase: SaveAllNotesForDayUseCase,
    private val getHiddenNoteTypesUseCase: GetHiddenNoteTypesUseCase,
    private val isOCReminderActiveUseCase: IsOCReminderActiveUseCase,
    haveRecommendedSymptomsUseCase: HaveRecommendedSymptomsUseCase,
    private val canShowWeightPayWallUseCase: CanShowWeightPayWallUseCase,
    private val canShowBasalTemperaturePayWallUseCase: CanShowBasalTemperaturePayWallUseCase,
) : MvpPresenter<SymptomListExpView>() {

    /**
     * Read once at construction; when true, buildItems puts a recommended section before all
     * others.
     */
    private val hasRecommendedSymptoms = haveRecommendedSymptomsUseCase.execute(null, false)
    /**
     * Read once at construction, defaulting to true, and passed to every basal temperature and
     * weight item.
     */
    private val isMetricSystem = checkMetricSystemUseCase.executeNonNull(null, true)
    /**
     * Today until setDate replaces it; a date after today makes the screen close without loading.
     */
    private var date: LocalDate = LocalDate.now()
    /**
     * Notes as loaded for the day, empty until the load succeeds; it is the baseline for the save
     * button and decides which note types and tags the tracked sections show.
     */
    private var originalItems: List<BaseNote> = emptyList()
    /**
     * Working copy of the day's notes, replaced by each non-null result of the notes cache use
     * case.
     */
    private var currentItems = ArrayList<BaseNote>()
    /**
     * Assigned in onFirstViewAttach before any list is built; reading it earlier throws, since it
     * is lateinit.
     */
    private lateinit var recommended: List<Tag>
    private var cycleId: Int? = null
    /**
     * Passed to getNoteTypesUseCase to choose the other sections; 0 until setDate is called.
     */
    private var cycleDay: Int = 0
    /**
     * Whether the oral contraceptive reminder is active, shown on the oral contraceptive item and
     * reloaded by onReminderChanged.
     */
    private var isPillSelected = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showDate(date)

        // cycleId is still null here unless setDate ran first.
        val predictedTagsRequest = GetPredictedTagsUseCase.Param.Cycle(cycleId)
        recommended = getPredictedTagsUseCase.execute(predictedTagsRequest, emptyList())

        setInitialSymptomList()
    }

    private fun setInitialSymptomList() {
        // A future day is not loaded: the view is closed straight away with false.
        if (date.isAfter(LocalDate.now())) {
            viewState.close(false)
        } else {
            presenterScope.launch(Dispatchers.IO) {
                val result = getAllNotesForDayUseCase.invoke(date)
                // A failed or null load closes the screen without showing the day.
                val loaded = result.getOrNull()
                if (loaded == null) {
                    withContext(Dispatchers.Main) {
                        viewState.close(false)
                    }
                    return@launch
                }
                originalItems = loaded

                // Read before the list is first built so the oral contraceptive item shows the
                // current reminder state.
                isPillSelected = loadOcReminderActive()
                // clone original notes as initial list
                currentItems = ArrayList(originalItems)

                // update notes
                changeNotesCacheUseCase.invoke(ChangeNotesCacheUseCase.Param.Init(date, originalItems))

                // The list is built and shown on Main because it calls the view.
                withContext(Dispatchers.Main) {
                    showSymptoms(date, originalItems)
                }
            }
        }
    }

    private fun updateSaveButton() {
        // List equality compares element by element in order: loading [A] and editing to [A, B]
        // enables the button, and removing B again disables it.
        val saveButtonEnabled = originalItems != currentItems
        viewState.setSaveEnabled(saveButtonEnabled)
    }

    private fun showSymptoms(date: LocalDate, noteItems: List<BaseNote>) {
        val items = buildItems(noteItems)
        viewState.showItems(date, items)
        updateSaveButton()
    }

    private fun changeNote(noteType: String, tag: String) {
        val result = changeNotesCacheUseCase.invoke(ChangeNotesCacheUseCase.Param.ChangeTag(noteType, tag))
        // A null or failed result keeps the previous list, so the screen is redrawn unchanged.
        currentItems = result.getOrNull() ?: currentItems
        showSymptoms(date, currentItems)
    }

    private fun canShowBasalTemperaturePayWall(): Boolean {
        return canShowBasalTemperaturePayWallUseCase.executeNonNull(null, false)
    }

    private fun canShowWeightPayWall(): Boolean {
        return canShowWeightPayWallUseCase.executeNonNull(null, false)
    }

    private suspend fun loadOcReminderActive(): Boolean {
        return isOCReminderActiveUseCase.executeOrDefault(null, false)
    }

    private fun showBasalTemperature(basalTemperature: Float?) {
        viewState.showBasalTemperaturePicker(basalTemperature)
    }

    private fun checkBasalTemperaturePayWall(basalTemperature: Float?) {
        val basalTemperatureNote = currentItems.filterIsInstance<BasalTemperatureNote>().firstOrNull()
        // The paywall appears only when the use case allows it and the day has no basal
        // temperature note yet. For example, allowed with no note shows the paywall, while allowed
        // with a note, or not allowed, opens the picker with the given value.
        if (canShowBasalTemperaturePayWall() && basalTemperatureNote == null) {
            viewState.showPayWall("Symptoms Screen BTT")
        } else {
            showBasalTemperature(basalTemperature)
        }
    }

    private fun showWeight(weight: Float?) {
        viewState.showWeightPicker(weight)
    }

    private fun checkWeightPayWall(weight: Float?) {
        val weightNote = currentItems.filterIsInstance<WeightNote>().firstOrNull()
        // Same rule as for basal temperature: an existing weight note always opens the picker.
        if (canShowWeightPayWall() && weightNote == null) {
            viewState.showPayWall("Weight Monitor Symptoms Screen")
        } else {
            showWeight(weight)
        }
    }

    /**
     * Sections come in a fixed order: recommended (if enabled), then tracked, then other.
     */
    private fun buildItems(noteItems: List<BaseNote>): List<SymptomItem> {
        val symptoms = noteItems.filterIsInstance<TagNote>()
        val items = mutableListOf<SymptomItem>()

        if (hasRecommendedSymptoms) {
            // The list is empty at this point, so index 0 is also the end.
            items.add(0, buildRecommendedItem(symptoms))
        }

        items.addAll(buildTrackedItems(noteItems, symptoms))
        items.addAll(buildOtherItems(noteItems, symptoms))

        return items
    }

    private fun buildRecommendedItem(symptoms: List<TagNote>): SymptomItem {
        // One entry per predicted tag, checked when any current tag note holds that same tag.
        val section = recommended.map {
            val symptomWithMetadata = tagResources(it, TagStyle.PREDICTED)
            val image = it.category.key
            val meaning = symptomWithMetadata.titleRes(it)
            val level = symptomWithMetadata.iconRes(it)

            RecommendedTagItem.Entry(
                it.tag,
                image,
                meaning,
                level,
                symptoms.any { note -> note.tag == it },
            )
        }

        return SymptomItem.Recommended(section)
    }

    private fun buildTrackedItems(
        noteItems: List<BaseNote>,
        symptoms: List<TagNote>,
    ): List<SymptomItem> {
        // Only types that the loaded notes already contain are kept, in the order the use case
        // returns them; an empty load gives no tracked sections.
        val itemsToShow = originalItems.map { it.noteType }
        val noteTypes = getHiddenNoteTypesUseCase.executeOrDefault(null, ArrayList<NoteType>())
            .filter { it in itemsToShow }

        // Tag entries come from the loaded notes and checked state from the current ones, so a
        // loaded tag removed while editing stays listed but unchecked, and a newly added tag gets
        // no entry here.
        val addedSymptoms = originalItems.filterIsInstance<TagNote>()

        return noteTypes.map {
            when (it) {
                NoteType.TEXT -> {
                    val textNote = noteItems.filterIsInstance<TextNote>().firstOrNull()
                    SymptomItem.Text(textNote?.content)
                }
                NoteType.BASAL_TEMPERATURE -> {
                    val basalTemperatureNote = noteItems.filterIsInstance<BasalTemperatureNote>().firstOrNull()
                    SymptomItem.BasalTemperature(isMetricSystem, basalTemperatureNote?.value)
                }
                NoteType.WEIGHT -> {
                    val weightNote = noteItems.filterIsInstance<WeightNote>().firstOrNull()
                    SymptomItem.Weight(isMetricSystem, weightNote?.value)
                }
                else -> {
                    // Every note type other than text, basal temperature and weight must have a
                    // tag category; a null one throws here.
                    val category = it.tagCategory!!
                    val section = addedSymptoms.filter { note -> note.tag.category == category }
                        .map { note -> note.tag }
                        .map { symptom ->
                            val image = symptom.tag
                            val text = tagResources(symptom).titleRes(symptom)
                            val url = tagResources(symptom).iconRes(symptom)
                            val checked = symptoms.any { note -> note.tag == symptom }
                            val meaning = TagNote.isFlagged(symptom, symptoms)

                            TagItem.Entry(image, text, url, checked, meaning)
                        }

                    // The oral contraceptive type gets its own item carrying the reminder state;
                    // every other tag type becomes a plain tag section.
                    if (it == NoteType.ORAL_CONTRACEPTIVE)
                        SymptomItem.OralContraceptive(it.key, section, isPillSelected)
                    else SymptomItem.Tags(it.key, section)
                }
            }
        }
    }

    private fun buildOtherItems(
        addedItems: List<BaseNote>,
        symptoms: List<TagNote>,
    ): List<SymptomItem> {
        // The list depends on cycleDay. It falls back to NoteType.getTrackableTypes() when the use case
        // yields nothing.
        val otherNoteTypes = getNoteTypesUseCase.executeOrDefault(cycleDay, NoteType.getTrackableTypes())

        // Unlike the tracked sections, each tag section here lists every tag of its category. For
        // example, a category of five tags of which the day holds one shows five entries with one
        // checked.
        return otherNoteTypes.map {
            when (it) {
                NoteType.TEXT -> {
                    val textNote = addedItems.filterIsInstance<TextNote>().firstOrNull()
                    SymptomItem.Text(textNote?.content)
                }
                NoteType.BASAL_TEMPERATURE -> {
                    val basalTemperatureNote = addedItems.filterIsInstance<BasalTemperatureNote>().firstOrNull()
                    SymptomItem.BasalTemperature(isMetricSystem, basalTemperatureNote?.value)
                }
                NoteType.WEIGHT -> {
                    val weightNote = addedItems.filterIsInstance<WeightNote>().firstOrNull()
                    SymptomItem.Weight(isMetricSystem, weightNote?.value)
                }
                else -> {
                    val section = it.tagCategory!!.getTags()
                        .map { symptom ->
                            val image = symptom.tag
                            val text = tagResources(symptom).titleRes(symptom)
                            val url = tagResources(symptom).iconRes(symptom)
                            val checked = symptoms.any { note -> note.tag == symptom }
                            val meaning = TagNote.isFlagged(symptom, symptoms)

                            TagItem.Entry(image, text, url, checked, meaning)
                        }

                    if (it == NoteType.ORAL_CONTRACEPTIVE)
                        SymptomItem.OralContraceptive(it.key, section, isPillSelected)
                    else SymptomItem.Tags(it.key, section)
                }
            }
        }
    }

    /**
     * Closes the view with false, the same call used for a future date or a failed load.
     */
    fun hideProgress() {
        viewState.close(false)
    }

    fun onBasalTemperatureSelected(basalTemperature: Float?) {
        checkBasalTemperaturePayWall(basalTemperature)
    }

    fun onWeightSelected(weight: Float?) {
        checkWeightPayWall(weight)
    }

    fun refreshBasalTemperature() {
        // Redraws the picker with the stored value only when no paywall may be shown; otherwise
        // nothing happens.
        if (!canShowBasalTemperaturePayWall()) {
            val basalTemperatureNote = currentItems.filterIsInstance<BasalTemperatureNote>().firstOrNull()
            showBasalTemperature(basalTemperatureNote?.value)
        }
    }

    fun onReminderChanged() {
        // Reloads the reminder state on IO, then redraws from the current notes rather than the
        // loaded ones.
        presenterScope.launch(Dispatchers.IO) {
            isPillSelected = loadOcReminderActive()

            withContext(Dispatchers.Main) {
                showSymptoms(date, currentItems)
            }
        }
    }

    fun refreshSymptoms() {
        showSymptoms(date, currentItems)
    }

    fun onSaveRequested() {
        // The save call's result is not read; the view is closed with true once the call returns.
        presenterScope.launch(Dispatchers.IO) {
            saveAllNotesForDayUseCase.invoke(SaveAllNotesForDayUseCase.Param(date, currentItems, AnalyticsScreen.DAY_INFO))

            withContext(Dispatchers.Main) {
                viewState.close(true)
            }
        }
    }

    /**
     * Delegates to changeNote, which updates the cached notes for that note type and tag and
     * redraws.
     */
    fun onNoteChanged(noteType: String, tag: String) {
        changeNote(noteType, tag)
    }

    fun onTagRemoved(tag: String) {
        // Same pattern as changeNote: the cache use case returns the new list, and a null result
        // keeps the old one.
        val result = changeNotesCacheUseCase.invoke(ChangeNotesCacheUseCase.Param.RemoveTag(tag))
        currentItems = result.getOrNull() ?: currentItems
        showSymptoms(date, currentItems)
    }

    fun saveBasalTemperature(temperature: Float?) {
        // A null temperature is passed to the cache unchanged, as is a null weight below.
        val result = changeNotesCacheUseCase.invoke(ChangeNotesCacheUseCase.Param.BasalTemperature(temperature))
        currentItems = result.getOrNull() ?: currentItems
        showSymptoms(date, currentItems)
    }

    fun saveWeight(weight: Float?) {
        val result = changeNotesCacheUseCase.invoke(ChangeNotesCacheUseCase.Param.Weight(weight))
        currentItems = result.getOrNull() ?: currentItems
        showSymptoms(date, currentItems)
    }

    /**
     * Stores values only and triggers no load or redraw. The load and predictions in
     * onFirstViewAttach read them, so a later call changes only later redraws and the date used
     * for saving.
     */
    fun setDate(date: LocalDate, cycleDay: Int, cycleId: Int?) {
        this.date = date
        this.cycleDay = cycleDay
        this.cycleId = cycleId
    }
}

/*
 * Asks the daily symptom question for the day the presenter was created. On the first attach a
 * coroutine finds that day's cycle day, asks for the predicted tags that fit the entry point and
 * phase, loads which of them are already saved, primes the tag-selection use case, and on the main
 * thread shows one row per predicted tag followed by a None row. Each tap goes through that use
 * case, which returns the new unsaved selection; apply saves it merged with the day's tags outside
 * the question and reports a SyteRenResult. The source must be set, by setSource or loadSymptoms,
 * before the first attach.
 */
package com.gartavio.womancalendar.symptom.question.mvp

import analytics.TrackEventUseCase
import analytics.questions.StateAnswerEvent
import app.cycle4.FindDayOfCycleUseCase
import app.experiments.NotAloneSymptomStoryExperiment
import app.analytics.calendar.AnalyticsScreen as NavigationSource
import app.analytics2.Tag
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.getTags
import app.analytics2.TagEntity
import app.analytics2.TagPrediction as TagQuery
import app.library.TagSelectionUseCase as ChangeSelectedTagsWithoutSavingUseCase
import app.library.SymptomSuggestionsUseCase as GetPredictedTagsUseCase
import app.library.SaveTagsUseCase as GetTagsInForDayUseCase
import app.library.SaveTagsUseCase2 as SaveTagsUseCase
import app.tags.question.SaveQuestionSymptomsShownDateUseCase
import app.ui.utils.toArrayList
import app.cycle3.CycleDay
import app.cycle3.CyclePhase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import symptoms.SyteRenResult
import symptoms.EntryPoint as QuestionSymptomsSource
import support.SupportType
import symptoms.PrimarySymptomSelector
import symptoms.view.SymptomsView

class QuestionSymptomsPresenter(
    private val saveTagsUseCase: SaveTagsUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val getTagsInForDayUseCase: GetTagsInForDayUseCase,
    private val getPredictedTagsUseCase: GetPredictedTagsUseCase,
    private val markQuestionSymptomsShownUseCase: SaveQuestionSymptomsShownDateUseCase,
    private val changeSelectedTagsWithoutSavingUseCase: ChangeSelectedTagsWithoutSavingUseCase,
    private val isNotAloneAndSymptomStoryAvailableUseCase: NotAloneSymptomStoryExperiment,
    private val getSymptomSupportTypeUseCase: PrimarySymptomSelector
) : MvpPresenter<SymptomsView>() {

    /**
     * Fixed when the presenter is built, so a presenter kept past midnight still answers for its
     * first day.
     */
    private val selectedDate: LocalDate = LocalDate.now()
    private var cyclePhase: CyclePhase? = null
    /**
     * The day's saved tags among the predicted ones, the baseline that the apply button and
     * onApplyRequested compare against.
     */
    private var initialTags: List<TagEntity> = listOf()
    private var selectedTags: ArrayList<TagEntity> = arrayListOf()
    private var isNoneSelected: Boolean = false
    private lateinit var source: QuestionSymptomsSource
    /**
     * Stays an empty AnyDay until loading finishes; then its predictedTags decide which rows
     * exist.
     */
    private var predictionState: TagQuery = TagQuery.AnyDay(listOf())

    /**
     * Enabled when something changed or None was picked, or when the saved tags are kept as they
     * are, but not when saved tags were all cleared without picking None. Example: saved [A], A
     * unticked gives selected [] with None off, so isCleared disables apply; picking None then
     * enables it again. Saved [] with nothing picked stays disabled.
     */
    private fun updateApplyButton(){
        val isChanged = !(initialTags == selectedTags && !isNoneSelected)
        val isSameAndNotEmpty = initialTags == selectedTags && initialTags.isNotEmpty()
        val isCleared = initialTags.isNotEmpty() && selectedTags.isEmpty() && !isNoneSelected
        viewState.showAvailability((isChanged || isSameAndNotEmpty) && !isCleared)
    }

    private fun showTags(tags: List<TagEntity>) {
        val list = buildSymptomList(tags)
        viewState.showSymptoms(list)
        updateApplyButton()
    }

    /**
     * Onboarding asks for the Short prediction by phase alone; every other source adds whether the
     * day is fertile. A failing use case falls back to an empty AnyDay, leaving only the None row.
     */
    private fun buildTagsState(
        cycleDay: CycleDay?,
    cyclePhase: CyclePhase?,
    ): TagQuery {
        val predictionParams = if (source != QuestionSymptomsSource.ONBOARDING) {
            GetPredictedTagsUseCase.SymptomsParam.SexOrSymptoms(
                cyclePhase,
                cycleDay?.isFertile
            )
        } else {
            GetPredictedTagsUseCase.SymptomsParam.Short(cyclePhase)
        }

        return getPredictedTagsUseCase.executeOrDefault(predictionParams, TagQuery.AnyDay(listOf()))
    }

    /**
     * Only the LAUNCH question, and only when the experiment use case answers true, asks the
     * selector for a support type; any other case, or a failing selector, gives null.
     */
    private fun buildSupportType(tags: List<Tag>): SupportType? {
        if (source != QuestionSymptomsSource.LAUNCH) {
            return null
        }

        return isNotAloneAndSymptomStoryAvailableUseCase.executeOrDefault(Unit, false)
            .takeIf { it }
            ?.let {
                getSymptomSupportTypeUseCase.executeOrDefault(
                    PrimarySymptomSelector.Param(cyclePhase, tags),
                    null
                )
            }
    }

    /**
     * Example: predicted [A, B] with saved [B] gives A off, B on, then None. The None row is on
     * only when None was picked and no tag is set, and reads as not yet when the prediction is
     * FertilitySex.
     */
    private fun buildSymptomList(tagEntities: List<TagEntity>): List<QuestionSymptomItem> {
        return predictionState.predictedTags.map { tag ->
            val isTrue = tagEntities.any { it.tag == tag }
            QuestionSymptomItem.SymptomItem(tag, isTrue)
        }.toMutableList<QuestionSymptomItem>().also { list ->
            list.add(QuestionSymptomItem.NoneItem(isNoneSelected && tagEntities.isEmpty(),
                predictionState is TagQuery.FertilitySex))
        }
    }

    /**
     * A failure gives an empty list, which reads as nothing saved for the day.
     */
    private suspend fun loadTagsForDate(date: LocalDate, tags: List<Tag>): List<TagEntity> {
        return getTagsInForDayUseCase.executeOrDefault(
            GetTagsInForDayUseCase.Param(date, tags),
            listOf(),
        )
    }

    private fun loadInitialSymptoms() {
        presenterScope.launch(Dispatchers.IO) {
            val dayOfCycleParams = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(selectedDate)
            val cycleDayChanged = findDayOfCycleUseCase.executeOrDefault(dayOfCycleParams, null)

            // Onboarding, or a date with no cycle day, drops the phase; the cycle day itself still
            // reaches buildTagsState.
            cyclePhase = if (source == QuestionSymptomsSource.ONBOARDING || cycleDayChanged == null) {
                null
            } else {
                cycleDayChanged.phase
            }
            predictionState = buildTagsState(cycleDayChanged, cyclePhase)

            // Only the predicted tags are loaded here, so tags of other categories saved that day
            // never enter initialTags or selectedTags.
            initialTags = loadTagsForDate(selectedDate, predictionState.predictedTags)
            // A copy, so taps replace selectedTags without touching the baseline.
            selectedTags = initialTags.toArrayList()
            val changeParams = ChangeSelectedTagsWithoutSavingUseCase.TagSelectionParam.Init(selectedDate, selectedTags)
            // Primes the selection use case with the day's saved tags before any tap; a failure
            // here is ignored.
            changeSelectedTagsWithoutSavingUseCase.executeCatching(changeParams)

            withContext(Dispatchers.Main) {
                // The phase is withheld from the prediction line when the prediction is
                // FertilitySex.
                val symptomsPhase = if (predictionState !is TagQuery.FertilitySex) cyclePhase else null
                viewState.showPrediction(source, predictionState, symptomsPhase)
                showTags(selectedTags)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialSymptoms()
        // Runs right after the load is launched, without waiting for it to finish.
        markQuestionSymptomsShownUseCase.executeOrDefault(null, null)
    }

    fun onApplyRequested() {
        // Leaving the selection unchanged closes without saving or tracking; None picked over an
        // empty day is an answer.
        if (initialTags == selectedTags && !isNoneSelected) {
            //just close dialog
            viewState.showResult(SyteRenResult.Cancelled)
            return
        }
        presenterScope.launch(Dispatchers.IO) {
            val tags = selectedTags.map { it.tag }
            // The save replaces the day's tags, so the day's tags that the question does not offer go with it.
            val otherTags = loadTagsForDate(selectedDate, TagCategory.entries.flatMap { it.getTags() }).map { it.tag } - predictionState.predictedTags.toSet()
            val saveParams = SaveTagsUseCase.Param(selectedDate, tags + otherTags, NavigationSource.QUESTION)
            saveTagsUseCase.execute(saveParams)

            // StateAnswerEvent is tracked only for the LAUNCH source, after the save call returns.
            if (source == QuestionSymptomsSource.LAUNCH) {
                trackEventUseCase.execute(StateAnswerEvent(), null)
            }

            withContext(Dispatchers.Main) {
                // No tags saved gives None, carrying whether tags were saved before, that is
                // whether this answer cleared them.
                val result = if (tags.isEmpty()) {
                    SyteRenResult.None(initialTags.isNotEmpty())
                } else {
                    SyteRenResult.Selected(
                        tags,
                        buildSupportType(tags),
                    )
                }
                viewState.showResult(result)
            }
        }
    }

    fun onCloseRequested() {
        // just close view
        viewState.showResult(SyteRenResult.Cancelled)
    }

    fun onSymptomSelected(selectedSymptom: QuestionSymptomItem) {
        // Any tag row turns the None flag off; the None row turns it on and clears the selection.
        isNoneSelected = (selectedSymptom is QuestionSymptomItem.NoneItem)
        val changeParams = when (selectedSymptom) {
            is QuestionSymptomItem.NoneItem -> ChangeSelectedTagsWithoutSavingUseCase.TagSelectionParam.Clear
            is QuestionSymptomItem.SymptomItem -> ChangeSelectedTagsWithoutSavingUseCase.TagSelectionParam.ChangeState(selectedSymptom.tag.category.key,selectedSymptom.tag.tag)
        }

        // getOrThrow rethrows a failing selection change on the caller's thread, and the view is
        // then not updated.
        val updatedList = changeSelectedTagsWithoutSavingUseCase.executeCatching(changeParams).getOrThrow()
        selectedTags = updatedList.toArrayList()
        showTags(selectedTags)
    }

    /**
     * Must run before the first attach, since source is lateinit and the loading coroutine reads
     * it first.
     */
    fun setSource(source: QuestionSymptomsSource) {
        this.source = source
    }

    /**
     * The older activity host (symptom/question/ui/QuestionSymptomsActivity) calls this before the first
     * attach instead of setSource; loading itself starts on the first attach. True tells that the
     * question runs as its own activity, which is the launch question (SyteRenViewerActivity hosts
     * it with LAUNCH).
     */
    fun loadSymptoms(isActivityMode: Boolean) {
        if (isActivityMode) {
            setSource(QuestionSymptomsSource.LAUNCH)
        }
    }

    /**
     * How the question ended, as the older activity (QuestionSymptomsView) is told it: closed without
     * saving, saved with no tags, or saved with tags.
     */
    enum class SymptomsResult {
        CANCEL,
        NONE,
        SYMPTOMS
    }

}

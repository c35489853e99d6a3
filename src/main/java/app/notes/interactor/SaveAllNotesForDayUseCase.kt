/*
 * Saves everything entered for one day. Tags go through the tag save use case, and the first text
 * note, basal temperature and weight entries each go to their own save use case, all tied to the
 * given date. Each step is awaited in turn. After saving, a restriction action is recorded. The
 * prediction type is set to a notes change only when the tag save reports removed or updated tags.
 */
package app.notes.interactor

import app.analytics.calendar.AnalyticsScreen
import app.analytics2.TagEntity
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.TrackerScreen
import app.library.SaveTagsUseCase2
import app.notifications.TextNoteEntity
import app.payments.WeightEntity
import zalvotia.SaveBasalTemperatureKtxUseCase
import cycle.model.CycleType
import cycle.model.TypeStore
import notes.Note
import org.threeten.bp.LocalDate
import restriction.AddRestrictionActionUseCase
import textnote.SaveTextNoteUseCase
import usecase.CoroutineUseCase
import weight.chart.SaveWeightKtxUseCase

class SaveAllNotesForDayUseCase(
    private val saveTagsUseCase: SaveTagsUseCase2,
    private val saveTextNoteUseCase: SaveTextNoteUseCase,
    private val saveWeightKtxUseCase: SaveWeightKtxUseCase,
    private val updatePredictionService: TypeStore,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase,
    private val saveBasalTemperatureKtxUseCase: SaveBasalTemperatureKtxUseCase
) : CoroutineUseCase<SaveAllNotesForDayUseCase.Param, Void?>() {

    override suspend fun buildUseCase(param: Param): Void? {
        val notes = param.notes

        val tags = notes.filterIsInstance<TagEntity>().map { it.tag }
        val response = saveTagsUseCase.executeForResult(SaveTagsUseCase2.Param(param.date, tags, param.source))
            .getOrNull()

        // A failed tag save gives a null response, which makes both checks false; for example 2
        // removed and 0 updated tags gives true.
        val tagsChanged = response?.removedTags.isNullOrEmpty().not() ||
            response?.updatedTags.isNullOrEmpty().not()

        // Inside apply, this is the first text note or null, so the save is called even when the
        // list holds none, and any further text notes are ignored.
        notes.filterIsInstance<TextNoteEntity>().firstOrNull().apply {
            saveTextNoteUseCase.executeForResult(
                SaveTextNoteUseCase.Param(
                    param.date,
                    this
                )
            )
        }

        notes.filterIsInstance<BasalTemperatureEntity>().firstOrNull().apply {
            saveBasalTemperatureKtxUseCase.executeForResult(
                SaveBasalTemperatureKtxUseCase.Param(
                    param.date,
                    this,
                    TrackerScreen.SYMPTOMS.analyticsName
                )
            )
        }

        notes.filterIsInstance<WeightEntity>().firstOrNull().apply {
            saveWeightKtxUseCase.executeForResult(
                SaveWeightKtxUseCase.Param(
                    param.date,
                    this,
                    TrackerScreen.SYMPTOMS.analyticsName
                )
            )
        }

        addRestrictionActionUseCase.execute(null, null)

        if (tagsChanged) {
            // When only tags were removed, updatedTags is empty and Notes receives an empty list.
            updatePredictionService.setType(CycleType.Notes(response?.updatedTags ?: emptyList()))
        }

        return null
    }

    data class Param(
        val date: LocalDate,
        val notes: List<Note>,
        val source: AnalyticsScreen
    )
}

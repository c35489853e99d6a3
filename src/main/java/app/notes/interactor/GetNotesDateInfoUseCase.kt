/*
 * Gathers, for the notes calendar, the dates on which each kind of entry exists. It queries the
 * tag, text note, weight and basal temperature repositories one after another inside a single
 * suspend call. Tag dates are fetched either by specific tag values or by whole categories, using
 * fixed lists held in the companion object. The results go positionally into NotesDateInfo, so the
 * argument order must match its constructor.
 */
package app.notes.interactor

import app.analytics2.SexType
import app.analytics2.TagCategory
import app.analytics2.TagRepository
import app.deeplinks.BasalTemperatureRepository
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import notes.NotesDateInfo
import usecase.CoroutineUseCase

class GetNotesDateInfoUseCase(
    private val tagRepository: TagRepository,
    private val weightRepository: WeightRepository,
    private val textNoteRepository: TextNoteRepository,
    private val basalTemperatureRepository: BasalTemperatureRepository
) : CoroutineUseCase<Void?, NotesDateInfo>() {

    override suspend fun buildUseCase(param: Void?): NotesDateInfo {
        // Unprotected sex is queried on its own, and sexTypes leaves it out, so these dates are
        // kept apart from sexDates.
        val sexNoProtectionDates = tagRepository.getDatesForTags(listOf(SexType.SEX_WITHOUT_PROTECTION))
        val sexDates = tagRepository.getDatesForTags(sexTypes)
        val pillsDates = tagRepository.getDatesForCategories(listOf(TagCategory.ORAL_CONTRACEPTIVE))
        val textDates = textNoteRepository.getDates()

        val noteDates = tagRepository.getDatesForCategories(trackedTypes)
        val weight = weightRepository.fetchDates()
        val basalTemperature = basalTemperatureRepository.getDates()

        return NotesDateInfo(
            noteDates,
            sexDates,
            sexNoProtectionDates,
            pillsDates,
            textDates,
            basalTemperature,
            weight
        )
    }

    companion object {
        /**
         * Categories whose dates together form the general note dates passed first to
         * NotesDateInfo.
         */
        private val trackedTypes = listOf(
            TagCategory.MENSTRUAL_FLOW,
            TagCategory.SYMPTOM,
            TagCategory.MOOD,
            TagCategory.DISCHARGE,
            TagCategory.PREGNANCY_TEST,
            TagCategory.OVULATION_TEST
        )
        private val sexTypes = listOf(
            SexType.SEX_WITH_PROTECTION,
            SexType.HIGH_SEX_DRIVE,
            SexType.MASTURBATION,
            SexType.ORGASM,
            SexType.SEX
        )
    }
}

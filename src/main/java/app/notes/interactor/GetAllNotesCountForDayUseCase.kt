/*
 * Counts every note recorded on one date by asking the tag, text note, basal temperature and
 * weight repositories in turn and adding their four counts.
 */
package app.notes.interactor

import app.analytics2.TagRepository
import app.deeplinks.BasalTemperatureRepository
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase
import javax.inject.Inject

class GetAllNotesCountForDayUseCase @Inject constructor(
    private val tagRepository: TagRepository,
    private val weightRepository: WeightRepository,
    private val textNoteRepository: TextNoteRepository,
    private val basalTemperatureRepository: BasalTemperatureRepository
) : CoroutineUseCase<LocalDate, Int>() {
    override suspend fun buildUseCase(param: LocalDate): Int {
        val tagsCount = tagRepository.getTagCountForDate(date = param)
        val textNoteCount = textNoteRepository.getCountByDate(date = param)
        val basalTemperatureCount = basalTemperatureRepository.countByDate(date = param)
        val weightCount = weightRepository.countOn(date = param)

        // A plain sum, so a day with two tags and one weight entry gives 3.
        return tagsCount + textNoteCount + basalTemperatureCount + weightCount
    }
}

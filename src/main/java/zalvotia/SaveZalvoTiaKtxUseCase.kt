package zalvotia

import app.analytics.Event
import app.content2.TrackEventUseCase
import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
import symptom.streak.UpdateStreakUseCase
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

/**
 * Saves the basal temperature for a date, or removes the stored one when no temperature is given,
 * then tracks the change and updates the streak.
 */
class SaveZalvoTiaKtxUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val updateStreakUseCase: UpdateStreakUseCase,
    private val zalvoTiaRepository: ZalvoTiaRepository,
    private val markFirstZalvoTiaAddedUseCase: MarkFirstZalvoTiaAddedUseCase,
) : CoroutineUseCase<SaveZalvoTiaKtxUseCase.Param?, Unit>() {

    /**
     * A null param throws NullPointerException rather than failing validation.
     */
    override suspend fun execute(param: Param?) {
        buildUseCase(param!!)
    }

    private suspend fun buildUseCase(param: Param) {
        val zalvoTiaEntity = zalvoTiaRepository.getByDate(param.date)

        val zalvoTia = param.zalvoTia
        if (zalvoTia == null) {
            // With nothing stored for the date there is nothing to drop and no event is tracked.
            if (zalvoTiaEntity != null) {
                zalvoTiaRepository.delete(zalvoTiaEntity)
                trackEventUseCase.executeSafely(
                    Event(
                        "Delete",
                        zalvoTiaEntity.value,
                        param.source
                    )
                )
            }
            return
        }

        // An entry already stored for the date keeps its other fields and takes only value and
        // createdAt from the input.
        val zalvoTiaActual = zalvoTiaEntity?.copy(
            value = zalvoTia.value,
            createdAt = zalvoTia.createdAt
        ) ?: zalvoTia

        zalvoTiaRepository.save(zalvoTiaActual)
        // Id -1 means the input entity was never stored. The check uses the input, so it still
        // counts as new when it replaces an entry already stored for the date.
        val isNewZalvoTia: Boolean = zalvoTia.id == -1

        val eventCategory = if (isNewZalvoTia) "New note" else "Edit note"
        trackEventUseCase.execute(
            Event(
                eventCategory,
                zalvoTia.value,
                param.source
            )
        )

        if (isNewZalvoTia) {
            markFirstZalvoTiaAddedUseCase.executeRaw(null)
        }
        // The streak is updated on every path that saves, and always after the save and tracking.
        updateStreakUseCase.executeForResult(null)
    }

    data class Param(
        val date: LocalDate,
        val zalvoTia: ZalvoTiaEntity?,
        val source: String
    )
}

/*
 * Suspending version of the save flow. It first looks up the entry stored for the date, then
 * either deletes it or saves a merged or new entry. The save branch runs in a fixed order: save,
 * track the event, set the first-addition flag for new entries, then update the streak.
 */
package zalvotia

import app.analytics.Event
import app.content2.TrackEventUseCase
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.BasalTemperatureRepository
import symptom.streak.UpdateStreakUseCase
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

/**
 * Saves the basal temperature for a date, or removes the stored one when no temperature is given,
 * then tracks the change and updates the streak.
 */
class SaveBasalTemperatureKtxUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val updateStreakUseCase: UpdateStreakUseCase,
    private val basalTemperatureRepository: BasalTemperatureRepository,
    private val markFirstBasalTemperatureAddedUseCase: MarkFirstBasalTemperatureAddedUseCase,
) : CoroutineUseCase<SaveBasalTemperatureKtxUseCase.Param?, Unit>() {

    override suspend fun execute(param: Param?) {
        // A null param throws NullPointerException here, before the repository is read.
        buildUseCase(param!!)
    }

    private suspend fun buildUseCase(param: Param) {
        val basalTemperatureEntity = basalTemperatureRepository.getByDate(param.date)

        val basalTemperature = param.basalTemperature
        // A null temperature means delete. If nothing is stored for the date, the call does
        // nothing, and no event is tracked either.
        if (basalTemperature == null) {
            if (basalTemperatureEntity != null) {
                basalTemperatureRepository.delete(basalTemperatureEntity)
                trackEventUseCase.executeSafely(
                    Event(
                        "Delete",
                        basalTemperatureEntity.value,
                        param.source
                    )
                )
            }
            return
        }

        // An entry already stored for the date keeps its own id and other fields, taking only
        // value and createdAt from the given one. Without a stored entry, the given entity is
        // saved as it is.
        val basalTemperatureActual = basalTemperatureEntity?.copy(
            value = basalTemperature.value,
            createdAt = basalTemperature.createdAt
        ) ?: basalTemperature

        basalTemperatureRepository.save(basalTemperatureActual)
        // Newness comes only from the given entity's id, where -1 marks an entry not yet stored.
        // The lookup by date above plays no part in it.
        val isNewBasalTemperature: Boolean = basalTemperature.id == -1

        val eventCategory = if (isNewBasalTemperature) "New note" else "Edit note"
        trackEventUseCase.execute(
            Event(
                eventCategory,
                basalTemperature.value,
                param.source
            )
        )

        if (isNewBasalTemperature) {
            // The parameter is unused, and the marking does nothing once the flag key exists, so
            // repeated new entries are harmless.
            markFirstBasalTemperatureAddedUseCase.executeRaw(null)
        }
        updateStreakUseCase.executeForResult(null)
    }

    data class Param(
        val date: LocalDate,
        val basalTemperature: BasalTemperatureEntity?,
        val source: String
    )
}

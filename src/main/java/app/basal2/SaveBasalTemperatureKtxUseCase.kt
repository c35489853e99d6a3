/*
 * Saves, replaces or clears the basal temperature for one day, reading the day's existing entry
 * first. A null reading deletes that entry and tracks "Delete". Otherwise the value is written
 * through update and tracked as a new or edited note, and a new one also marks the first reading.
 */
package app.basal2

import analytics.TrackEventUseCase
import zalvotia.BasalTemperatureDao
import zalvotia.BasalTemperatureEntity
import event.Event
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase

class SaveBasalTemperatureKtxUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val basalTemperatureRepository: BasalTemperatureDao,
    private val markFirstBasalTemperatureAddedUseCase: MarkFirstBasalTemperatureAddedUseCase
) : SuspendUseCase<SaveBasalTemperatureKtxUseCase.Param, Void?>() {

    override suspend fun buildUseCase(param: Param): Void? {
        val date = param.date
        val existing = basalTemperatureRepository.getByDate(date)
        val basalTemperature = param.basalTemperature
        if (basalTemperature == null) {
            if (existing != null) {
                basalTemperatureRepository.delete(existing)
                trackEventUseCase.trackSafely(
                    Event(
                        "Delete",
                        existing.value,
                        param.source
                    )
                )
                return null
            }
            // Nothing is stored and there is nothing to save, so it returns without an event.
            return null
        }
        // copy keeps the existing id, so an existing id 7 with a new value 36.6 writes row 7
        // holding 36.6.
        val entity = existing?.copy(
            value = basalTemperature.value,
            createdAt = basalTemperature.createdAt
        ) ?: basalTemperature
        basalTemperatureRepository.update(entity)
        // Judged from the caller's id, not from existing, so a reading with id -1 that replaces a
        // stored entry still counts as a "New note".
        val isEdit = basalTemperature.id != -1
        trackEventUseCase.track(
            Event(
                if (isEdit) "Edit note" else "New note",
                basalTemperature.value,
                param.source
            )
        )
        if (!isEdit) {
            markFirstBasalTemperatureAddedUseCase.executeUnchecked(null)
        }
        return null
    }

    data class Param(
        val date: LocalDate,
        val basalTemperature: BasalTemperatureEntity?,
        val source: String
    )
}

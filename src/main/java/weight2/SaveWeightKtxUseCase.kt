/*
 * Keeps at most one stored weight per date and reports each change to analytics as a suspend call.
 * It reads the stored entry for the date first. A null weight deletes that entry and tracks a
 * "Delete" event, but only if one existed. Otherwise the stored entry takes the new value and
 * time, or the new weight is written as is. Outside onboarding the change is tracked, and a new
 * weight also marks the first weight as added.
 */
package weight2

import analytics.TrackEventUseCase
import analytics.weightmonitor.WeightMeasurementEvent
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase
import weight.WeightEntity
import weight.WeightRepository
import javax.inject.Inject

class SaveWeightKtxUseCase @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val weightRepository: WeightRepository,
    private val markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase
) : SuspendUseCase<SaveWeightKtxUseCase.Param, Void?>() {

    override suspend fun buildUseCase(param: Param): Void? = param.run {
        val local = weightRepository.getWeightByDate(date)

        // A null weight removes the stored entry for the date
        if (weight == null) {
            local?.let { weightRepository.remove(it) }

            if (local != null) {
                trackEventUseCase.trackSafely(
                    WeightMeasurementEvent(
                        type = "Delete",
                        weightInKg = local.value,
                        source = param.source
                    )
                )
            }

            return null
        }

        // Copying onto the stored entry keeps its id, so the date's existing row is updated rather
        // than duplicated.
        val finalWeight = local?.copy(value = weight.value, createdAt = weight.createdAt) ?: weight

        weightRepository.update(finalWeight)

        val prevId = local?.id ?: -1
        // Newness is read from the incoming id: -1 means the caller had no saved entity.
        val isNew = weight.id == -1
        // For example, editing id 5 on a date stored as id 7 gives true; when no entry is stored,
        // prevId is -1.
        val isWrongEdit = isNew.not() && prevId != weight.id
        val isForDate = weight.createdAt.toLocalDate() == LocalDate.now()
        val action = if (isNew) "New note" else "Edit note"

        if (!isOnBoarding) {
            val event =
                WeightMeasurementEvent(action, weight.value, param.source, isWrongEdit, isForDate)
            trackEventUseCase.track(event)
        }

        if (isNew && isOnBoarding.not()) {
            markFirstWeightAddedUseCase.execute(null)
        }

        return null
    }

    data class Param(
        val date: LocalDate,
        val weight: WeightEntity?,
        val source: String,
        val isOnBoarding: Boolean = false
    )
}

/*
 * Saves or clears the weight entry for one calendar day in a coroutine. A null weight deletes that
 * day's stored entry, if any, and logs a Delete event. Otherwise the day's entry takes the new
 * value and time, or the given entry is used when the day is empty; an analytics event follows and
 * a new entry may set the first-weight flag. Outside onboarding, saving then updates the streak.
 */
package weight.chart

import app.content2.TrackEventUseCase
import app.payments.WeightEntity
import app.payments.WeightRepository
import analytics.weightmonitor.WeightMeasurementEvent
import symptom.streak.UpdateStreakUseCase
import usecase.CoroutineUseCase
import org.threeten.bp.LocalDate

class SaveWeightKtxUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val weightRepository: WeightRepository,
    private val updateStreakUseCase: UpdateStreakUseCase,
    private val markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase,
) : CoroutineUseCase<SaveWeightKtxUseCase.Param, Unit?>() {

    override suspend fun execute(param: Param): Unit? {
        val oldWeight = weightRepository.fetchByDate(param.date)
        if (param.weight == null) {
            oldWeight?.let {
                weightRepository.delete(it)
                trackEventUseCase.executeSafely(WeightMeasurementEvent("Delete", it.value, param.source))
            }
            // Removing an entry does not touch the streak
            return null
        } else {
            // The stored entry keeps its id and other fields, and only value and createdAt change;
            // an empty day stores the passed entity with its own id.
            val newWeight = oldWeight?.copy(value = param.weight.value, createdAt = param.weight.createdAt) ?: param.weight
            weightRepository.update(newWeight)
            // For example, id 5 against a stored id 8, or against an empty day, gives true; id 5
            // against stored 5, or id -1, gives false.
            val isEdited = param.weight.id != -1 && (oldWeight?.id ?: -1) != param.weight.id
            val updated = param.weight.createdAt.toLocalDate() == LocalDate.now()
            val action = if (param.weight.id == -1) "New note" else "Edit note"
            if (!param.isOnBoarding) trackEventUseCase.execute(WeightMeasurementEvent(action, param.weight.value, param.source, isEdited, updated))
            if (param.weight.id == -1 && param.isOnBoarding.not()) {
                markFirstWeightAddedUseCase.executeRaw(null)
            }

        }

        // Only the save branch gets here, because deletion has already returned.
        if (param.isOnBoarding) return null

        updateStreakUseCase.execute(null)
        return null
    }

    data class Param(
        val date: LocalDate,
        val weight: WeightEntity?,
        val source: String,
        val isOnBoarding: Boolean = false,
    )
}

/*
 * Saves a weight value for a date as an Rx Completable; a null Param fails with a
 * ValidationException. The pipeline runs in order: build an entity stamped with the current
 * minute, take over the id of any entry already stored for that day, add it to the repository,
 * then track the save. Tracking sees the final entity, including the borrowed id. Outside
 * onboarding, a save made without a prior entity also marks the first weight as added.
 */
package weight2

import analytics.TrackEventUseCase
import analytics.weightmonitor.WeightMeasurementEvent
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import storage.CompletableUseCase
import weight.ScreenSource
import weight.WeightEntity
import weight.WeightRepository

class SaveWeightUseCase(
    private val markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val weightRepository: WeightRepository
) : CompletableUseCase<SaveWeightUseCase.Param>() {

    override fun doExecute(param: Param?): Completable {
        return param?.let {
            Single.just<Param>(param)
                .map { createWeight(it) }
                .flatMap { fetchDayWeight(it) }
                .doOnSuccess { persistWeight(it) }
                .doOnSuccess { trackWeightSaved(param, it) }
                .ignoreElement()
        } ?: Completable.error(ValidationException("Invalid weight parameters"))
    }

    private fun createWeight(param: Param): WeightEntity {
        // Seconds and nanos are zeroed, so 14:37:52.4 becomes 14:37 on the chosen date.
        val time = LocalTime.now().withSecond(0).withNano(0)

        // An existing entity keeps its other fields and only gets the new value and time.
        return param.weight?.copy(
            value = param.value,
            createdAt = param.date.atTime(time)
        ) ?: WeightEntity(value = param.value, createdAt = param.date.atTime(time))
    }

    private fun fetchDayWeight(weight: WeightEntity): Single<WeightEntity> {
        val day = weight.createdAt.toLocalDate()

        // When the day already has an entry, the weight takes its id. When it has none,
        // defaultIfEmpty keeps the weight unchanged, so toSingle still emits.
        return weightRepository.observeWeightByDate(day)
            .map { dayWeight -> weight.copy(id = dayWeight.id) }
            .defaultIfEmpty(weight)
            .toSingle()
    }

    private fun persistWeight(weight: WeightEntity) {
        return weightRepository.add(weight)
    }

    private fun trackWeightSaved(param: Param, weight: WeightEntity) {
        val prevId = param.weight?.id ?: -1
        // Newness depends only on whether a prior entity was passed, not on its id.
        val isNew = param.weight == null
        // For example, passing entity id 5 for a day stored as id 7 gives prevId 5 and weight.id
        // 7, so this is true. A new weight landing on a day that already has an entry is flagged
        // the same way.
        val isWrongEdit = weight.id != -1 && prevId != weight.id
        val isForDate = weight.createdAt.toLocalDate() == LocalDate.now()
        val action = if (isNew) "New note" else "Edit note"

        // Onboarding saves are neither tracked nor counted as the first weight.
        if (param.isOnBoarding.not()) {
            trackEventUseCase.track(
                WeightMeasurementEvent(
                    action,
                    weight.value,
                    param.source,
                    isWrongEdit,
                    isForDate
                )
            )
        }

        if (isNew && param.isOnBoarding.not()) {
            markFirstWeightAddedUseCase.execute(null)
        }
    }

    class Param(
        val weight: WeightEntity?,
        val date: LocalDate,
        val value: Float,
        val isOnBoarding: Boolean = false,
        val source: String = ScreenSource.WEIGHT_MONITOR.getAnalyticsName()
    )
}

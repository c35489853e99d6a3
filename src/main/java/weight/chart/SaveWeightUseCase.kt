/*
 * Saves one day's weight as an Rx Completable. It builds the entity from the parameter and takes
 * over the id of any entry already stored for that date. It then saves the entity, reports
 * analytics, sets the first-weight flag and updates the streak. A null parameter fails at once
 * with a validation error, and onboarding saves skip analytics, the flag and the streak.
 */
package weight.chart

import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.payments.AnalyticsScreen
import app.payments.WeightEntity
import app.payments.WeightRepository
import analytics.weightmonitor.WeightMeasurementEvent
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import symptom.streak.UpdateStreakUseCase

class SaveWeightUseCase(
    private val markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase,
    private val updateStreakUseCase: UpdateStreakUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val weightRepository: WeightRepository,
) : CompletableUseCase<SaveWeightUseCase.Param?>() {

    class Param(
        val weight: WeightEntity?,
        val date: LocalDate,
        val value: Float,
        val isOnBoarding: Boolean = false,
        val source: String = AnalyticsScreen.WEIGHT_MONITOR.analyticsName,
    )

    override fun execute(param: Param?): Completable {
        if (param == null) return Completable.error(ValidationException("Invalid weight parameters"))
        /**
         * Nothing runs until subscription, and the doOnSuccess steps run in order, so saving
         * precedes tracking; an exception in either becomes the Completable's error.
         */
        return Single.just(param)
            .map { buildWeight(it) }
            .flatMap { weight -> combineWithExisting(weight) }
            .doOnSuccess { weight -> persistWeight(weight) }
            .doOnSuccess { weight -> trackSaved(param, weight) }
            .ignoreElement()
    }

    private fun buildWeight(param: Param): WeightEntity {
        // Clearing seconds and nanos keeps the current clock time to the minute on the chosen
        // date, so 14:37:52 becomes 14:37.
        val time = LocalTime.now().withSecond(0).withNano(0)
        return param.weight?.copy(
            value = param.value,
            createdAt = param.date.atTime(time),
        ) ?: WeightEntity(
            value = param.value,
            createdAt = param.date.atTime(time),
        )
    }

    // Reuses the id of the entry already stored for the same day, if there is one
    private fun combineWithExisting(weight: WeightEntity): SingleSource<WeightEntity> {
        // When the Maybe is empty, toSingle(weight) emits the unmerged entity, so a day without an
        // entry keeps the built id.
        return weightRepository
            .observeByDate(weight.createdAt.toLocalDate())
            .map { old -> mergeWeight(weight, old) }
            .toSingle(weight)
    }

    private fun mergeWeight(weight: WeightEntity, oldWeight: WeightEntity): WeightEntity {
        return weight.copy(id = oldWeight.id)
    }

    private fun persistWeight(weight: WeightEntity) {
        weightRepository.save(weight)
    }

    private fun trackSaved(param: Param, weight: WeightEntity) {
        // This compares against the passed id, not the stored one: entity 3 saved onto a day
        // holding entry 9 ends with id 9 and isEdited true.
        val isEdited = weight.id != -1 && (param.weight?.id ?: -1) != weight.id
        val updated = weight.createdAt.toLocalDate() == LocalDate.now()
        // The action follows whether an entity was passed, not the final id, so a new weight
        // merged into an existing day still reports New note.
        val action = if (param.weight == null) "New note" else "Edit note"
        if (!param.isOnBoarding) trackEventUseCase.execute(
            WeightMeasurementEvent(action, weight.value, param.source, isEdited, updated)
        )
        if (param.weight == null && !param.isOnBoarding) {
            markFirstWeightAddedUseCase.executeRaw(null)
        }
        // runBlocking waits for the suspend streak update on the thread the chain runs on.
        if (!param.isOnBoarding) runBlocking { updateStreakUseCase.invoke(null) }
    }
}

/*
 * Saves one basal temperature reading for a chosen day and reports it to analytics. doExecute
 * builds an entity from the param, stamped with the param's date and the current time cut to the
 * minute. It then looks up a reading stored for that day and takes its id if one exists. The
 * merged entity is saved and an edit or new-note event is tracked. For a new reading, the
 * first-temperature-added mark is set as well.
 */
package app.basal2

import analytics.TrackEventUseCase
import zalvotia.BasalTemperatureDao
import zalvotia.BasalTemperatureEntity
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import event.Event
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import storage.CompletableUseCase

class UpdateBasalTemperatureWeightUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val basalTemperatureRepository: BasalTemperatureDao,
    private val markFirstBasalTemperatureAddedUseCase: MarkFirstBasalTemperatureAddedUseCase
) : CompletableUseCase<UpdateBasalTemperatureWeightUseCase.Param>() {

    override fun doExecute(param: Param?): Completable {
        // A null param fails with ValidationException before the repository or analytics are
        // touched.
        return if (param == null) {
            Completable.error(ValidationException("Invalid weight parameters"))
        } else Single.just(param)
            .map { buildTemperature(it) }
            .flatMap { mergeWithSaved(it) }
            .doOnSuccess { saveTemperature(it) }
            .doOnSuccess { trackEvent(param, it) }
            .ignoreElement()
    }

    private fun buildTemperature(param: Param): BasalTemperatureEntity {
        // Seconds and nanos are dropped, so 08:15:42.123 becomes 08:15.
        val currentTime = LocalTime.now().withSecond(0).withNano(0)
        return if (param.temperature != null) {
            // Copying keeps every other field of the passed-in entity, its id included, and
            // replaces only value and createdAt.
            param.temperature.copy(
                value = param.value,
                createdAt = param.date.atTime(currentTime)
            )
        } else BasalTemperatureEntity(
            value = param.value,
            createdAt = param.date.atTime(currentTime)
        )
    }

    // Reuses the id of a temperature already saved for the same day, if any
    private fun mergeWithSaved(temperature: BasalTemperatureEntity): SingleSource<BasalTemperatureEntity> {
        // When nothing is stored for that date, toSingle emits the built temperature unchanged.
        return basalTemperatureRepository.observeByDate(temperature.createdAt.toLocalDate())
            .map { copyWithTemperature(temperature, it) }
            .toSingle(temperature)
    }

    private fun copyWithTemperature(
        entity: BasalTemperatureEntity,
        temperature: BasalTemperatureEntity
    ): BasalTemperatureEntity {
        // Only the id comes from the stored entity; value and time stay those of the new one.
        return entity.copy(id = temperature.id)
    }

    private fun saveTemperature(temperature: BasalTemperatureEntity) {
        basalTemperatureRepository.save(temperature)
    }

    private fun trackEvent(param: Param, temperature: BasalTemperatureEntity) {
        // A passed-in temperature whose id is -1 still counts as new, the same as a null one.
        val isEdit = (param.temperature != null && param.temperature.id
            != -1)
        trackEventUseCase.track(
            Event(
                if (isEdit) "Edit note" else "New note",
                temperature.value,
                param.source
            )
        )
        // For example, a null param.temperature logs "New note" and then runs the mark use case.
        if (!isEdit) {
            markFirstBasalTemperatureAddedUseCase.executeUnchecked(null)
        }
    }

    class Param(
        val temperature: BasalTemperatureEntity?,
        val date: LocalDate,
        val value: Float,
        val source: String
    )
}

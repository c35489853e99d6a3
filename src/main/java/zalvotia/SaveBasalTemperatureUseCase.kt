/*
 * Rx version of the save flow, run as one chain when the returned Completable is subscribed. The
 * param becomes an entity timed at the current minute on the chosen date. That entity takes the id
 * of any entry already stored for that date, and is added to the repository. Only after the add
 * succeeds are the event tracked, the first-addition flag set and the streak updated.
 */
package zalvotia

import app.analytics.Event
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.BasalTemperatureRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import symptom.streak.UpdateStreakUseCase

/**
 * Saves the basal temperature for a date, reusing the id of an already stored one,
 * then tracks the change and updates the streak.
 */
class SaveBasalTemperatureUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val updateStreakUseCase: UpdateStreakUseCase,
    private val basalTemperatureRepository: BasalTemperatureRepository,
    private val markFirstBasalTemperatureAddedUseCase: MarkFirstBasalTemperatureAddedUseCase,
) : CompletableUseCase<SaveBasalTemperatureUseCase.BasalTemperatureParam>() {

    override fun execute(param: BasalTemperatureParam?): Completable {
        return if (param == null) {
            // A null param fails the Completable without starting the chain, so nothing is built,
            // stored or tracked.
            Completable.error(ValidationException("Invalid weight parameters"))
        } else Single.just(param)
            .map(::buildTemperature)
            .flatMap(::mergeWithExisting)
            .doOnSuccess(::persistTemperature)
            .doOnSuccess { temperature -> onTemperatureSaved(param, temperature) }
            .ignoreElement()
    }

    private fun buildTemperature(param: BasalTemperatureParam): BasalTemperatureEntity {
        val time = LocalTime.now().withSecond(0).withNano(0)
        val data = BasalTemperatureEntity(
            value = param.value,
            createdAt = param.date.atTime(time)
        )
        // A passed entry keeps its id and other fields, with value and createdAt replaced. Without
        // one, a fresh entity is used. Both get the same minute-truncated time.
        return param.temperature?.copy(value = param.value, createdAt = param.date.atTime(time)) ?: data
    }

    private fun mergeWithExisting(temperature: BasalTemperatureEntity): Single<BasalTemperatureEntity> {
        val createDate = temperature.createdAt.toLocalDate()
        // If nothing is stored for that date, the Maybe completes empty and toSingle falls back to
        // the built entity unchanged. If an entry exists, its id replaces the built one, so the
        // entity added next carries the stored id.
        return basalTemperatureRepository.observeByDate(createDate)
            .map { mergeTemperature(temperature, it) }
            .toSingle(temperature)
    }

    private fun mergeTemperature(
        temperature: BasalTemperatureEntity,
        existing: BasalTemperatureEntity
    ): BasalTemperatureEntity {
        return temperature.copy(id = existing.id)
    }

    private fun persistTemperature(temperature: BasalTemperatureEntity) {
        basalTemperatureRepository.add(temperature)
    }

    private fun onTemperatureSaved(
        param: BasalTemperatureParam,
        temperature: BasalTemperatureEntity,
    ) {
        // An edit needs a passed entry whose id is not -1. A null entry or an id of -1 is tracked
        // as new and also sets the first-addition flag.
        val isEdit = param.temperature != null && param.temperature.id != -1
        val eventCategory = if (isEdit) "Edit note" else "New note"
        trackEventUseCase.execute(
            Event(
                eventCategory,
                temperature.value,
                param.source
            )
        )
        if (!isEdit) markFirstBasalTemperatureAddedUseCase.executeRaw(null)
        // doOnSuccess cannot suspend, so runBlocking holds the thread running the chain until the
        // suspending streak update returns.
        runBlocking {
            updateStreakUseCase.executeForResult(null)
        }
    }

    class BasalTemperatureParam(
        val temperature: BasalTemperatureEntity?,
        val date: LocalDate,
        val value: Float,
        val source: String
    )
}

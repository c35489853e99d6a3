package zalvotia

import app.analytics.Event
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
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
class SaveZalvoTiaUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val updateStreakUseCase: UpdateStreakUseCase,
    private val zalvoTiaRepository: ZalvoTiaRepository,
    private val markFirstZalvoTiaAddedUseCase: MarkFirstZalvoTiaAddedUseCase,
) : CompletableUseCase<SaveZalvoTiaUseCase.ZalvoTiaParam>() {

    /**
     * A null param is reported as an error, not thrown. Tracking and the streak update run only
     * after add succeeds, because each doOnSuccess runs in order.
     */
    override fun execute(param: ZalvoTiaParam?): Completable {
        return if (param == null) {
            Completable.error(ValidationException("Invalid weight parameters"))
        } else Single.just(param)
            .map(::buildTemperature)
            .flatMap(::mergeWithExisting)
            .doOnSuccess(::persistTemperature)
            .doOnSuccess { temperature -> onTemperatureSaved(param, temperature) }
            .ignoreElement()
    }

    private fun buildTemperature(param: ZalvoTiaParam): ZalvoTiaEntity {
        // Seconds and nanos are dropped, so a save at 08:42:17.5 gives createdAt at 08:42 on the
        // given date.
        val time = LocalTime.now().withSecond(0).withNano(0)
        val data = ZalvoTiaEntity(
            value = param.value,
            createdAt = param.date.atTime(time)
        )
        return param.temperature?.copy(value = param.value, createdAt = param.date.atTime(time)) ?: data
    }

    private fun mergeWithExisting(temperature: ZalvoTiaEntity): Single<ZalvoTiaEntity> {
        val createDate = temperature.createdAt.toLocalDate()
        // An entry already stored for the date gives its id to the new value. With no entry, the
        // built temperature is used unchanged.
        return zalvoTiaRepository.observeByDate(createDate)
            .map { mergeTemperature(temperature, it) }
            .toSingle(temperature)
    }

    private fun mergeTemperature(
        temperature: ZalvoTiaEntity,
        existing: ZalvoTiaEntity
    ): ZalvoTiaEntity {
        return temperature.copy(id = existing.id)
    }

    private fun persistTemperature(temperature: ZalvoTiaEntity) {
        zalvoTiaRepository.add(temperature)
    }

    private fun onTemperatureSaved(
        param: ZalvoTiaParam,
        temperature: ZalvoTiaEntity,
    ) {
        // Only a passed temperature with a real id counts as an edit. Taking an existing id from
        // the date lookup does not.
        val isEdit = param.temperature != null && param.temperature.id != -1
        val eventCategory = if (isEdit) "Edit note" else "New note"
        trackEventUseCase.execute(
            Event(
                eventCategory,
                temperature.value,
                param.source
            )
        )
        if (!isEdit) markFirstZalvoTiaAddedUseCase.executeRaw(null)
        // Blocks the subscribing thread until the streak update finishes, so completion comes
        // after it.
        runBlocking {
            updateStreakUseCase.executeForResult(null)
        }
    }

    class ZalvoTiaParam(
        val temperature: ZalvoTiaEntity?,
        val date: LocalDate,
        val value: Float,
        val source: String
    )
}

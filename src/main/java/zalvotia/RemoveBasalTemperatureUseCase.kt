/*
 * Deletes one basal temperature entry as a Completable. A null entry fails with a
 * ValidationException before the repository is touched.
 */
package zalvotia

import app.common.CompletableUseCase
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.BasalTemperatureRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable

class RemoveBasalTemperatureUseCase(
    private val basalTemperatureRepository: BasalTemperatureRepository
) : CompletableUseCase<BasalTemperatureEntity>() {

    override fun execute(basalTemperatureEntity: BasalTemperatureEntity?): Completable {
        if (basalTemperatureEntity == null) {
            return Completable.error(ValidationException("Failed to remove basal temperature: temperature is null"))
        }

        // fromAction defers the delete until subscription and runs it again on each subscription.
        // An exception thrown by the repository reaches subscribers as onError.
        return Completable.fromAction { deleteTemperature(basalTemperatureEntity) }
    }

    private fun deleteTemperature(temperature: BasalTemperatureEntity) {
        basalTemperatureRepository.delete(temperature)
    }
}

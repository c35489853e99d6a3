/*
 * Deletes one basal temperature as an Rx Completable. A null entity gives an immediate
 * ValidationException error without touching the DAO; otherwise the suspend DAO delete runs inside
 * rxCompletable once subscribed.
 */
package app.basal2

import zalvotia.BasalTemperatureDao
import zalvotia.BasalTemperatureEntity
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import storage.CompletableUseCase

class DeleteBasalTemperatureUseCase(private val basalTemperatureRepository: BasalTemperatureDao) :
    CompletableUseCase<BasalTemperatureEntity>() {

    override fun doExecute(basalTemperatureEntity: BasalTemperatureEntity?): Completable {
        return if (basalTemperatureEntity == null) {
            Completable.error(ValidationException("Failed to remove basal temperature: temperature is null"))
        } else rxCompletable { deleteTemperature(basalTemperatureEntity) }
    }

    /**
     * Bridges to the suspend DAO call from the coroutine that rxCompletable starts.
     */
    private suspend fun deleteTemperature(basalTemperatureEntity: BasalTemperatureEntity) {
        basalTemperatureRepository.delete(basalTemperatureEntity)
    }
}

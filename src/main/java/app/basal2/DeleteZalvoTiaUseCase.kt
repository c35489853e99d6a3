package app.basal2

import zalvotia.ZalvoTiaDao
import zalvotia.ZalvoTiaEntity
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import storage.CompletableUseCase

class DeleteZalvoTiaUseCase(private val zalvoTiaRepository: ZalvoTiaDao) :
    CompletableUseCase<ZalvoTiaEntity>() {

    override fun doExecute(zalvoTiaEntity: ZalvoTiaEntity?): Completable {
        // A null entity fails with ValidationException instead of completing. The delete runs on
        // subscription, not when the Completable is built.
        return if (zalvoTiaEntity == null) {
            Completable.error(ValidationException("Failed to remove basal temperature: temperature is null"))
        } else rxCompletable { deleteTemperature(zalvoTiaEntity) }
    }

    private suspend fun deleteTemperature(zalvoTiaEntity: ZalvoTiaEntity) {
        zalvoTiaRepository.delete(zalvoTiaEntity)
    }
}

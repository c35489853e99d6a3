package zalvotia

import app.common.CompletableUseCase
import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable

class RemoveZalvoTiaUseCase(
    private val zalvoTiaRepository: ZalvoTiaRepository
) : CompletableUseCase<ZalvoTiaEntity>() {

    override fun execute(zalvoTiaEntity: ZalvoTiaEntity?): Completable {
        // A null entity is reported through the returned Completable's error, not thrown to the
        // caller.
        if (zalvoTiaEntity == null) {
            return Completable.error(ValidationException("Failed to remove basal temperature: temperature is null"))
        }

        // The delete waits until subscription, and repository failures reach the subscriber as
        // errors.
        return Completable.fromAction { deleteTemperature(zalvoTiaEntity) }
    }

    private fun deleteTemperature(temperature: ZalvoTiaEntity) {
        zalvoTiaRepository.delete(temperature)
    }
}

/*
 * Deletes a weight entry as a Completable, turning a null entry into a ValidationException error.
 */
package weight2

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import storage.CompletableUseCase
import weight.WeightEntity
import weight.WeightRepository

class RemoveWeightUseCase(
    private val weightRepository: WeightRepository
) : CompletableUseCase<WeightEntity>() {

    override fun doExecute(weight: WeightEntity?): Completable {
        return weight?.let {
            // fromAction defers the repository removal until subscription, so building the
            // Completable has no side effect.
            Completable.fromAction { weightRepository.remove(weight) }
        } ?: Completable.error(ValidationException("Failed to remove weight: weight is null"))
    }
}

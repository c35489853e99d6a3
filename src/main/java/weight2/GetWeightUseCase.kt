/*
 * Fetches one weight entry by id as a Maybe; a null id becomes a ValidationException error and the
 * repository is not queried.
 */
package weight2

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Maybe
import storage.MaybeUseCase
import weight.WeightEntity
import weight.WeightRepository

class GetWeightUseCase(
    private val weightRepository: WeightRepository
) : MaybeUseCase<Int?, WeightEntity>() {

    override fun doExecute(id: Int?): Maybe<WeightEntity> {
        // The null check runs inside doExecute, so the error is built at call time.
        return if (id == null)
            Maybe.error(ValidationException("Failed to get weight data: weightId is null"))
        else
            weightRepository.get(id)
    }
}

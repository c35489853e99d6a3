/*
 * Looks up one stored weight entry by id through the repository; a null id fails the Maybe with a
 * validation error and the repository is not queried.
 */
package weight.chart

import app.common.MaybeUseCase
import app.payments.WeightEntity
import app.payments.WeightRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Maybe

class GetWeightUseCase(private val weightRepository: WeightRepository) : MaybeUseCase<Int?, WeightEntity>() {

    override fun execute(id: Int?): Maybe<WeightEntity> {
        if (id == null) return Maybe.error(ValidationException("Failed to get weight data: weightId is null"))
        return weightRepository.get(id)
    }
}

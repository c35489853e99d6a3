package weight.chart

import app.common.MaybeUseCase
import app.payments.WeightEntity
import app.payments.WeightRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import ph0.i_2

class GetWeightUseCase(private val weightRepository: WeightRepository) : MaybeUseCase<Int?, WeightEntity>() {

    override fun execute(id: Int?): i_2<WeightEntity> {
        // A null id never reaches the repository and is reported as a ValidationException instead.
        if (id == null) return i_2.j(ValidationException("Failed to get weight data: weightId is null"))
        return weightRepository.get(id)
    }
}

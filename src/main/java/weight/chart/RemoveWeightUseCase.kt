package weight.chart

import app.common.CompletableUseCase
import app.payments.WeightEntity
import app.payments.WeightRepository
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import ph0.b_2

class RemoveWeightUseCase(private val weightRepository: WeightRepository) : CompletableUseCase<WeightEntity?>() {

    override fun execute(weight: WeightEntity?): b_2 {
        // A null weight is rejected before the repository is touched.
        if (weight == null) return b_2.t(ValidationException("Failed to remove weight: weight is null"))

        // The repository call is wrapped in a lambda handed to b_2.u rather than made here.
        return b_2.u { deleteWeight(weight) }
    }

    private fun deleteWeight(weight: WeightEntity) {
        weightRepository.remove(weight)
    }
}

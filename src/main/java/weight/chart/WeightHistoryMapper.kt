package weight.chart

import app.common.SingleValueUseCase
import app.payments.WeightEntity
import app.payments.WeightItem
import app.payments.WeightRepository
import io.reactivex.Single

class WeightHistoryMapper(private val weightRepository: WeightRepository):
    SingleValueUseCase<Any, List<WeightItem>>() {

  override fun execute(param: Any): Single<List<WeightItem>> =
      weightRepository.getAll().map(::addDifferences)

  // Pairs each entry with its difference to the following entry; the last one has none.
  private fun addDifferences(list: List<WeightEntity>): List<WeightItem> =
      list.mapIndexed { i, entity ->
        val diff = if (i == list.size - 1) null else entity.value - list[i + 1].value
        // Values 80, 78, 77 give differences 2, 1 and null, in the order getAll returns.
        WeightItem(entity, diff)
      }
}

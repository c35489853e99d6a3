/*
 * Loads all weight entries once, drops null list and null items, and pairs each entry with its
 * difference from the entry that follows it in the list.
 */
package weight2

import io.reactivex.Single
import storage.ObservableUseCase
import weight.WeightEntity
import weight.WeightItem
import weight.WeightRepository

class WeightHistoryUseCase(private val weightRepository: WeightRepository)
    : ObservableUseCase<Any?, List<WeightItem>>() {

    override fun doExecute(param: Any?): Single<List<WeightItem>> {
        return weightRepository.getAll().map { list -> addWeightDeltas(list.orEmpty().filterNotNull()) }
    }

    /**
     * Each gain is the entry's value minus the next entry's value, so values 80.0, 81.5, 79.0 give
     * gains -1.5, 2.5 and null.
     */
    private fun addWeightDeltas(list: List<WeightEntity>): List<WeightItem> {
        return list.mapIndexed { index, item ->
            val gain = when (index) {
                list.size - 1 -> null // the last entry has nothing to compare against
                else -> item.value - list[index + 1].value
            }
            WeightItem(item, gain)
        }
    }
}

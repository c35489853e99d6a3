/*
 * Builds the WeightEntity to save: a missing measurement gives null, a missing existing entry
 * gives a new one on the selected date, and otherwise the existing entry is copied with the new
 * value.
 */
package weight2

import usecase.ParamUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import weight.WeightEntity

class WeightEntryFactory : ParamUseCase<WeightEntryFactory.Param, WeightEntity?>() {

    override fun execute(param: Param): WeightEntity? {
        return when {
            param.measurement == null -> null
            param.weightEntity == null -> {
                // Seconds and nanoseconds are zeroed, so a current time of 09:41:37.5 is stored as
                // 09:41.
                val time = LocalTime.now().withSecond(0).withNano(0)
                WeightEntity(value = param.measurement, createdAt = param.selectedDate.atTime(time))
            }
            else -> param.weightEntity.copy(value = param.measurement)
        }
    }

    data class Param(
        val selectedDate: LocalDate,
        val weightEntity: WeightEntity?,
        val measurement: Float?
    )
}

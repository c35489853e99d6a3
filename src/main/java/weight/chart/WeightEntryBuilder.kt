/*
 * Builds the weight entry for a measurement: null without a value, else a new entry on the
 * selected day or a copy of the given entity with the new value.
 */
package weight.chart

import app.payments.WeightEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import usecase.SafeUseCase

class WeightEntryBuilder : SafeUseCase<WeightEntryBuilder.Param, WeightEntity?>() {

  override fun execute(param: Param): WeightEntity? {
    if (param.measurement == null) return null
    return when(param.weightEntity) {
      // Today's clock time, cut to the minute: 14:37:52.3 becomes 14:37:00.
      null -> WeightEntity(value = param.measurement,
          createdAt = param.selectedDate.atTime(LocalTime.now().withSecond(0).withNano(0)))
      else -> param.weightEntity.copy(value = param.measurement)
    }
  }

  data class Param(val selectedDate: LocalDate,
                   val weightEntity: WeightEntity?,
                   val measurement: Float?)
}

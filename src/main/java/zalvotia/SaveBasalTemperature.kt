/*
 * Builds the entity to save from a date, an optional existing entry and an optional measurement,
 * without storing anything. A null measurement yields null.
 */
package zalvotia

import app.deeplinks.BasalTemperatureEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import usecase.SafeUseCase

class SaveBasalTemperature : SafeUseCase<SaveBasalTemperature.Param, BasalTemperatureEntity?>() {

    override fun execute(param: Param): BasalTemperatureEntity? {
        if (param.measurement == null) {
            return null
        }

        return if (param.basalTemperatureEntity == null) {
            // A new entry gets the current clock time on the chosen date, cut to whole minutes.
            // For example, 14:05:37.2 becomes 14:05 on that date.
            val time = LocalTime.now()
                .withSecond(0)
                .withNano(0)
            BasalTemperatureEntity(value = param.measurement, createdAt = param.selectedDate.atTime(time))
        } else {
            // An existing entry keeps its other fields, including createdAt; only value changes.
            param.basalTemperatureEntity.copy(value = param.measurement)
        }
    }

    data class Param(val selectedDate: LocalDate, val basalTemperatureEntity: BasalTemperatureEntity?, val measurement: Float?)
}

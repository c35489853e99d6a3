/*
 * Stores the metric-system flag under the key that GetWeightMetricSystemUseCase reads, and rejects
 * a null argument.
 */
package app.profile.interactor

import app.common.KeyValueStore
import app.common.SafeUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import javax.inject.Inject

class SaveWeightMetricSystemUseCase @Inject constructor(private val keyValueStorage: KeyValueStore) :
    SafeUseCase<Boolean, Any>() {
    override fun execute(isMetricSystem: Boolean?): Any? {
        if (isMetricSystem == null) {
            throw ValidationException("Invalid null parameter")
        }
        // This literal must match KEY_WEIGHT_IS_METRIC_SYSTEM in the reader, or reads fall back to
        // true.
        keyValueStorage.setBoolean("weight_is_metric_system", isMetricSystem)
        return null
    }
}

/*
 * Writes the weight metric-system flag that GetWeightMetricSystemAction reads and that
 * ChangeMeasurementSystemAction sets from a backup.
 */
package app.onboarding4

import storage.Storage
import storage.SyncUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import javax.inject.Inject

/**
 * Use case for setting metric system flag
 *
 */
class SaveWeightMetricSystemAction @Inject constructor(private val keyValueStorage: Storage) : SyncUseCase<Boolean, Any>() {

    override fun doExecute(param: Boolean?): Any? {
        // The parameter is nullable only because of the doExecute signature; null throws
        // ValidationException before anything is written.
        param ?: throw ValidationException("Invalid null parameter")
        keyValueStorage.putBoolean2("weight_is_metric_system", param)
        // The result carries no data; callers only rely on the write having happened.
        return null
    }
}

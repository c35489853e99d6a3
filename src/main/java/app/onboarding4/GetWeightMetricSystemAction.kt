/*
 * Reports whether weight uses the metric system, defaulting to true when the flag has never been
 * written.
 */
package app.onboarding4

import storage.Storage
import storage.SyncUseCase
import javax.inject.Inject

class GetWeightMetricSystemAction @Inject constructor(private val keyValueStorage: Storage) : SyncUseCase<Any, Boolean>() {

    override fun doExecute(param: Any?): Boolean {
        return keyValueStorage.getBoolean("weight_is_metric_system", true)
    }
}

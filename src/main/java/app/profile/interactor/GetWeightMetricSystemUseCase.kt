/*
 * Reads whether weights use the metric system from the key-value store, and gives true when
 * nothing was saved.
 */
package app.profile.interactor

import app.common.KeyValueStore
import app.common.SafeUseCase
import javax.inject.Inject

class GetWeightMetricSystemUseCase @Inject constructor(private val keyValueStorage: KeyValueStore) :
    SafeUseCase<Any, Boolean>() {
    override fun execute(param: Any?): Boolean {
        return keyValueStorage.getBoolean(KEY_WEIGHT_IS_METRIC_SYSTEM, true)
    }

    companion object {
        /**
         * SaveWeightMetricSystemUseCase writes to this same key.
         */
        private const val KEY_WEIGHT_IS_METRIC_SYSTEM = "weight_is_metric_system"
    }
}

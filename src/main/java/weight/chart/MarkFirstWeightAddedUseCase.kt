/*
 * Sets a stored boolean flag to true unless its key is already present, so an existing value is
 * never overwritten; it always returns null.
 */
package weight.chart

import app.common.KeyValueStore
import app.common.SafeUseCase

class MarkFirstWeightAddedUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<Any?, Any?>() {

    companion object {
        private const val KEY = "is_first_weight_added"
    }

    override fun execute(param: Any?): Any? {
        if (keyValueStorage.hasKey(KEY)) return null
        keyValueStorage.setBoolean(KEY, true)
        return null
    }
}

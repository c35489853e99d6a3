/*
 * Records in key-value storage that a first weight has been added, writing the true flag only when
 * its key is still absent.
 */
package weight2

import storage.Storage
import storage.SyncUseCase
import javax.inject.Inject

class MarkFirstWeightAddedUseCase @Inject constructor(
    private val keyValueStorage: Storage
) : SyncUseCase<Any?, Any?>() {

    override fun doExecute(param: Any?): Any? {
        if (keyValueStorage.contains(IS_FIRST_WEIGHT_ADDED).not()) {
            keyValueStorage.putBoolean2(IS_FIRST_WEIGHT_ADDED, true)
        }
        // Nothing is returned; both save use cases invoke this with null.
        return null
    }

    companion object {
        private const val IS_FIRST_WEIGHT_ADDED = "is_first_weight_added"
    }
}

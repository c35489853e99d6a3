/*
 * Wipes every entry in the key-value store, and always returns null.
 */
package app.feature

import app.common.KeyValueStore
import usecase.SafeUseCase

class ClearKeyValueStorageUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Void?, Nothing?>() {
    override fun execute(param: Void?): Nothing? {
        keyValueStorage.clear()
        return null
    }
}

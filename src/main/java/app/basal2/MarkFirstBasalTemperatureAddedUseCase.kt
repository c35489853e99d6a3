/*
 * Sets a one-time Storage flag on the first run; once the key exists, later calls return without
 * writing, whatever value it holds.
 */
package app.basal2

import storage.Storage
import storage.SyncUseCase

class MarkFirstBasalTemperatureAddedUseCase(private val keyValueStorage: Storage) :
    SyncUseCase<Void, Void>() {

    override fun doExecute(param: Void?): Void? {
        if (keyValueStorage.contains(KEY_FIRST)) return null
        keyValueStorage.putBoolean2(KEY_FIRST, true)
        return null
    }

    companion object {
        private const val KEY_FIRST = "is_first_basal_temperature_added"
    }
}

/*
 * Writes a persistent boolean flag once, so later checks can tell that a basal temperature entry
 * was ever added.
 */
package zalvotia

import app.common.KeyValueStore
import app.common.SafeUseCase

/**
 * Marks that the user's first basal temperature has been added.
 */
class MarkFirstBasalTemperatureAddedUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Unit, Unit>() {

    override fun execute(param: Unit?) {
        // Any existing key stops the write, whether it holds true or false, so a stored value is
        // never overwritten.
        if (keyValueStorage.hasKey(KEY_FIRST_BASAL_TEMPERATURE_ADDED)) {
            return
        }

        keyValueStorage.setBoolean(KEY_FIRST_BASAL_TEMPERATURE_ADDED, true)
    }

    companion object {
        const val KEY_FIRST_BASAL_TEMPERATURE_ADDED = "is_first_basal_temperature_added"
    }
}

package restriction

import app.common.KeyValueStore
import app.common.SafeUseCase

/**
 * Counts one more user action toward the rate banner restriction; the rate banner check reads
 * this count from the same key.
 */
class AddRestrictionActionUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<Void?, Void?>() {
    companion object {
        private const val RESTRICTION_ACTIONS_COUNT = "rate_banner.restriction_actions_count"
    }

    override fun execute(param: Void?): Void? {
        val actionsCount = keyValueStorage.getInt(RESTRICTION_ACTIONS_COUNT, 0)
        keyValueStorage.setInt(RESTRICTION_ACTIONS_COUNT, actionsCount + 1)
        return null
    }
}

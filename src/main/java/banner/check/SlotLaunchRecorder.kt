/*
 * Stores the current local date-time under a per-slot key each time execute runs.
 */
package banner.check

import app.common.KeyValueStore
import banner.cache.Slot
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

/** record launch date/time */
class SlotLaunchRecorder constructor(
    private val keyValueStorage: KeyValueStore,
) : SafeUseCase<Slot, Unit>() {

    override fun execute(param: Slot) {
        keyValueStorage.setDateTime(keyFor(param), LocalDateTime.now())
    }

    companion object {
        /**
         * The key depends only on the slot name, so BannerVisibilityCheck finds the same record
         * for a slot of another type with that name.
         */
        fun keyFor(schemeSlot: Slot): String {
            return "slot.virtual.${schemeSlot.name}.launched.promo"
        }
    }
}

package banner.cache

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A cache that keeps track of the currently selected banners for all [Slot]s.
 *
 * It allows checking if the current session matches the session the cache was filled in.
 *
 * Furthermore, it allows observing slots whose entries were invalidated.
 */
class BannerCache {

    private val entriesBySlot = HashMap<Slot, CacheEntry>()

    /**
     * No replay, so collectors see only slots invalidated after they subscribe. The unbounded
     * buffer means tryEmit never fails for a slow collector.
     */
    private val slotChanges: MutableSharedFlow<Slot> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Returns the stored entry only when one exists for the slot and was stored under the same
     * session ID; otherwise it returns null.
     */
    fun findValid(slot: Slot, sessionId: String): CacheEntry? {

        // find banner for current slot
        val entry = entriesBySlot[slot]

        // return null if slot is unknown
        if (entry == null) {
            return null
        }

        // return null if the entry belongs to another session
        if (entry.sessionId != sessionId) {
            return null
        }

        // return banner since all checks passed
        return entry
    }

    /**
     * Emits the slot even when nothing was stored for it, so observers are notified for unknown
     * slots too.
     */
    fun invalidate(slot: Slot) {

        // cleared entries are marked as invalid but kept
        val entry = entriesBySlot[slot]
        if (entry != null) {
            // The copy keeps the session, banner and visibility; only the flag changes.
            entriesBySlot[slot] = entry.copy(isValid = false)
        }

        // notify that slot changed
        slotChanges.tryEmit(slot)
    }

    /**
     * Replaces any earlier entry and resets isValid to true. Nothing is emitted to observers.
     */
    fun store(slot: Slot, sessionId: String, banner: Banner, bannerVisibility: BannerVisibility) {
        entriesBySlot[slot] = CacheEntry(true, sessionId, banner, bannerVisibility)
    }

    /**
     * Starts observing [Slot]s that have changed since the [observe] method was invoked.
     */
    fun observe(): SharedFlow<Slot> {
        return slotChanges.asSharedFlow()
    }

    data class CacheEntry(
        val isValid: Boolean,
        val sessionId: String,
        val banner: Banner,
        val bannerVisibility: BannerVisibility
    )
}

/*
 * Merges an update into activeCallSlot with a compareAndSet retry loop: an empty slot takes the
 * whole update, otherwise the existing pageId is kept with the new items.
 */
package ru.fp.sdk.corext

class StateUpdater2(private val owner: ItemStore, private val update: PageState) {
    suspend fun updateState(state: SyncCoordinator) {
        val slot = state.activeCallSlot
        while (true) {
            val old = slot.value
            val newVal = if (old == null) update else PageState(old.pageId, update.items)
            if (slot.compareAndSet(old, newVal)) {
                break
            }
        }
    }
}

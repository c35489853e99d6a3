/*
 * Appends the item to pendingAttachments, then drops the oldest entries so that at most 100
 * remain.
 */
package ru.fp.sdk.corext

class RecentItemsAdder(private val owner: ItemStore, private val item: CacheItem) {
    fun addTo(state: SyncCoordinator) {
        val items = state.pendingAttachments
        items.add(item)
        while (items.size > 100) {
            items.removeFirst()
        }
    }
}

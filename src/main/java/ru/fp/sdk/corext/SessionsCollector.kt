/*
 * Saves the coordinator's pending profiles into the folder, then raises the coordinator's counter
 * by the number of profiles that were pending.
 */
package ru.fp.sdk.corext

internal class SessionsCollector(private val repository: ItemStore, private val folder: FolderInfo) {
    fun collect(coordinator: SyncCoordinator) {
        repository.saveProfiles(coordinator.pendingProfiles, folder)
        coordinator.raiseCounter(coordinator.pendingProfiles.size)
    }
}

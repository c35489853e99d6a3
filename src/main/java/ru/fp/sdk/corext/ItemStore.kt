package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

/**
 * The store of the profiling core's items: the scope its work runs in, the update that a fetch of
 * an item makes of it (StoreUpdate), and where the pending profiles are saved (SessionsCollector).
 */
interface ItemStore {
    val scope: CoroutineScope

    suspend fun update(request: FetchRequest)

    fun saveProfiles(profiles: List<Any>, folder: FolderInfo)
}

/*
 * Handles one load request by its id and clears loadingState on every exit that returns normally.
 * A hit from cache.find only logs and stops. On a miss, a sync session is launched for the id
 * through SyncCoordinator. Then the id is removed from contentState when any snapshot holds it.
 * Otherwise api.fetch decides whether a RemoteStoryCacheService, built from the path resolved for
 * the id, is passed to withContext on Dispatchers.IO.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ContentSyncViewModel(
    val api: ApiService,
    val cache: SdkHost,
    val store: ItemStore,
    val loadingState: MutableStateFlow<Any?>,
    val contentState: MutableStateFlow<PendingValue?>,
) {
    suspend fun load(request: LoadRequest) {
        val cacheKey = request.id
        // A hit stops everything below, so no session is launched and contentState is left as it
        // is.
        val cached = cache.find(cacheKey, true)
        if (cached != null) {
            val tag = decodeString(
                byteArrayOf(),
                listOf(3, 2, 4, 4, 3, 3, 3, 4, 3, 2, 3, 4, 3, 3, 2, 2, 4, 2, 4, 2, 4, 3, 4, 3, 4, 4, 4, 2),
                116
            )
            val message = decodeString(
                byteArrayOf(),
                listOf(4, 3, 2, 4, 4, 4, 3, 2, 2, 4, 2, 4, 2, 3, 2, 3, 4, 2, 3, 4, 3, 3, 2, 2, 2, 2, 2, 4),
                118
            ) + cacheKey + decodeString(
                byteArrayOf(),
                listOf(2, 3, 3, 4, 3, 3, 4, 3, 4, 3, 3, 4, 2, 2, 3, 4, 3, 4, 3, 3, 2, 3, 4, 2, 2, 2, 4, 3, 2, 4, 2),
                124
            )
            SdkLogger.info(tag, message)
            loadingState.value = null
            return
        }
        val remote = store
        // This runs before the snapshot check, so every id that misses the cache starts a session,
        // even when a local entry is removed afterwards.
        SyncCoordinator.launchSession(
            remote.scope,
            true,
            false,
            false,
            false,
            false,
            StoreUpdate(remote, FetchRequest(cacheKey), null),
            30
        )
        val map = contentState.value?.snapshots?.toMap()
        if (map != null) {
            val original = map.values.firstOrNull { snap -> snap.extras.any { it.id == cacheKey } }
            if (original != null) {
                // Drop the entry from every snapshot; snapshots left without entries are removed.
                val updated = map.mapNotNull { (key, snap) ->
                    val extras = snap.extras.filter { it.id != cacheKey }
                    // Example: for id x, a snapshot with extras x and y keeps only y, and a
                    // snapshot holding only x is dropped.
                    if (extras.isEmpty()) null else (key to snap.copy(extras = extras))
                }
                val newMap = updated.toMap()
                // A null state stays null. Otherwise token and extra carry over and only the
                // snapshots change.
                contentState.update { pending -> pending?.let { PendingValue(newMap, it.token, it.extra) } }
                loadingState.value = null
                return
            }
        }
        // A null result ends the load without building the story cache service.
        if (api.fetch(cacheKey) == null) {
            loadingState.value = null
            return
        }
        withContext(
            Dispatchers.IO,
            RemoteStoryCacheService(api.dao, (api.resolver as StoryPathResolver).resolvePath(cacheKey), null)
        )
        loadingState.value = null
    }
}

// Takes one byte, then skips the listed number of filler bytes, until the given length is reached.
private fun decodeString(bytes: ByteArray, skips: List<Int>, length: Int): String {
    val collected = ArrayList<Byte>()
    var index = 0
    var skipIndex = 0
    // Example: with skips [3, 2] and length 10, bytes 0, 4, 7, 8 and 9 are taken. Once the skips
    // run out, every byte up to length is taken, and the result is read as UTF-8.
    while (index < length) {
        collected.add(bytes[index])
        index++
        if (skipIndex < skips.size) {
            index += skips[skipIndex]
            skipIndex++
        }
    }
    return String(collected.toByteArray())
}

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work that SyncCoordinator.launchSession runs for ContentSyncViewModel: the update of
 * [remote] by the fetch [request]. [completion] is the continuation the compiled form of a suspend
 * block takes (null: none yet).
 */
class StoreUpdate(
    private val remote: ItemStore,
    private val request: FetchRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        remote.update(request)
    }
}

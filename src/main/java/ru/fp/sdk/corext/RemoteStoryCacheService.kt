package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work that ContentSyncViewModel runs on the IO dispatcher: caches the remote story at [path]
 * through [dao]. [completion] is the continuation the compiled form of a suspend block takes (null:
 * none yet).
 */
class RemoteStoryCacheService(
    private val dao: suspend (String) -> Unit,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dao(path)
    }
}

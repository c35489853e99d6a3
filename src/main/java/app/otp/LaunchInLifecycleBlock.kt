package app.otp

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that LaunchInLifecycleAction launches: it runs the payload for its screen.
 * completion is the continuation slot of the launching call, which passes none.
 */
internal class LaunchInLifecycleBlock(
    private val owner: ScopeHost,
    private val payload: LaunchPayload,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        payload.run(owner)
    }
}

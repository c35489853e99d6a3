/*
 * Collects the given flow with a ResultEvent around the request, and suspends until the flow
 * completes.
 */
package app.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ResultEmitSuspend(
    private val flow: Flow<*>,
    private val result: ResultRequest
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(
            ResultEvent(result)
        )
    }
}

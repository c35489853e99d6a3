/*
 * Collects the given flow with a PayloadWrapper around the payload, and suspends until the flow
 * completes.
 */
package app.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowEmitSuspend(
    private val flow: Flow<*>,
    private val payload: Payload
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(
            PayloadWrapper(payload)
        )
    }
}

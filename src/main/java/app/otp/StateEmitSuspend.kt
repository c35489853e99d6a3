/*
 * Collects the given flow with a StateWrapper around the action, and suspends until the flow
 * completes.
 */
package app.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class StateEmitSuspend(
    private val flow: Flow<*>,
    private val state: OtpAction
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(
            StateWrapper(state)
        )
    }
}

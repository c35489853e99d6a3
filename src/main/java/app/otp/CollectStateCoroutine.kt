/*
 * Collects the flow, passing every emitted value to a CollectStateBlock for the event.
 */
package app.otp

import kotlinx.coroutines.flow.Flow

class CollectStateCoroutine(
    private val flow: Flow<*>,
    private val event: StateEvent,
) {

    suspend operator fun invoke() {
        flow.collect(CollectStateBlock(event))
    }
}

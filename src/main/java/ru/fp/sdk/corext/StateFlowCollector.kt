/*
 * Wraps the owner's config state in IuFlowBridge, passes it through dn0.i_2.r, and collects the
 * result with a StateCollectorCallback.
 */
package ru.fp.sdk.corext

class StateFlowCollector(private val owner: ProviderOwner) {
    suspend fun collect() {
        val configState = owner.stateHolder.state
        dn0.i_2.r(IuFlowBridge(configState)).collect(StateCollectorCallback(owner))
    }
}

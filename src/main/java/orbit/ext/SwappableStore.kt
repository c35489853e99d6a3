/*
 * A Container that forwards every intent and flow accessor to a delegate held in an
 * AtomicReference, which starts as the wrapped container. Each call reads the reference afresh, so
 * the delegate current at access time handles it.
 */
package orbit.ext

import app.mvi.Container
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.atomic.AtomicReference

internal class SwappableStore<STATE : Any, SIDE_EFFECT : Any>(
    private val originalInitialState: STATE,
    private val actual: Container<STATE, SIDE_EFFECT>
) : Container<STATE, SIDE_EFFECT> {
    fun createInitialDelegate(): Container<STATE, SIDE_EFFECT> {
        return actual
    }

    /**
     * Initialised at construction from the constructor's actual, so the reference is never null.
     */
    private val current = AtomicReference(createInitialDelegate())

    override fun intent(
        orbitIntent: OrbitIntent<STATE, SIDE_EFFECT, Unit>
    ) = current.get().intent(orbitIntent)

    /**
     * Each read returns the current delegate's flow; a collector keeps the flow it obtained.
     */
    override val stateFlow: StateFlow<STATE>
        get() = current.get().stateFlow

    override suspend fun subIntent(
        orbitIntent: OrbitIntent<STATE, SIDE_EFFECT, Unit>
    ) = current.get().subIntent(orbitIntent)

    override val sideEffectFlow: Flow<SIDE_EFFECT>
        get() = current.get().sideEffectFlow

    override val sideEffects: Flow<SIDE_EFFECT>
        get() = current.get().sideEffects

    override val currentState: StateFlow<STATE>
        get() = current.get().currentState
}

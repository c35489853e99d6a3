/*
 * An Orbit Container that forwards every call to the container held in an atomic reference, which
 * is read anew on each access. The reference starts as the container passed in, obtained through
 * createActual.
 */
package app.state

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.Syntax

class SwappableStateContainer<STATE : Any, SIDE_EFFECT : Any>(
    private val originalInitialState: STATE,
    private val actual: Container<STATE, SIDE_EFFECT>,
) : Container<STATE, SIDE_EFFECT> {

    /**
     * createActual runs during construction, so it must use only constructor properties.
     */
    private val container = AtomicReference(createActual())

    /**
     * A flow returned here stays tied to the container held at the time of the call.
     */
    override val stateFlow: StateFlow<STATE>
        get() = container.get().stateFlow

    override suspend fun inlineIntent(transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit) {
        container.get().inlineIntent(transformer)
    }

    override val sideEffectFlow: Flow<SIDE_EFFECT>
        get() = container.get().sideEffectFlow

    override fun intent(
        registerIdling: Boolean,
        transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
    ): Job {
        return container.get().intent(registerIdling, transformer)
    }

    override val refCountSideEffectFlow: Flow<SIDE_EFFECT>
        get() = container.get().refCountSideEffectFlow

    override val refCountStateFlow: StateFlow<STATE>
        get() = container.get().refCountStateFlow

    fun createActual(): Container<STATE, SIDE_EFFECT> {
        return actual
    }
}

package app.state

import io0.a_2
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every member forwards to whatever the reference holds at call time, so nothing is cached here.
 */
class SwappableStateContainer<STATE : Any, SIDE_EFFECT : Any>(
    private val originalInitialState: STATE,
    private val actual: a_2<STATE, SIDE_EFFECT>,
) : a_2<STATE, SIDE_EFFECT> {

    /**
     * createActual always returns the constructor's actual, so the reference starts with that
     * delegate.
     */
    private val container = AtomicReference(createActual())

    override val a: StateFlow<STATE>
        get() = container.get().a

    override suspend fun b(orbitIntent: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit) {
        container.get().b(orbitIntent)
    }

    override val c: Flow<SIDE_EFFECT>
        get() = container.get().c

    override fun d(orbitIntent: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit): Job {
        return container.get().d(orbitIntent)
    }

    override val e: Flow<SIDE_EFFECT>
        get() = container.get().e

    override val f: StateFlow<STATE>
        get() = container.get().f

    fun createActual(): a_2<STATE, SIDE_EFFECT> {
        return actual
    }
}

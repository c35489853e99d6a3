// Stand-in for Orbit MVI's intent syntax (org.orbit-mvi, not served by the registry)
package org.orbitmvi.orbit.syntax

import org.orbitmvi.orbit.RealContainer

/**
 * The receiver of an intent: reads the current state, reduces it and posts side effects.
 */
class Syntax<STATE : Any, SIDE_EFFECT : Any> internal constructor(
    private val container: RealContainer<STATE, SIDE_EFFECT>,
) {

    val state: STATE
        get() = container.currentState()

    suspend fun reduce(reducer: IntentContext<STATE>.() -> STATE) {
        container.reduce(reducer)
    }

    suspend fun postSideEffect(sideEffect: SIDE_EFFECT) {
        container.postSideEffect(sideEffect)
    }
}

/**
 * The receiver of a reducer: the state at the moment of reduction.
 */
class IntentContext<STATE : Any>(val state: STATE)

// Stand-in for Orbit MVI's Container (org.orbit-mvi, not served by the registry)
package org.orbitmvi.orbit

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Holds a state flow and a side-effect stream; intents run in the container's coroutine scope.
 */
interface Container<STATE : Any, SIDE_EFFECT : Any> {

    val stateFlow: StateFlow<STATE>

    val sideEffectFlow: Flow<SIDE_EFFECT>

    /** The state flow that keeps the container running only while it is collected; here the state flow itself. */
    val refCountStateFlow: StateFlow<STATE>
        get() = stateFlow

    /** The side-effect stream counted by its collectors; here the side-effect stream itself. */
    val refCountSideEffectFlow: Flow<SIDE_EFFECT>
        get() = sideEffectFlow

    fun intent(
        registerIdling: Boolean = true,
        transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
    ): Job

    suspend fun inlineIntent(transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)
}

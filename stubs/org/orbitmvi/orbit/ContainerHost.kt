// Stand-in for Orbit MVI's ContainerHost (org.orbit-mvi, not served by the registry)
package org.orbitmvi.orbit

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.syntax.Syntax

interface ContainerHost<STATE : Any, SIDE_EFFECT : Any> {

    val container: Container<STATE, SIDE_EFFECT>

    /**
     * Launches the transformer in the container's scope and returns its job.
     */
    fun intent(
        registerIdling: Boolean = true,
        transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
    ): Job = container.intent(registerIdling, transformer)

    /**
     * Runs the transformer in the caller's coroutine, so the caller suspends until it ends.
     */
    suspend fun subIntent(
        transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
    ) = container.inlineIntent(transformer)
}

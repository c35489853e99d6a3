/*
 * Gives a type MVI entry points over the container from c(); both methods wrap the Syntax receiver
 * in op0.e_2 before running the transformer.
 */
package app.mvi

import kotlinx.coroutines.Job
import app.container.a

interface ContainerHost<STATE : Any, SIDE_EFFECT : Any> {

    // The container this host sends its intents to
    fun c(): a_2<STATE, SIDE_EFFECT>

    /**
     * Returns the Job from a, with registerIdling passed through; subIntent instead suspends in
     * the container's c.
     */
    fun intent(
        registerIdling: Boolean = true,
        transformer: suspend op0.e_2<STATE, SIDE_EFFECT>.() -> Unit,
    ): Job = a(c(), registerIdling) { op0.e_2(this).transformer() }

    suspend fun subIntent(
        transformer: suspend op0.e_2<STATE, SIDE_EFFECT>.() -> Unit
    ) {
        c().c { op0.e_2(this).transformer() }
    }
}

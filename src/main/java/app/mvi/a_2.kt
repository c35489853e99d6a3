/*
 * Container contract: a returns a Job for an intent, while c suspends instead; b and f expose
 * state as StateFlow, and d and e expose side effects as Flow.
 */
package app.mvi

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.orbitmvi.orbit.syntax.Syntax

interface a_2<STATE : Any, SIDE_EFFECT : Any> {

    fun a(orbitIntent: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit): Job

    fun b(): StateFlow<STATE>

    suspend fun c(orbitIntent: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)

    fun d(): Flow<SIDE_EFFECT>

    fun e(): Flow<SIDE_EFFECT>

    fun f(): StateFlow<STATE>
}

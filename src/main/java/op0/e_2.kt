package op0

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Orbit's intent syntax under its short names, around the intent receiver: b() reads the state,
 * c posts a side effect, d reduces the state and p runs a sub-intent in the caller's coroutine.
 */
class e_2<STATE : Any, SIDE_EFFECT : Any>(private val context: Syntax<STATE, SIDE_EFFECT>) {

    fun b(): STATE = context.state

    suspend fun c(sideEffect: SIDE_EFFECT) {
        context.postSideEffect(sideEffect)
    }

    suspend fun d(reducer: ReduceContext<STATE>.() -> STATE) {
        context.reduce { ReduceContext(state).reducer() }
    }

    suspend fun p(transformer: suspend e_2<STATE, SIDE_EFFECT>.() -> Unit) {
        transformer()
    }

    /**
     * The receiver of a reducer: a() is the state at the moment of reduction.
     */
    class ReduceContext<STATE : Any>(private val state: STATE) {
        fun a(): STATE = state
    }
}

package selfcare.mvi

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost

/**
 * A ContainerHost whose view model works on its container through its own members: launch starts
 * an intent, proxy runs one in the caller's coroutine, reduce hands the state to the reducer as
 * its receiver and postSideEffect sends one side effect.
 */
interface MviViewModel<STATE : Any, SIDE_EFFECT : Any> : ContainerHost<STATE, SIDE_EFFECT> {

    // The container's state at the moment of reading
    val currentState: STATE
        get() = container.stateFlow.value

    fun launch(block: suspend () -> Unit): Job = intent { block() }

    suspend fun proxy(block: suspend () -> Unit) = subIntent { block() }

    suspend fun reduce(reducer: STATE.() -> STATE) = subIntent {
        this.reduce { state.reducer() }
    }

    suspend fun postSideEffect(sideEffect: SIDE_EFFECT) = subIntent {
        this.postSideEffect(sideEffect)
    }
}

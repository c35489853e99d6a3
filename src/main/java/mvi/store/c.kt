/*
 * Builds an Orbit container on the view model from the initial state and an optional onCreate.
 * When onCreate is given, it is wrapped so the block runs on an op0.e_2 built around Orbit's own
 * syntax receiver. The container is returned inside ContainerStore, which exposes it through the
 * one-letter methods below.
 */
package mvi.store

import androidx.lifecycle.ViewModel
import app.mvi.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container

/**
 * Builds the view model's container under Orbit's short names: it lives in viewModelScope and
 * runs onCreate once when it starts.
 */
fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.c(
    initialState: STATE,
    onCreate: (suspend op0.e_2<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): a_2<STATE, SIDE_EFFECT> = ContainerStore(
    container(initialState, onCreate = onCreate?.let { block -> { op0.e_2(this).block() } })
)

/**
 * Each override forwards to one container call and adds no state of its own.
 */
private class ContainerStore<STATE : Any, SIDE_EFFECT : Any>(
    private val container: Container<STATE, SIDE_EFFECT>,
) : a_2<STATE, SIDE_EFFECT> {

    // Launches the intent on the container and returns its Job without waiting for the block to
    // finish.
    override fun a(orbitIntent: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit): Job =
        container.intent(transformer = orbitIntent)

    override fun b(): StateFlow<STATE> = container.stateFlow

    // Runs the block through inlineIntent in the caller's coroutine, so this suspends until the
    // block returns.
    override suspend fun c(orbitIntent: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit) =
        container.inlineIntent(orbitIntent)

    override fun d(): Flow<SIDE_EFFECT> = container.sideEffectFlow

    // Same side effects as d, but through the container's subscriber-counting flow.
    override fun e(): Flow<SIDE_EFFECT> = container.refCountSideEffectFlow

    // Same state as b, but through the container's subscriber-counting flow.
    override fun f(): StateFlow<STATE> = container.refCountStateFlow
}

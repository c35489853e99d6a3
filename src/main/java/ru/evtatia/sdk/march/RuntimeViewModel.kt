package ru.evtatia.sdk.march

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import mvi.Out

/**
 * What a feature's logic gets to talk to the screen. showState and source suspend until the
 * screen sends the next action and return it; showEffect hands one effect to the screen.
 */
class Configuration<STATE, ACTION, EFFECT>(
    val showState: suspend (STATE) -> ACTION,
    val showEffect: suspend (EFFECT) -> Unit,
    val source: suspend () -> ACTION,
)

/**
 * Runs one feature: starts from [initial]; for every [Out] it runs the outputs and waits for the
 * first of the inputs, whose action goes to the logic for the next [Out]. Shown states, effects and
 * failed inputs are published for the screen; the screen sends its actions through [handleAction].
 */
open class RuntimeViewModel<STATE : Any, ACTION : Any, EFFECT : Any>(
    val featureName: String,
    initial: Configuration<STATE, ACTION, EFFECT>.() -> Out<STATE, ACTION>,
    logic: Configuration<STATE, ACTION, EFFECT>.() -> (STATE, ACTION) -> Out<STATE, ACTION>,
) : ViewModel() {

    private val actions = Channel<ACTION>(Channel.UNLIMITED)
    private val stateFlow = MutableStateFlow<STATE?>(null)
    private val effectChannel = Channel<EFFECT>(Channel.UNLIMITED)
    private val exceptionFlow = MutableSharedFlow<Throwable>(extraBufferCapacity = Channel.UNLIMITED)

    val states: Flow<STATE> = stateFlow.filterNotNull()
    val effects: Flow<EFFECT> = effectChannel.receiveAsFlow()
    val exceptions: Flow<Throwable> = exceptionFlow

    init {
        val configuration = Configuration<STATE, ACTION, EFFECT>(
            showState = { state ->
                stateFlow.value = state
                actions.receive()
            },
            showEffect = { effect -> effectChannel.send(effect) },
            source = { actions.receive() },
        )
        val process = configuration.logic()
        viewModelScope.launch(CoroutineName(featureName)) {
            var out = configuration.initial()
            while (true) {
                for (output in out.outputs) {
                    launch { runCatchingFailure { output() } }
                }
                val action = nextAction(out.inputs)
                out = process(out.state, action)
            }
        }
    }

    fun handleAction(action: ACTION) {
        actions.trySend(action)
    }

    /**
     * The first input to return wins and the others are cancelled. A step without inputs, or whose
     * inputs all failed, waits for the screen's next action.
     */
    private suspend fun nextAction(inputs: List<suspend () -> ACTION>): ACTION = coroutineScope {
        val pending = inputs.map { input -> async { runCatchingFailure { input() } } }.toMutableList()
        var action: ACTION? = null
        while (action == null && pending.isNotEmpty()) {
            val (done, result) = select {
                pending.forEach { deferred -> deferred.onAwait { deferred to it } }
            }
            pending.remove(done)
            action = result
        }
        pending.forEach { it.cancel() }
        action ?: actions.receive()
    }

    private suspend fun <T> runCatchingFailure(block: suspend () -> T): T? =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionFlow.emit(e)
            null
        }
}

// Stand-in for Orbit MVI's container implementation (org.orbit-mvi, not served by the registry)
package org.orbitmvi.orbit

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/**
 * State lives in a MutableStateFlow, reductions are serialised by a mutex, side effects go through
 * a buffered channel. onCreate runs once, as the first intent, when the container is first used.
 */
internal class RealContainer<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    private val scope: CoroutineScope,
    private val settings: SettingsBuilder,
    private val onCreate: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)?,
) : Container<STATE, SIDE_EFFECT> {

    private val state = MutableStateFlow(initialState)
    private val sideEffects = Channel<SIDE_EFFECT>(Channel.BUFFERED)
    private val reduceMutex = Mutex()
    private val created = AtomicBoolean(false)
    private val publicState = state.asStateFlow()
    private val sideEffectStream = sideEffects.receiveAsFlow()

    override val stateFlow: StateFlow<STATE>
        get() {
            runOnCreate()
            return publicState
        }

    override val sideEffectFlow: Flow<SIDE_EFFECT>
        get() {
            runOnCreate()
            return sideEffectStream
        }

    /**
     * In this stub registerIdling is ignored. Orbit uses it to register the intent with the
     * container's idling registry so that UI tests wait for the intent to finish.
     */
    override fun intent(
        registerIdling: Boolean,
        transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
    ): Job {
        runOnCreate()
        return launchIntent(transformer)
    }

    override suspend fun inlineIntent(transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit) {
        runOnCreate()
        Syntax(this).transformer()
    }

    internal fun currentState(): STATE = state.value

    internal suspend fun reduce(reducer: IntentContext<STATE>.() -> STATE) {
        reduceMutex.withLock {
            state.value = IntentContext(state.value).reducer()
        }
    }

    internal suspend fun postSideEffect(sideEffect: SIDE_EFFECT) {
        sideEffects.send(sideEffect)
    }

    private fun runOnCreate() {
        val block = onCreate ?: return
        if (created.compareAndSet(false, true)) {
            launchIntent(block)
        }
    }

    private fun launchIntent(transformer: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit): Job {
        val handler = settings.exceptionHandler
        val context = if (handler != null) {
            settings.intentLaunchingDispatcher + handler
        } else {
            settings.intentLaunchingDispatcher
        }
        return scope.launch(context) {
            Syntax(this@RealContainer).transformer()
        }
    }
}

/**
 * Makes a container whose intents run in this scope.
 */
fun <STATE : Any, SIDE_EFFECT : Any> CoroutineScope.container(
    initialState: STATE,
    buildSettings: SettingsBuilder.() -> Unit = {},
    onCreate: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> =
    RealContainer(initialState, this, SettingsBuilder().apply(buildSettings), onCreate)

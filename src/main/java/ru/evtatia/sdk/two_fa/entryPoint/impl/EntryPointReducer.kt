/*
 * Reduces the two-factor entry point: each state and action pair gives an Out holding the next
 * state plus an update block that forks suspend calls returning further actions. Init runs the
 * context load, and a failed load moves to InitialError. InitialError reacts only to a restart,
 * which returns to Init and loads again. Any action a state doesn't handle goes to Out.skip with
 * the unchanged state and source.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import mvi.Out
import mvi.input as fork
import mvi.output as send
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

class EntryPointReducer(
    private val showState: suspend (EntryPoint.State) -> EntryPoint.Action,
    private val showEffect: suspend (EntryPoint.Effect) -> Unit,
    private val source: suspend () -> EntryPoint.Action,
    private val interactor: Interactor,
) : (EntryPoint.State, EntryPoint.Action) -> Out<EntryPoint.State, EntryPoint.Action> {

    override fun invoke(
        state: EntryPoint.State,
        action: EntryPoint.Action,
    ): Out<EntryPoint.State, EntryPoint.Action> {
        return when (state) {
            is EntryPoint.State.Init -> reduceInit(state, action)
            is EntryPoint.State.InitialError -> reduceInitialError(state, action)
        }
    }

    /**
     * LoadingContext and LoadingContextSuccess keep Init. A failure switches to InitialError,
     * carrying over the process id, and shows that state.
     */
    fun reduceInit(init: EntryPoint.State.Init, action: EntryPoint.Action): Out<EntryPoint.State, EntryPoint.Action> = when (action) {
        is EntryPoint.Action.LoadingContext -> Out(init) { loadContextUpdate(init) }
        is EntryPoint.Action.LoadingContextSuccess -> Out(init) { loadContextSuccessUpdate(action) }
        is EntryPoint.Action.LoadingContextFailed -> Out(
            EntryPoint.State.InitialError(
                processId = init.processId,
                failure = action.failure
            )
        ) { showCurrentState() }

        else -> Out.skip(init, source)
    }

    /**
     * The rebuilt Init keeps the same process id, so the retry loads the same process.
     */
    fun reduceInitialError(e: EntryPoint.State.InitialError, action: EntryPoint.Action): Out<EntryPoint.State, EntryPoint.Action> = when (action) {
        is EntryPoint.Action.RestartLoadingContext -> Out(EntryPoint.State.Init(processId = e.processId)) {
            restartLoadingContextUpdate(e)
        }
        else -> Out.skip(e, source)
    }

    private fun Out.UpdateContext<EntryPoint.State, EntryPoint.Action>.showCurrentState() {
        // showState returns an action, so the screen's reply comes back as the next input.
        fork { showState(state) }
    }

    /**
     * The cast holds because reduceInit calls this only for LoadingContextSuccess.
     */
    private fun Out.UpdateContext<EntryPoint.State, EntryPoint.Action>.loadContextSuccessUpdate(action: EntryPoint.Action) {
        // Navigation goes out as an effect, leaving the state as Init.
        send {
            showEffect(
                EntryPoint.Effect.NavigateToConfirmation(
                    sessionOptions = (action as EntryPoint.Action.LoadingContextSuccess).context.availableSessionOptions
                )
            )
        }
        // Keeps listening on source after navigating.
        fork(source)
    }

    private fun Out.UpdateContext<EntryPoint.State, EntryPoint.Action>.loadContextUpdate(init: EntryPoint.State.Init) {
        // The fetch and the source listener run as separate forks, so other actions can arrive
        // while the load is in progress.
        fork { interactor.loadAuthContext(processId = init.processId) }
        fork(source)
    }

    private fun Out.UpdateContext<EntryPoint.State, EntryPoint.Action>.restartLoadingContextUpdate(
        e: EntryPoint.State.InitialError
    ) {
        // Shows the restored Init before the reload starts. Unlike the first load, no source fork
        // is started here.
        fork { showState(state) }
        fork { interactor.loadAuthContext(processId = e.processId) }
    }
}

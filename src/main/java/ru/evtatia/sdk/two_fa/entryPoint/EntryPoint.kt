package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * States, actions and effects of the first screen of the confirmation, which loads the process
 * context and opens the confirmation it allows.
 */
interface EntryPoint {

    sealed class State {
        data class Init(val processId: String) : State()
        data class InitialError(val processId: String, val failure: Failure) : State()
    }

    sealed class Action {
        object LoadingContext : Action()
        data class LoadingContextSuccess(val context: AuthContext) : Action()
        data class LoadingContextFailed(val failure: Failure) : Action()
        object RestartLoadingContext : Action()
    }

    sealed class Effect {
        data class NavigateToConfirmation(val sessionOptions: List<SessionType>) : Effect()
    }
}

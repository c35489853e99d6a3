package ru.evtatia.sdk.auth.acceptTerms

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.router.AuthRoute

/** State of the terms step: waiting for the user, or sending the acceptance. */
sealed interface ProcessState {
    val processType: ProcessType?
}

data class ProcessIdleState(override val processType: ProcessType? = null) : ProcessState

data class ProcessingState(override val processType: ProcessType?) : ProcessState

/** What the screen and the server tell the terms step. */
sealed interface AcceptTermsAction

/** The step is shown for a process of [processType]. */
data class ProcessTypeEvent(val processType: ProcessType) : AcceptTermsAction

/** The user accepts the terms in the process [processId]. */
data class AcceptTermsRequest(val processId: String) : AcceptTermsAction

internal data class TermsAccepted(val processId: String) : AcceptTermsAction

internal data class TermsFailed(val failure: Failure) : AcceptTermsAction

sealed interface AcceptTermsEffect

data class AcceptTermsErrorEvent(val error: Failure) : AcceptTermsEffect

data class AcceptTermsNavigateEvent(val route: AuthRoute) : AcceptTermsEffect

/** The sign-in server's call that this step makes. */
interface AcceptTermsInteractor {
    suspend fun acceptTerms(processId: String)
}

/**
 * Reduces the terms step: an acceptance is sent to the server; once it is taken the process goes on
 * to its authorization.
 */
class AcceptTermsBusinessLogic(
    private val showState: suspend (ProcessState) -> AcceptTermsAction,
    private val showEffect: suspend (AcceptTermsEffect) -> Unit,
    private val interactor: AcceptTermsInteractor,
) : (ProcessState, AcceptTermsAction) -> Out<ProcessState, AcceptTermsAction> {

    override fun invoke(state: ProcessState, action: AcceptTermsAction): Out<ProcessState, AcceptTermsAction> = when (action) {
        is ProcessTypeEvent -> show(ProcessIdleState(action.processType))
        is AcceptTermsRequest -> if (state is ProcessingState) {
            show(state)
        } else {
            Out(ProcessingState(state.processType)) {
                input { showState(this.state) }
                input {
                    try {
                        interactor.acceptTerms(action.processId)
                        TermsAccepted(action.processId)
                    } catch (failure: Failure) {
                        TermsFailed(failure)
                    }
                }
            }
        }
        is TermsAccepted -> Out(ProcessIdleState(state.processType)) {
            output {
                showEffect(
                    AcceptTermsNavigateEvent(
                        AuthRoute.AuthFinishingSuccess(action.processId, state.processType ?: ProcessType.LOGIN, ""),
                    ),
                )
            }
            input { showState(this.state) }
        }
        is TermsFailed -> Out(ProcessIdleState(state.processType)) {
            output { showEffect(AcceptTermsErrorEvent(action.failure)) }
            input { showState(this.state) }
        }
    }

    private fun show(state: ProcessState): Out<ProcessState, AcceptTermsAction> = Out(state) { input { showState(this.state) } }
}

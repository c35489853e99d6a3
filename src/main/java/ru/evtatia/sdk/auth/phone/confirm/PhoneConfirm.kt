package ru.evtatia.sdk.auth.phone.confirm

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Failure

/** The length of the code sent to the phone. */
const val PHONE_CODE_LENGTH = 6

/** The code entered on the phone confirmation screen, whether it is being sent and why it was refused. */
data class PhoneConfirmInput(val code: String, val isProgress: Boolean, val failure: Failure? = null)

/** What the screen and the server tell the phone confirmation step. */
sealed interface PhoneConfirmAction

data class PhoneConfirmProcessTypeEvent(val processType: ProcessType) : PhoneConfirmAction

data class PhoneCodeEntered(val processId: String, val code: String) : PhoneConfirmAction

data class PhoneCodeConfirmed(val process: LoginProcess) : PhoneConfirmAction

data class PhoneConfirmFailed(val failure: Failure) : PhoneConfirmAction

object PhoneConfirmResendClicked : PhoneConfirmAction

object PhoneConfirmBackClicked : PhoneConfirmAction

/** One-off effects of the phone confirmation step. */
sealed interface PhoneConfirmState

data class PhoneConfirmErrorState(val failure: Failure) : PhoneConfirmState

object PhoneConfirmLoadingState : PhoneConfirmState

/** The phone is confirmed; the login goes on with the server's next [process] step. */
data class PhoneConfirmSuccessState(val process: LoginProcess) : PhoneConfirmState

object PhoneConfirmResendEvent : PhoneConfirmState

object PhoneConfirmBackState : PhoneConfirmState

/** The sign-in server's call that this step makes. */
interface PhoneConfirmInteractor {
    suspend fun confirmPhone(processId: String, code: String): LoginProcess
}

/**
 * Reduces the phone confirmation step: a code of the full length is sent at once; the server's next
 * login step goes on, a refused code is shown under the input.
 */
class PhoneConfirmBusinessLogic(
    private val showState: suspend (PhoneConfirmInput) -> PhoneConfirmAction,
    private val showEffect: suspend (PhoneConfirmState) -> Unit,
    private val source: suspend () -> PhoneConfirmAction,
    private val interactor: PhoneConfirmInteractor,
) : (PhoneConfirmInput, PhoneConfirmAction) -> Out<PhoneConfirmInput, PhoneConfirmAction> {

    override fun invoke(state: PhoneConfirmInput, action: PhoneConfirmAction): Out<PhoneConfirmInput, PhoneConfirmAction> =
        when (action) {
            is PhoneCodeEntered -> when {
                state.isProgress -> Out.skip(state, source)
                action.code.length < PHONE_CODE_LENGTH -> show(PhoneConfirmInput(action.code, false))
                else -> Out(PhoneConfirmInput(action.code, true)) {
                    input { showState(this.state) }
                    input { call { PhoneCodeConfirmed(interactor.confirmPhone(action.processId, action.code)) } }
                }
            }
            is PhoneCodeConfirmed -> effect(state.copy(isProgress = false), PhoneConfirmSuccessState(action.process))
            is PhoneConfirmFailed -> effect(PhoneConfirmInput(state.code, false, action.failure), PhoneConfirmErrorState(action.failure))
            is PhoneConfirmResendClicked -> effect(state, PhoneConfirmResendEvent)
            is PhoneConfirmBackClicked -> effect(state, PhoneConfirmBackState)
            is PhoneConfirmProcessTypeEvent -> Out.skip(state, source)
        }

    private fun show(state: PhoneConfirmInput): Out<PhoneConfirmInput, PhoneConfirmAction> = Out(state) { input { showState(this.state) } }

    private fun effect(state: PhoneConfirmInput, event: PhoneConfirmState): Out<PhoneConfirmInput, PhoneConfirmAction> = Out(state) {
        output { showEffect(event) }
        input { showState(this.state) }
    }

    private suspend fun call(request: suspend () -> PhoneConfirmAction): PhoneConfirmAction =
        try {
            request()
        } catch (failure: Failure) {
            PhoneConfirmFailed(failure)
        }
}
